package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Adapter over OverlayItem entries that shows each entry's thumbId drawable in a new ImageView;
 * overlayId is read only by OverlayItemClickListener.
 */
public class OverlayAdapter extends ArrayAdapter<OverlayItem> {
    public OverlayAdapter(Activity activity, ArrayList<OverlayItem> items) {
        super(activity, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = new ImageView(getContext());
        image.setImageResource(getItem(position).thumbId);
        return image;
    }
}
