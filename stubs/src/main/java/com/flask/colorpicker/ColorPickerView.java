// Stand-in for the colour-picker library (not served): a hue and saturation wheel written from this project's callers.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

public class ColorPickerView extends View implements SeekBar.OnSeekBarChangeListener {
    /**
     * Only CIRCLE exists in this stub, while the library's WHEEL_TYPE also has FLOWER.
     */
    public enum WHEEL_TYPE {
        CIRCLE
    }

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /**
     * Nothing reads wheelType, so every type draws the same dot rings, whereas the library picks a
     * wheel renderer from it.
     */
    public WHEEL_TYPE wheelType = WHEEL_TYPE.CIRCLE;
    public int density = 10;
    public float[] hsv = {0, 0, 1};
    public OnColorChangedListener listener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    public int getSelectedColor() {
        return Color.HSVToColor(hsv);
    }

    // Ring i holds saturation i / (density - 1), with 6 * i hues round it.
    public int huesOnRing(int ring) {
        return Math.max(1, ring * 6);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / 2f / density, c = getWidth() / 2f;
        float[] dot = {0, 0, hsv[2]};
        for (int ring = 0; ring < density; ring++) {
            int hues = huesOnRing(ring);
            for (int i = 0; i < hues; i++) {
                double angle = 2 * Math.PI * i / hues;
                paint.setStyle(Paint.Style.FILL);
                dot[0] = 360f * i / hues;
                dot[1] = ring / (density - 1f);
                paint.setColor(Color.HSVToColor(dot));
                float x = c + (float) (ring * step * Math.cos(angle)), y = c + (float) (ring * step * Math.sin(angle));
                canvas.drawCircle(x, y, step * 0.45f, paint);
                if (Math.abs(hsv[0] - dot[0]) < 0.01f && Math.abs(hsv[1] - dot[1]) < 0.01f) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
                    canvas.drawCircle(x, y, step * 0.5f, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float step = getWidth() / 2f / density;
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getWidth() / 2f;
        int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / step));
        int hues = huesOnRing(ring);
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
        hsv[0] = 360f * (Math.round(angle * hues / 360) % hues) / hues;
        hsv[1] = ring / (density - 1f);
        changed();
        return true;
    }

    public void changed() {
        invalidate();
        if (listener != null) {
            listener.onColorChanged(getSelectedColor());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        hsv[2] = progress / 100f;
        changed();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
