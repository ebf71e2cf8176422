// Stand-in for MPAndroidChart, written from this app's calls (not the library's code).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Line chart: each data set as a polyline in its colour, with a dot on each point when the set
 * asks for it, scaled to the view (y from the left axis minimum when set, else from the data),
 * under the x labels that the axis's ValueFormatter gives for each whole x. Nothing else is drawn
 * and the chart does not react to touch; the settings below are taken and not used.
 */
public class LineChart extends Chart<LineData> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setStyle(Paint.Style.STROKE);
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /** Never drawn. */
    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        if (mData != null) {
            for (ILineDataSet set : mData.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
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
        if (xMax == xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float yBottom = Float.isNaN(axisLeft.getAxisMinimum()) ? yMin : axisLeft.getAxisMinimum();
        if (yMax <= yBottom) {
            yMax = yBottom + 1;
        }
        // content area: a margin for the dots, the x labels under it
        XAxis xAxis = getXAxis();
        float textSize = dp(xAxis.getTextSize());
        float left = getPaddingLeft() + dp(8);
        float right = getWidth() - getPaddingRight() - dp(8);
        float top = getPaddingTop() + dp(8);
        float bottom = getHeight() - getPaddingBottom() - textSize * 1.5f;
        if (right <= left || bottom <= top) {
            return;
        }
        float scaleX = (right - left) / (xMax - xMin);
        float scaleY = (bottom - top) / (yMax - yBottom);

        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int x = (int) Math.ceil(xMin); x <= xMax; x++) {
            canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), left + (x - xMin) * scaleX,
                    bottom + textSize * 1.2f, paint);
        }

        for (ILineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            Path path = new Path();
            paint.setColor(set.getCircleColor());
            for (int i = 0; i < entries.size(); i++) {
                float px = left + (entries.get(i).getX() - xMin) * scaleX;
                float py = bottom - (entries.get(i).getY() - yBottom) * scaleY;
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
                if (set.isDrawCirclesEnabled()) {
                    canvas.drawCircle(px, py, dp(set.getCircleRadius()), paint);
                }
            }
            line.setColor(set.getColor());
            line.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, line);
        }
    }
}
