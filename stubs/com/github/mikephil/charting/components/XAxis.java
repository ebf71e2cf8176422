// Stand-in for MPAndroidChart, written from this app's calls (not the library's code).
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The horizontal axis, drawn under the chart. Widths and offsets are in dp.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private float axisLineWidth = 1f;
    private int axisLineColor = Color.GRAY;
    private int gridColor = Color.LTGRAY;
    private XAxisPosition position = XAxisPosition.BOTTOM;
    private float spaceMin;
    private float spaceMax;
    private float yOffset = 5f;
    private float granularity = 1f;
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** Extra x range (in x units) left of the smallest and right of the largest entry. */
    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    public float getSpaceMin() {
        return spaceMin;
    }

    public void setSpaceMax(float space) {
        spaceMax = space;
    }

    public float getSpaceMax() {
        return spaceMax;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }

    public float getYOffset() {
        return yOffset;
    }

    /** Smallest step between two labels, in x units. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
