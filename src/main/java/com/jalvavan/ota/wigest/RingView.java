/*
 * Draws a ring chart in a custom View: a grey full circle as track, one coloured arc per
 * CircleBean, and two centred lines of text. It also reports taps on the ring. onSizeChanged
 * derives the centre, radius, stroke width and arc bounds from the view's size. onDraw and
 * onTouchEvent both read those values, so drawing and hit-testing use the same geometry. setData
 * and setCenterTxt store their input and call invalidate to redraw. Touches are handled only after
 * setListener has been given a listener; a tap whose angle falls inside a segment passes that
 * segment's title string to it.
 */
package com.jalvavan.ota.wigest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalvavan.ota.R;
import com.jalvavan.ota.entity.CircleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Ring chart: each CircleBean is an arc from startPro spanning endPro (units of getMax()),
 * clockwise from the top. Segment 0 is standing, 1 is sitting. Two lines of text in the middle.
 */
public class RingView extends View {
    /**
     * Units for a full ring; because it equals 360, progress units convert to degrees one to one.
     */
    private static final int MAX = 360;
    // stand, sit: the colours the legends pair with these labels
    private static final int[] COLORS = {Color.rgb(0, 82, 217), Color.rgb(129, 179, 55)};
    /**
     * Indexed like COLORS and like the data list, so segment i has colour i and title i.
     */
    private static final int[] TITLES = {R.string.stand, R.string.sit};

    /**
     * One Paint serves track, arcs and text; each draw sets style, colour and size before use.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bounds for drawArc, kept in step with cx, cy and radius by onSizeChanged.
     */
    private final RectF oval = new RectF();
    private List<CircleBean> data = new ArrayList<>();
    private String centerTitle = "";
    private String centerText = "";
    private OuterListener listener;
    /**
     * cx, cy, radius and ringWidth stay 0 until the first layout calls onSizeChanged.
     */
    private float cx;
    private float cy;
    private float radius;
    private float ringWidth;

    public interface OuterListener {
        /** title is the name of the touched segment (stand or sit). */
        void onOuterClick(String title);
    }

    public RingView(Context context) {
        this(context, null);
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A full ring is this many units. */
    public int getMax() {
        return MAX;
    }

    public void setData(List<CircleBean> data) {
        // Copies the list, so later changes to the caller's list do not reach drawing or
        // hit-testing; null gives an empty list and only the grey track is drawn.
        this.data = data == null ? new ArrayList<CircleBean>() : new ArrayList<>(data);
        invalidate();
    }

    /** title is the upper, smaller line; text the lower, bigger one. */
    public void setCenterTxt(String title, String text) {
        // Null becomes "" so measureText and drawText never receive null.
        centerTitle = title == null ? "" : title;
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setListener(OuterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is 200dp; resolveSize keeps an exact size and caps at an AT_MOST limit.
        // At density 2 that is 400 px under wrap_content when the parent allows it.
        int size = (int) (200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int innerW = w - getPaddingLeft() - getPaddingRight();
        int innerH = h - getPaddingTop() - getPaddingBottom();
        cx = getPaddingLeft() + innerW / 2f;
        cy = getPaddingTop() + innerH / 2f;
        // Example: a 400 x 400 view with no padding gets ringWidth 40 and radius 180 (200 − 20),
        // so the 40 px stroke runs from 160 to 200 and stays inside the view.
        ringWidth = Math.min(innerW, innerH) * 0.1f;
        // Max with 0 keeps the radius from going negative when the padding is larger than the
        // view.
        radius = Math.max(0, Math.min(innerW, innerH) / 2f - ringWidth / 2);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // grey track under the segments
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(Color.rgb(238, 238, 238));
        canvas.drawCircle(cx, cy, radius, paint);
        for (int i = 0; i < data.size(); i++) {
            float sweep = data.get(i).getEndPro() / MAX * 360;
            // skips empty spans
            if (sweep <= 0) {
                continue;
            }
            paint.setColor(COLORS[i % COLORS.length]);
            // Canvas angles start at 3 o'clock, so subtracting 90 puts 0 at the top. useCenter
            // false draws only the stroked arc, and i % COLORS.length lets a third segment reuse
            // the first colour.
            canvas.drawArc(oval, data.get(i).getStartPro() / MAX * 360 - 90, Math.min(sweep, 360), false, paint);
        }

        // centre text, shrunk to fit inside the ring
        float inner = (radius - ringWidth / 2) * 1.7f;
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.GRAY);
        // inner is 1.7 times the ring's inner radius, a little under its diameter. With radius 180
        // and ringWidth 40 the inner edge is at 160, so text may be up to 272 px wide.
        fitText(centerTitle, 14 * density, inner);
        // The title's baseline sits 4dp above the centre and the main text's baseline its final
        // size plus 2dp below, so the two lines straddle the centre.
        canvas.drawText(centerTitle, cx, cy - 4 * density, paint);
        paint.setColor(Color.BLACK);
        paint.setFakeBoldText(true);
        fitText(centerText, 20 * density, inner);
        canvas.drawText(centerText, cx, cy + paint.getTextSize() + 2 * density, paint);
        // The Paint is shared, so bold is turned off again before the next frame draws the title.
        paint.setFakeBoldText(false);
    }

    /**
     * Sets the wanted size and, if the text is wider than width, scales the size down in
     * proportion. Example: 300 px of text at 28 px against width 272 becomes 28 × 272 / 300 ≈ 25.4
     * px. width > 0 skips scaling before layout.
     */
    private void fitText(String text, float size, float width) {
        paint.setTextSize(size);
        float w = paint.measureText(text);
        if (w > width && width > 0) {
            paint.setTextSize(size * width / w);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the View's default touch handling applies.
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        // Only ACTION_UP is tested for a hit. Every event, ACTION_DOWN included, returns true so
        // the rest of the gesture keeps arriving.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - cx;
            float dy = event.getY() - cy;
            double distance = Math.sqrt(dx * dx + dy * dy);
            // A hit is any point within half the stroke width of the ring's centre line, plus 6dp
            // of slack on each side.
            if (Math.abs(distance - radius) <= ringWidth / 2 + 6 * getResources().getDisplayMetrics().density) {
                // angle clockwise from the top, in units of MAX
                double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360;
                // With y growing downward, atan2 already turns clockwise. A tap straight left of
                // the centre (dx < 0, dy = 0) gives 180°, plus 90 is 270, so pro is 270.
                float pro = (float) (angle / 360 * MAX);
                for (int i = 0; i < data.size(); i++) {
                    CircleBean bean = data.get(i);
                    // Each segment is the half-open range [startPro, startPro + endPro), so a
                    // point on a shared edge belongs to the later segment. Example: start 90 and
                    // span 120 cover 90 up to but not including 210.
                    if (pro >= bean.getStartPro() && pro < bean.getStartPro() + bean.getEndPro()) {
                        // performClick lets the View's own click handling and accessibility see
                        // the tap before the listener runs.
                        performClick();
                        listener.onOuterClick(getContext().getString(TITLES[i % TITLES.length]));
                        break;
                    }
                }
            }
        }
        return true;
    }
}
