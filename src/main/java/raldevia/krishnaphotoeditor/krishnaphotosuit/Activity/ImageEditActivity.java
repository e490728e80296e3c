/*
 * Launcher screen with no layout of its own. On creation it asks the system for any image. It
 * decodes the picked one into SharedData.bitmap and starts Image_Edit_Activity2, then closes
 * itself whatever the result.
 */
package raldevia.krishnaphotoeditor.krishnaphotosuit.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

import unnamed.SharedData;

public class ImageEditActivity extends AppCompatActivity {
    public static boolean showAds = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        // The picker opens with request code 1 on every creation of this activity.
        startActivityForResult(pick, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                SharedData.bitmap = BitmapFactory.decodeStream(in);
                startActivity(new Intent(this, Image_Edit_Activity2.class));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // finish runs on every result, including a cancel, null data or a failed read, so the
        // launcher never stays on screen.
        finish();
    }
}
