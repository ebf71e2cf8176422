package com.jalvavan.ota.Utils.languagelib;

import android.app.Application;

/**
 * Holds the running Application for code that has no Context at hand (set by MyApplication).
 */
public class AppUtil {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
