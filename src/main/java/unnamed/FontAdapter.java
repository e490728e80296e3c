package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter over typefaces that shows each row as text in that row's own typeface, and the drop-down
 * uses the same rows.
 */
public class FontAdapter extends ArrayAdapter<Typeface> {
    public String label;

    public FontAdapter(Activity activity, ArrayList<Typeface> fonts, String label) {
        super(activity, 0, fonts);
        this.label = label;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = new TextView(getContext());
        text.setText(label + " " + (position + 1));
        text.setTypeface(getItem(position));
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.DKGRAY);
        text.setTextSize(20);
        return text;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
