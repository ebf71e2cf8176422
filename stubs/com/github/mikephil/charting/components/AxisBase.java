// Stand-in for MPAndroidChart, written from this app's calls (not the library's code).
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Settings both axes share; the chart reads only the text colour and size (in dp) of the x labels.
 */
public abstract class AxisBase {
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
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

    /** Not used: the chart labels every whole x. */
    public void setLabelCount(int count, boolean force) {
    }
}
