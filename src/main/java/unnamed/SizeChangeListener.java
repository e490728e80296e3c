package unnamed;

import android.widget.SeekBar;

import raldevia.krishnaphotoeditor.krishnaphotosuit.Activity.Image_Edit_Activity2;

/**
 * Seek bar callback that sets the editor's textView size to the bar's progress. setTextSize(float)
 * reads the value in sp, so progress 30 gives 30sp and 0 gives zero-size text.
 */
public class SizeChangeListener implements SeekBar.OnSeekBarChangeListener {
    public Image_Edit_Activity2 activity;

    public SizeChangeListener(Image_Edit_Activity2.TextDailog dialog) {
        activity = (Image_Edit_Activity2) dialog.activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.textView.setTextSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
