/*
 * Draws one bitmap at (left, top) inside a view meant to cover its parent. In edit mode it adds a
 * white frame and a red delete dot at the top-right corner. A touch down on the dot deletes
 * through the listener. A down inside the bitmap selects the sticker and starts a drag, and later
 * moves shift it. A down outside returns false, so the parent offers the touch to the views
 * beneath. setOperationListener must be called before touches arrive, since the listener is called
 * without a null check.
 */
package raldevia.krishnaphotoeditor.krishnaphotosuit.TextDemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class StickerView extends View {
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);
    }

    /**
     * Touch reach in pixels around the delete corner: the dot is drawn with radius 12, but a down
     * within 24 on each axis counts, a 48 by 48 box.
     */
    public static final int CORNER = 24;
    public Bitmap bitmap;
    public OperationListener listener;
    public boolean inEdit;
    /**
     * left and top are the bitmap's top-left in view coordinates. lastX and lastY hold the
     * previous touch, used for drag deltas.
     */
    public float left, top, lastX, lastY;
    public Paint framePaint = new Paint(), deletePaint = new Paint();

    public StickerView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    // Takes only an exact size, so a wrap_content frame keeps the photo's size and then hands it on.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (bitmap != null) {
            // Centres the bitmap on each size change, so a view 400 wide with a 64 wide bitmap
            // gets left 168. A later resize recentres it and drops any drag offset.
            left = (w - bitmap.getWidth()) / 2f;
            top = (h - bitmap.getHeight()) / 2f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, left, top, null);
        if (inEdit) {
            float right = left + bitmap.getWidth();
            canvas.drawRect(left, top, right, top + bitmap.getHeight(), framePaint);
            canvas.drawCircle(right, top, CORNER / 2f, deletePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (bitmap == null) {
                return false;
            }
            // The delete box is tested before the bounds check because it reaches 24 px past the
            // bitmap's right and top edges.
            if (inEdit && Math.abs(x - left - bitmap.getWidth()) < CORNER && Math.abs(y - top) < CORNER) {
                listener.onDeleteClick();
                return true;
            }
            if (x < left || y < top || x > left + bitmap.getWidth() || y > top + bitmap.getHeight()) {
                return false;
            }
            // A down inside an unselected sticker selects it, and because the down returns true,
            // the following moves drag it at once.
            if (!inEdit) {
                listener.onEdit(this);
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moves only arrive after a down that returned true, and they shift by the change
            // since the last event.
            left += x - lastX;
            top += y - lastY;
            invalidate();
        }
        // Recorded for every handled event, so each move's delta is measured from the event just
        // before it.
        lastX = x;
        lastY = y;
        return true;
    }
}
