// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from this app's calls; no code
// of the library was copied or recalled.
package com.inuker.bluetooth.library.utils;

import android.util.Log;

public final class BluetoothLog {

    private static final String TAG = "BluetoothKit";

    private BluetoothLog() {
    }

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
