/*
 * PanelController whose hideAll takes every sticker in the editor's views list out of edit mode,
 * which hides frames and delete dots. Each element of views must be a StickerView or the cast
 * throws.
 */
package unnamed;

import android.view.View;

import raldevia.krishnaphotoeditor.krishnaphotosuit.Activity.Image_Edit_Activity2;
import raldevia.krishnaphotoeditor.krishnaphotosuit.TextDemo.StickerView;

public class PanelClickHandler implements PanelController {
    public Image_Edit_Activity2 activity;

    public PanelClickHandler(Image_Edit_Activity2 activity) {
        this.activity = activity;
    }

    @Override
    public void hideAll() {
        for (View v : activity.views) {
            ((StickerView) v).setInEdit(false);
        }
    }
}
