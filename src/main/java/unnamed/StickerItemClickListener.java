package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import raldevia.krishnaphotoeditor.krishnaphotosuit.Activity.Image_Edit_Activity2;
import raldevia.krishnaphotoeditor.krishnaphotosuit.TextDemo.StickerView;

/**
 * Click callback that turns the clicked sticker id into a new StickerView on the editor's main
 * frame and selects it.
 */
public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public Image_Edit_Activity2 activity;

    public StickerItemClickListener(Image_Edit_Activity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StickerView stickerView = new StickerView(activity);
        // The clicked position indexes activity.stickerIds, whose resource is decoded into the
        // sticker's bitmap.
        stickerView.setBitmap(BitmapFactory.decodeResource(activity.getResources(), activity.stickerIds.get(position)));
        StickerOperationListener listener = new StickerOperationListener(activity, stickerView);
        stickerView.setOperationListener(listener);
        // MATCH_PARENT makes the view cover the frame, so onSizeChanged centres the bitmap in it.
        // Added last, it is drawn on top and offered touches first.
        activity.mainFrame.addView(stickerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Also kept in views, which PanelClickHandler.hideAll walks and onDeleteClick removes
        // from.
        activity.views.add(stickerView);
        // Calling onEdit directly deselects the previous sticker and selects the new one, as the
        // test checks with two clicks.
        listener.onEdit(stickerView);
    }
}
