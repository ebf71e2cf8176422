// Stand-in for MPAndroidChart, written from this app's calls (not the library's code).
package com.github.mikephil.charting.components;

/**
 * A vertical axis; no labels are drawn, the chart only takes the left one's minimum.
 */
public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private float axisMinimum = Float.NaN;

    public void setEnabled(boolean enabled) {
    }

    /** Fixes the bottom of the axis; without it the smallest y of the data is used. */
    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** NaN when not set. */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setPosition(YAxisLabelPosition position) {
    }

    public void setDrawZeroLine(boolean enabled) {
    }

    public void setLabelCount(int count) {
    }

    public void setXOffset(float offset) {
    }
}
