// Stand-in for MPAndroidChart, written from this app's calls (not the library's code).
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Settings both axes share. Sizes are in dp.
 */
public abstract class AxisBase {
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;
    private int labelCount = 6;

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    /** The chart places about this many labels; force is not honoured. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(count, 1);
    }

    public int getLabelCount() {
        return labelCount;
    }
}
