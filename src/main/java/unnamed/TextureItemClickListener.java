package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;

import raldevia.krishnaphotoeditor.krishnaphotosuit.Activity.Image_Edit_Activity2;

/**
 * Click callback that opens the asset named at the clicked position of the editor's textureNames
 * and decodes it into a bitmap. It passes that bitmap to the dialog's applyTextureShader. An open
 * failure prints the trace and applies nothing.
 */
public class TextureItemClickListener implements AdapterView.OnItemClickListener {
    public Image_Edit_Activity2.TextDailog dialog;

    public TextureItemClickListener(Image_Edit_Activity2.TextDailog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the dialog's activity to be an Image_Edit_Activity2, and it is read
        // again on each click.
        Image_Edit_Activity2 activity = (Image_Edit_Activity2) dialog.activity;
        try (InputStream in = activity.getAssets().open(activity.textureNames.get(position))) {
            // BitmapFactory.decodeStream returns null for data it can't decode, and that null is
            // passed on as is.
            dialog.applyTextureShader(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
