// Stand-in for MPAndroidChart, written from this app's calls (not the library's code).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/**
 * Horizontal zoom and pan of the chart's content.
 */
public class ViewPortHandler {
    private float scaleX = 1f;
    private float transX;

    /** Takes the x scale and x translation of the matrix (scale below 1 counts as 1). */
    public void refresh(Matrix matrix, View chart, boolean invalidate) {
        float[] values = new float[9];
        matrix.getValues(values);
        scaleX = Math.max(1f, values[Matrix.MSCALE_X]);
        transX = values[Matrix.MTRANS_X];
        if (invalidate) {
            chart.invalidate();
        }
    }

    public float getScaleX() {
        return scaleX;
    }

    /** Pan offset in px, kept between -(scaleX - 1) * contentWidth and 0. */
    public float getTransX(float contentWidth) {
        transX = Math.min(0f, Math.max(-(scaleX - 1f) * contentWidth, transX));
        return transX;
    }

    public void translateX(float dx) {
        transX += dx;
    }
}
