// Stand-in for MPAndroidChart, written from this app's calls (not the library's code).
package com.github.mikephil.charting.components;

/**
 * Chart description; the stand-in never draws one.
 */
public class Description {

    public void setEnabled(boolean enabled) {
    }
}
