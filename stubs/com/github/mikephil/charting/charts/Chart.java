// Stand-in for MPAndroidChart, written from this app's calls (not the library's code).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Base of the chart views: holds the data, the components and the no-data message.
 * Sizes are in dp.
 */
public abstract class Chart<T> extends View {
    protected T mData;
    protected String mNoDataText = "No chart data available.";
    protected int mNoDataTextColor = Color.GRAY;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Call invalidate() afterwards to redraw. */
    public void setData(T data) {
        mData = data;
    }

    /** Drops the data, so the no-data message shows. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        // ranges are worked out on every draw
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /** Not used: the labels get their own room. */
    public void setExtraBottomOffset(float offset) {
    }

    /** No animation: the chart is just redrawn. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
