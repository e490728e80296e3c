package unnamed;

import android.view.View;
import android.widget.AdapterView;

import raldevia.krishnaphotoeditor.krishnaphotosuit.Activity.Image_Edit_Activity2;

/**
 * Click callback that puts the overlayId of the clicked OverlayItem into the editor's overlay
 * image. The position indexes activity.overlayItems, so the list rows must match its order; in the
 * tests, position 2 gives R.drawable.o_3.
 */
public class OverlayItemClickListener implements AdapterView.OnItemClickListener {
    public Image_Edit_Activity2 activity;

    public OverlayItemClickListener(Image_Edit_Activity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.overlayImage.setImageResource(activity.overlayItems.get(position).overlayId);
    }
}
