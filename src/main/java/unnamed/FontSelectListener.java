package unnamed;

import android.view.View;
import android.widget.AdapterView;

import raldevia.krishnaphotoeditor.krishnaphotosuit.Activity.Image_Edit_Activity2;

/**
 * Spinner callback that applies the typeface at the selected position of activity.fonts to the
 * editor's textView. The position indexes that list directly, so the spinner's items must follow
 * the same order.
 */
public class FontSelectListener implements AdapterView.OnItemSelectedListener {
    public Image_Edit_Activity2 activity;

    public FontSelectListener(Image_Edit_Activity2.TextDailog dialog) {
        activity = (Image_Edit_Activity2) dialog.activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.textView.setTypeface(activity.fonts.get(position));
    }

    /**
     * The current typeface stays when nothing is selected.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
