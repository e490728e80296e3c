package unnamed;

import android.widget.SeekBar;

import raldevia.krishnaphotoeditor.krishnaphotosuit.Activity.Image_Edit_Activity2;

/**
 * Seek bar callback that sets the editor's overlay image alpha to the bar's progress, whether the
 * change comes from the user or from code.
 */
public class OpacityChangeListener implements SeekBar.OnSeekBarChangeListener {
    public Image_Edit_Activity2 activity;

    public OpacityChangeListener(Image_Edit_Activity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setImageAlpha reads 0 as transparent and 255 as opaque, so progress 128 gives about half
        // opacity.
        activity.overlayImage.setImageAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
