// Stand-in for MPAndroidChart, written from this app's calls (not the library's code).
package com.github.mikephil.charting.components;

/**
 * A vertical axis; the chart draws the left one. Offsets are in dp.
 */
public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private boolean enabled = true;
    private boolean axisMinimumSet;
    private float axisMinimum;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean drawZeroLine;
    private float xOffset = 5f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Fixes the bottom of the axis; without it the smallest y of the data is used. */
    public void setAxisMinimum(float min) {
        axisMinimumSet = true;
        axisMinimum = min;
    }

    public boolean isAxisMinimumSet() {
        return axisMinimumSet;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    public void setXOffset(float offset) {
        xOffset = offset;
    }

    public float getXOffset() {
        return xOffset;
    }
}
