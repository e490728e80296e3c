package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Adapter over drawable resource ids that shows each id in a new ImageView.
 * StickerItemClickListener reads activity.stickerIds at the same position, so both must list the
 * same ids in order.
 */
public class StickerAdapter extends ArrayAdapter<Integer> {
    public StickerAdapter(Activity activity, ArrayList<Integer> ids) {
        super(activity, 0, ids);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = new ImageView(getContext());
        image.setImageResource(getItem(position));
        return image;
    }
}
