// Stand-in for MPAndroidChart, written from this app's calls (not the library's code).
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Bar values with their looks; no chart in the app draws bars, so the setters only store.
 */
public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private float barBorderWidth;
    private int barShadowColor;
    private int valueTextColor;
    private boolean drawValues = true;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setBarBorderWidth(float width) {
        barBorderWidth = width;
    }

    public void setBarShadowColor(int color) {
        barShadowColor = color;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
