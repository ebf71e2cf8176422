/*
 * Draws a single centred row of legend entries, each a coloured dot followed by its label. setData
 * copies the labels and colours and asks for a new layout, because the measured width comes from
 * rowWidth. rowWidth sums every entry's dot, gap and text width, plus the space between entries.
 * onDraw uses the same width to centre the row and moves x across the entries with the same
 * spacing.
 */
package com.jalvavan.ota.wigest.legend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of legend entries, centred: a colour dot and its label per entry.
 */
public class LegendView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Display density, read once and used to turn dp sizes into pixels.
     */
    private final float density;
    private List<String> labels = new ArrayList<>();
    /**
     * With no colours every dot is drawn grey.
     */
    private int[] colors = new int[0];

    public LegendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * density);
    }

    /** labels.get(i) gets colors[i] (the last colour again if there are fewer colours). */
    public void setData(List<String> labels, int[] colors) {
        this.labels = labels == null ? new ArrayList<String>() : new ArrayList<>(labels);
        this.colors = colors == null ? new int[0] : colors.clone();
        // The width depends on the labels, so a new measure is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    private float dotRadius() {
        return 5 * density;
    }

    // dot, 6dp, label, and 20dp before the next entry
    private float rowWidth() {
        // Example at density 2 with two 30 px labels: each entry is 20 + 12 + 30 = 62, so 124,
        // plus one 40 px gap gives 164.
        float width = 0;
        for (int i = 0; i < labels.size(); i++) {
            width += dotRadius() * 2 + 6 * density + paint.measureText(labels.get(i));
        }
        return width + Math.max(0, labels.size() - 1) * 20 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int w = (int) Math.ceil(rowWidth()) + getPaddingLeft() + getPaddingRight();
        // The height is the taller of the text line and the dot diameter, plus padding.
        int h = (int) Math.ceil(Math.max(fm.descent - fm.ascent, dotRadius() * 2)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int innerW = getWidth() - getPaddingLeft() - getPaddingRight();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // When the row is wider than the space, max with 0 starts it at the left padding and lets
        // it run past the right edge.
        float x = getPaddingLeft() + Math.max(0, (innerW - rowWidth()) / 2);
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < labels.size(); i++) {
            paint.setColor(colors.length == 0 ? Color.GRAY : colors[Math.min(i, colors.length - 1)]);
            canvas.drawCircle(x + dotRadius(), cy, dotRadius(), paint);
            x += dotRadius() * 2 + 6 * density;
            paint.setColor(Color.DKGRAY);
            // Subtracting the mean of ascent and descent puts the text's vertical middle on cy,
            // level with the dot's centre.
            canvas.drawText(labels.get(i), x, cy - (fm.ascent + fm.descent) / 2, paint);
            x += paint.measureText(labels.get(i)) + 20 * density;
        }
    }
}
