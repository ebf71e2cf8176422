package com.jalvavan.ota.Utils;

import android.content.Context;
import android.widget.Toast;

import com.jalvavan.ota.Utils.languagelib.AppUtil;

/**
 * Long toasts from anywhere. Keeps the application context, so init(activity) does not leak it.
 */
public class ToastHelper {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void showLongMessage(String message) {
        // Not initialised yet (e.g. the desk screen restored first): fall back to the application.
        Context ctx = context != null ? context : AppUtil.getApplication();
        Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
    }
}
