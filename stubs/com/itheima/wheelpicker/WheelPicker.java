// Stand-in for the WheelPicker library module, written from this app's calls; it needs none of the
// module's resources, so the checked-in com.itheima.wheelpicker.R stays as it is.
package com.itheima.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items with the selected one highlighted in the middle row. A drag
 * moves the items; on release the wheel settles on the item nearest the middle (a tap on the
 * tapped row) and the listener is told. No fling. Reads no attributes or resources.
 */
public class WheelPicker extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private List<Object> data = new ArrayList<>();
    private int selected;
    private OnItemSelectedListener listener;
    private float downY;
    // how far the items are dragged, in px; positive moves them down
    private float offset;
    private boolean dragging;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<Object>(data);
        selected = clamp(selected);
        offset = 0;
        invalidate();
    }

    /** Moves the wheel without telling the listener. */
    public void setSelectedItemPosition(int position) {
        selected = clamp(position);
        offset = 0;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    private float itemHeight() {
        int inner = getHeight() - getPaddingTop() - getPaddingBottom();
        return inner > 0 ? inner / (float) VISIBLE_ITEMS : 44 * density;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (200 * density) + getPaddingLeft() + getPaddingRight();
        int h = (int) (VISIBLE_ITEMS * 44 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemH = itemHeight();
        float cy = centerY();
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // highlight band and its lines behind the middle row
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(242, 242, 242));
        canvas.drawRect(left, cy - itemH / 2, right, cy + itemH / 2, paint);
        paint.setColor(Color.rgb(221, 221, 221));
        paint.setStrokeWidth(density);
        canvas.drawLine(left, cy - itemH / 2, right, cy - itemH / 2, paint);
        canvas.drawLine(left, cy + itemH / 2, right, cy + itemH / 2, paint);

        canvas.save();
        canvas.clipRect(left, getPaddingTop(), right, getHeight() - getPaddingBottom());
        paint.setTextAlign(Paint.Align.CENTER);
        float middle = selected - offset / itemH;
        int from = Math.max(0, (int) Math.floor(middle - VISIBLE_ITEMS / 2f - 1));
        int to = Math.min(data.size() - 1, (int) Math.ceil(middle + VISIBLE_ITEMS / 2f + 1));
        for (int i = from; i <= to; i++) {
            float y = cy + (i - selected) * itemH + offset;
            float rows = Math.abs(y - cy) / itemH;
            boolean centre = rows < 0.5f;
            paint.setTextSize((centre ? 20 : 17) * density);
            paint.setFakeBoldText(centre);
            paint.setColor(centre ? Color.BLACK : Color.GRAY);
            // rows further out fade
            paint.setAlpha(centre ? 255 : Math.max(60, (int) (255 - rows * 60)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(String.valueOf(data.get(i)), (left + right) / 2, y - (fm.ascent + fm.descent) / 2, paint);
        }
        paint.setFakeBoldText(false);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemH = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // the middle row stays between the first and the last item
                    offset = Math.max(-(data.size() - 1 - selected) * itemH, Math.min(selected * itemH, dy));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                int steps = dragging ? Math.round(-offset / itemH) : Math.round((event.getY() - centerY()) / itemH);
                selected = clamp(selected + steps);
                offset = 0;
                dragging = false;
                invalidate();
                if (listener != null && !data.isEmpty()) {
                    listener.onItemSelected(this, data.get(selected), selected);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                dragging = false;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }
}
