// Stand-in for the colour-picker library (not served): the OK button of ColorPickerBuilder's dialog.
package unnamed;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

public class ColorPickerOkListener implements DialogInterface.OnClickListener {
    public ColorPickerBuilder builder;
    public ColorPickerClickListener listener;

    public ColorPickerOkListener(ColorPickerBuilder builder, ColorPickerClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = builder.colorPickerView.getSelectedColor();
        // allColors holds just the selected colour, not the library's initial colours.
        listener.onClick(dialog, color, new Integer[]{color});
    }
}
