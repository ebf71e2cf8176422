// Stand-in for MPAndroidChart, written from this app's calls (not the library's code).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The horizontal axis: its labels, from the ValueFormatter, are drawn under the chart; the other
 * settings are not used.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private ValueFormatter valueFormatter = new ValueFormatter() {
    };

    public void setAxisLineWidth(float width) {
    }

    public void setAxisLineColor(int color) {
    }

    public void setGridColor(int color) {
    }

    public void setPosition(XAxisPosition position) {
    }

    public void setSpaceMin(float space) {
    }

    public void setSpaceMax(float space) {
    }

    public void setYOffset(float offset) {
    }

    public void setGranularity(float granularity) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
