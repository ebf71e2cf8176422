// Stand-in for MPAndroidChart, written from this app's calls (not the library's code).
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Legend settings. The app draws its own LegendView, so the stand-in only stores them.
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

    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private LegendForm form;
    private LegendHorizontalAlignment horizontalAlignment;
    private LegendVerticalAlignment verticalAlignment;
    private LegendOrientation orientation;
    private float yEntrySpace;
    private float formSize;
    private float textSize;
    private float xEntrySpace;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }
}
