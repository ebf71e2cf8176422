// Stand-in for MPAndroidChart, written from this app's calls (not the library's code).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Line chart: each data set as a polyline over the left y axis (labels on the left) and the
 * x axis (labels from its ValueFormatter at the bottom). When the view port is zoomed in x,
 * a horizontal drag pans it.
 */
public class LineChart extends Chart<LineData> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean drawGridBackground;
    private boolean drawBorders;
    private boolean scaleEnabled = true;
    private boolean dragEnabled = true;
    private float lastTouchX;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /** Stored only: the stand-in draws the left axis alone. */
    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<ILineDataSet> sets = mData == null ? null : mData.getDataSets();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        if (sets != null) {
            for (ILineDataSet set : sets) {
                if (set.getEntries() == null) {
                    continue;
                }
                for (Entry e : set.getEntries()) {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        paint.reset();
        paint.setAntiAlias(true);
        if (xMin > xMax) {
            // null data, no sets or only empty sets
            if (!TextUtils.isEmpty(mNoDataText)) {
                paint.setColor(mNoDataTextColor);
                paint.setTextSize(dp(12));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }

        XAxis xAxis = getXAxis();
        xMin -= xAxis.getSpaceMin();
        xMax += xAxis.getSpaceMax();
        if (xMax - xMin <= 0) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        // y starts at the axis minimum; the top is 10% over the data, rounded to a 1/2/5 step
        float yBottom = axisLeft.isAxisMinimumSet() ? axisLeft.getAxisMinimum() : yMin;
        float yRange = yMax - yBottom > 0 ? (yMax - yBottom) * 1.1f : 1f;
        float raw = yRange / Math.max(axisLeft.getLabelCount() - 1, 1);
        float mag = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float yStep = raw <= mag ? mag : raw <= 2 * mag ? 2 * mag : raw <= 5 * mag ? 5 * mag : 10 * mag;
        int ySteps = (int) Math.ceil(yRange / yStep - 1e-4);
        float yTop = yBottom + ySteps * yStep;

        // content area: y labels on the left, x labels under it
        float xText = dp(xAxis.getTextSize());
        float yText = dp(axisLeft.getTextSize());
        paint.setTextSize(yText);
        float labelWidth = 0;
        for (int i = 0; i <= ySteps; i++) {
            labelWidth = Math.max(labelWidth, paint.measureText(yLabel(yBottom + i * yStep, yStep)));
        }
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? labelWidth + dp(axisLeft.getXOffset()) : dp(8));
        float right = getWidth() - getPaddingRight() - dp(8);
        float top = getPaddingTop() + dp(8);
        float bottom = getHeight() - getPaddingBottom() - dp(mExtraBottomOffset) - dp(xAxis.getYOffset()) - xText * 1.2f;
        if (right <= left || bottom <= top) {
            return;
        }
        ViewPortHandler port = getViewPortHandler();
        float scaleX = (right - left) * port.getScaleX() / (xMax - xMin);
        float transX = port.getTransX(right - left);
        float scaleY = (bottom - top) / (yTop - yBottom);

        // left axis: labels, grid, axis line, zero line
        paint.setStrokeWidth(dp(0.5f));
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= ySteps && axisLeft.isEnabled(); i++) {
            float v = yBottom + i * yStep;
            float py = bottom - (v - yBottom) * scaleY;
            paint.setColor(axisLeft.getTextColor());
            canvas.drawText(yLabel(v, yStep), left - dp(axisLeft.getXOffset()), py + yText / 3, paint);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(left, py, right, py, paint);
            }
        }
        paint.setColor(Color.GRAY);
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (axisLeft.isDrawZeroLineEnabled() && yBottom <= 0 && yTop >= 0) {
            canvas.drawLine(left, bottom + yBottom * scaleY, right, bottom + yBottom * scaleY, paint);
        }

        // x axis: about labelCount labels across the visible part, granularity apart
        float g = Math.max(xAxis.getGranularity(), 1e-3f);
        float xStep = g * Math.max(1, (float) Math.ceil((xMax - xMin) / port.getScaleX() / g / xAxis.getLabelCount()));
        paint.setTextSize(xText);
        paint.setTextAlign(Paint.Align.CENTER);
        for (float v = (float) Math.ceil(xMin / xStep) * xStep; v <= xMax; v += xStep) {
            float px = left + transX + (v - xMin) * scaleX;
            if (px < left - 1 || px > right + 1) {
                continue;
            }
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(px, top, px, bottom, paint);
            }
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(xAxis.getValueFormatter().getAxisLabel(v, xAxis), px,
                    bottom + dp(xAxis.getYOffset()) + xText, paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            canvas.drawLine(left, bottom, right, bottom, paint);
        }

        // data sets: fill, line, circles
        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        for (ILineDataSet set : sets) {
            List<Entry> entries = set.getEntries();
            if (entries == null || entries.isEmpty()) {
                continue;
            }
            path.reset();
            for (int i = 0; i < entries.size(); i++) {
                float px = left + transX + (entries.get(i).getX() - xMin) * scaleX;
                float py = bottom - (entries.get(i).getY() - yBottom) * scaleY;
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(left + transX + (entries.get(entries.size() - 1).getX() - xMin) * scaleX, bottom);
                fill.lineTo(left + transX + (entries.get(0).getX() - xMin) * scaleX, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < entries.size() && set.isDrawCirclesEnabled(); i++) {
                float px = left + transX + (entries.get(i).getX() - xMin) * scaleX;
                float py = bottom - (entries.get(i).getY() - yBottom) * scaleY;
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, dp(set.getCircleRadius()) / 2, paint);
                }
            }
        }
        canvas.restore();
    }

    private static String yLabel(float value, float step) {
        return step >= 1 ? String.valueOf(Math.round(value)) : String.valueOf(Math.round(value * 100) / 100f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragEnabled || getViewPortHandler().getScaleX() <= 1f) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // keep a pager from taking the drag
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                getViewPortHandler().translateX(event.getX() - lastTouchX);
                invalidate();
                break;
            default:
                break;
        }
        lastTouchX = event.getX();
        return true;
    }
}
