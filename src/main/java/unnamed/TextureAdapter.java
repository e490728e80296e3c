package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Adapter over asset paths. On every call it opens the path from the assets and shows it as a
 * drawable in a new ImageView. If the asset can't be opened, the stack trace is printed and the
 * ImageView stays empty.
 */
public class TextureAdapter extends ArrayAdapter<String> {
    public TextureAdapter(ArrayList<String> names, Activity activity) {
        super(activity, 0, names);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = new ImageView(getContext());
        try (InputStream in = getContext().getAssets().open(getItem(position))) {
            // The drawable is fully read here, so closing the stream when the try block ends is
            // fine.
            image.setImageDrawable(Drawable.createFromStream(in, null));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }
}
