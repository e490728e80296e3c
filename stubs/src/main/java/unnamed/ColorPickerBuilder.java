// Stand-in for the colour-picker library's dialog builder (not served): written from this project's callers.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;

public class ColorPickerBuilder implements DialogInterface.OnShowListener {
    public ColorPickerView colorPickerView;
    public AlertDialog.Builder dialogBuilder;
    public boolean enableBrightness;
    public Integer buttonColor;

    public ColorPickerBuilder(Context context) {
        colorPickerView = new ColorPickerView(context);
        dialogBuilder = new AlertDialog.Builder(context);
    }

    public void setInitialColor(int color) {
        colorPickerView.setColor(color);
    }

    public void setWheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        colorPickerView.wheelType = wheelType;
    }

    public void setColorChangeListener(ColorPickerView.OnColorChangedListener listener) {
        colorPickerView.listener = listener;
    }

    public void setEnableBrightness(boolean enableBrightness) {
        this.enableBrightness = enableBrightness;
    }

    public void setButtonColor(int color) {
        buttonColor = color;
    }

    public AlertDialog build() {
        Context context = dialogBuilder.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(colorPickerView);
        if (enableBrightness) {
            // Brightness comes from a plain SeekBar (0 to 100) wired straight to the view, where
            // the library uses its own lightness slider view.
            SeekBar brightness = new SeekBar(context);
            brightness.setProgress(Math.round(colorPickerView.hsv[2] * 100));
            brightness.setOnSeekBarChangeListener(colorPickerView);
            layout.addView(brightness);
        }
        AlertDialog dialog = dialogBuilder.setView(layout).create();
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (buttonColor != null) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(buttonColor);
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(buttonColor);
        }
    }
}
