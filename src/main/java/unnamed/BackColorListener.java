package unnamed;

import com.flask.colorpicker.ColorPickerView;

import raldevia.krishnaphotoeditor.krishnaphotosuit.Activity.Image_Edit_Activity2;

/**
 * Colour-picker callback that paints each picked colour as the editor's textView background. It
 * reaches the editor through the dialog's activity field, which must be an Image_Edit_Activity2 or
 * the cast throws.
 */
public class BackColorListener implements ColorPickerView.OnColorChangedListener {
    public Image_Edit_Activity2 activity;

    public BackColorListener(Image_Edit_Activity2.TextDailog dialog) {
        activity = (Image_Edit_Activity2) dialog.activity;
    }

    @Override
    public void onColorChanged(int color) {
        activity.textView.setBackgroundColor(color);
    }
}
