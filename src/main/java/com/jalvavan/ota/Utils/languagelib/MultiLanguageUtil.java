package com.jalvavan.ota.Utils.languagelib;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.tencent.mmkv.MMKV;

import java.util.Locale;

/**
 * The UI language chosen in LanguageActivity: 1 = English, 2 = Chinese, 0 (never chosen) = the
 * system language. The choice is kept in MMKV and applied to every screen by BasesActivity.
 */
public class MultiLanguageUtil {
    public static final int LANGUAGE_SYSTEM = 0;
    public static final int LANGUAGE_ENGLISH = 1;
    public static final int LANGUAGE_CHINESE = 2;
    private static final String KEY_LANGUAGE = "languagetype";

    private static MultiLanguageUtil instance;

    public static synchronized MultiLanguageUtil getInstance() {
        if (instance == null) {
            instance = new MultiLanguageUtil();
        }
        return instance;
    }

    private int getLanguageType() {
        return MMKV.defaultMMKV().decodeInt(KEY_LANGUAGE, LANGUAGE_SYSTEM);
    }

    /**
     * The locale the app shows: the saved choice, else the system's.
     */
    public Locale getLanguageLocale(Context context) {
        switch (getLanguageType()) {
            case LANGUAGE_ENGLISH:
                return Locale.ENGLISH;
            case LANGUAGE_CHINESE:
                return Locale.SIMPLIFIED_CHINESE;
            default:
                return getSystemLocale();
        }
    }

    private Locale getSystemLocale() {
        Configuration system = Resources.getSystem().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return system.getLocales().get(0);
        }
        return system.locale;
    }

    /**
     * Saves the choice and applies it to the given context and the application at once; screens
     * created afterwards get it from attachBaseContext.
     */
    public void updateLanguage(Context context, int languageType) {
        MMKV.defaultMMKV().encode(KEY_LANGUAGE, languageType);
        applyLanguage(context);
        applyLanguage(context.getApplicationContext());
    }

    /**
     * Applies the saved language to the context's resources; nothing when none was chosen.
     */
    public void applyLanguage(Context context) {
        if (getLanguageType() != LANGUAGE_SYSTEM) {
            setLocale(context.getResources(), getLanguageLocale(context));
        }
    }

    @SuppressWarnings("deprecation")
    private void setLocale(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        setConfigLocale(config, locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private void setConfigLocale(Configuration config, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(new LocaleList(locale));
        } else {
            config.setLocale(locale);
        }
    }

    /**
     * Returns the base context of a screen with the saved language; unchanged when none was chosen.
     */
    public Context attachBaseContext(Context base) {
        if (getLanguageType() == LANGUAGE_SYSTEM) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        setConfigLocale(config, getLanguageLocale(base));
        return base.createConfigurationContext(config);
    }
}
