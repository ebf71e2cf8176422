// Stand-in for Kongzue DialogV3, written from how this app calls it.
package com.kongzue.dialog.util;

/**
 * Dialog look settings. The stand-in dialogs always use the platform dialog look, so the values
 * are kept only for the callers.
 */
public class DialogSettings {

    public enum STYLE {
        STYLE_IOS
    }

    public enum THEME {
        LIGHT
    }

    public static STYLE style = STYLE.STYLE_IOS;
}
