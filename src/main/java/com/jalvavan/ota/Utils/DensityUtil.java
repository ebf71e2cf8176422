package com.jalvavan.ota.Utils;

import android.content.res.Resources;

/**
 * dp to px with the screen density; needs no Context, so views can use it in field initialisers.
 */
public class DensityUtil {

    public static float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
