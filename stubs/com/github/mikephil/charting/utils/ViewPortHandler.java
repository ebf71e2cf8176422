// Stand-in for MPAndroidChart, written from this app's calls (not the library's code).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/**
 * The chart's zoom and pan; the stand-in always shows the whole chart, so the matrix is not used.
 */
public class ViewPortHandler {

    public void refresh(Matrix matrix, View chart, boolean invalidate) {
    }
}
