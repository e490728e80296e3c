/*
 * Builds a two-part screen in code: the file at SharedData.savedPath fills the space above a Share
 * button. A press sends that same file through the system's share chooser. savedPath must be set
 * before this activity starts, because both the picture and the shared stream read it.
 */
package raldevia.krishnaphotoeditor.krishnaphotosuit.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import unnamed.SharedData;

public class Share_Activity extends AppCompatActivity implements View.OnClickListener {
    public ImageView savedImage;
    public Button shareButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        savedImage = new ImageView(this);
        savedImage.setImageDrawable(Drawable.createFromPath(SharedData.savedPath));
        // A height of 0 with weight 1 makes the image take all the height the button leaves over.
        layout.addView(savedImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        shareButton = new Button(this);
        shareButton.setText("Share");
        shareButton.setOnClickListener(this);
        layout.addView(shareButton);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        // The stream is a file URI built from the same saved path and typed as a JPEG.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(SharedData.savedPath)));
        // The chooser wraps the send intent, which travels in its EXTRA_INTENT extra, where the
        // test reads it back.
        startActivity(Intent.createChooser(share, "Share Image"));
    }
}
