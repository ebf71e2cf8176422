// Stand-in for MPAndroidChart, written from this app's calls (not the library's code).
package com.github.mikephil.charting.components;

/**
 * Legend settings. The app draws its own LegendView, so the stand-in takes them and draws nothing.
 */
public class Legend {

    public enum LegendForm {
        CIRCLE
    }

    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public void setEnabled(boolean enabled) {
    }

    public void setTextColor(int color) {
    }

    public void setForm(LegendForm form) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setYEntrySpace(float space) {
    }

    public void setFormSize(float size) {
    }

    public void setTextSize(float size) {
    }

    public void setXEntrySpace(float space) {
    }
}
