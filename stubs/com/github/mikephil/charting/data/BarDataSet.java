// Stand-in for MPAndroidChart, written from this app's calls (not the library's code).
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Bar values with their looks; no chart in the app draws bars, so nothing is kept.
 */
public class BarDataSet {

    public BarDataSet(List<BarEntry> entries, String label) {
    }

    public void setBarBorderWidth(float width) {
    }

    public void setBarShadowColor(int color) {
    }

    public void setValueTextColor(int color) {
    }

    public void setDrawValues(boolean enabled) {
    }
}
