// Stand-in for Tencent MMKV (com.tencent.mmkv), written from this app's calls; no code of the
// library was copied or recalled. The real library is served on Maven Central, but only as native
// Android code that cannot load on the JVM host (Robolectric), so this one keeps the same calls on
// one SharedPreferences file.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class MMKV {

    private static final String FILE_NAME = "mmkv_default";

    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    // Opens the store of this application; returns the store's root folder.
    public static synchronized String initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != appContext) {
            appContext = app;
            defaultInstance = new MMKV(app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE));
        }
        return new File(app.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (defaultInstance == null) {
            throw new IllegalStateException("MMKV.initialize(Context) has not been called");
        }
        return defaultInstance;
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    // A null value removes the key.
    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    // Numbers are read whatever width they were written with (int or long), as the real store does.
    public int decodeInt(String key, int defaultValue) {
        Object value = raw(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = raw(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object value = raw(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = raw(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    // SharedPreferences-style read, same as decodeBool.
    public boolean getBoolean(String key, boolean defaultValue) {
        return decodeBool(key, defaultValue);
    }

    private Object raw(String key) {
        return prefs.getAll().get(key);
    }
}
