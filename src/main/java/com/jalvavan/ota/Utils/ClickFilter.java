/*
 * Global click debounce: a call within 1000 ms of the last accepted call returns true, and only
 * accepted calls move that mark.
 */
package com.jalvavan.ota.Utils;

public class ClickFilter {
    private static long lastClickTime;

    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
