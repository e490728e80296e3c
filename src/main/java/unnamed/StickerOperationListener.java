package unnamed;

import raldevia.krishnaphotoeditor.krishnaphotosuit.Activity.Image_Edit_Activity2;
import raldevia.krishnaphotoeditor.krishnaphotosuit.TextDemo.StickerView;

/**
 * Per-sticker callbacks. Delete removes the sticker from the frame and from the views list. Edit
 * makes it the editor's single selected sticker.
 */
public class StickerOperationListener implements StickerView.OperationListener {
    public Image_Edit_Activity2 activity;
    public StickerView stickerView;

    public StickerOperationListener(Image_Edit_Activity2 activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    /**
     * Reaches the editor through the dialog's activity field, which the cast requires to be an
     * Image_Edit_Activity2.
     */
    public StickerOperationListener(Image_Edit_Activity2.TextDailog dialog, StickerView stickerView) {
        this((Image_Edit_Activity2) dialog.activity, stickerView);
    }

    @Override
    public void onDeleteClick() {
        // Both removals are needed: the frame stops drawing it and routing touches to it, and
        // views no longer lists it for hideAll.
        activity.mainFrame.removeView(stickerView);
        activity.views.remove(stickerView);
    }

    @Override
    public void onEdit(StickerView stickerView) {
        // Deselects the previous selection first, so at most one sticker is in edit mode; the
        // field is null before the first selection.
        if (activity.stickerView != null) {
            activity.stickerView.setInEdit(false);
        }
        activity.stickerView = stickerView;
        stickerView.setInEdit(true);
    }
}
