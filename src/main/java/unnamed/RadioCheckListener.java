package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import raldevia.krishnaphotoeditor.krishnaphotosuit.Activity.Image_Edit_Activity2;
import raldevia.krishnaphotoeditor.krishnaphotosuit.R;

/**
 * Radio-group callback that shows at most one of the texture list, font spinner and size bar,
 * chosen by the checked button id. The other two get GONE, so they take no space. An id matching
 * none of the three, such as -1 when the check is cleared, hides all three.
 */
public class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public Image_Edit_Activity2 activity;

    public RadioCheckListener(Image_Edit_Activity2.TextDailog dialog) {
        activity = (Image_Edit_Activity2) dialog.activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.textureList.setVisibility(checkedId == R.id.rb_texture ? View.VISIBLE : View.GONE);
        activity.fontSpinner.setVisibility(checkedId == R.id.rb_font ? View.VISIBLE : View.GONE);
        activity.sizeSeekBar.setVisibility(checkedId == R.id.rb_size ? View.VISIBLE : View.GONE);
    }
}
