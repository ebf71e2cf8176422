// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from this app's calls; no code
// of the library was copied or recalled.
package com.inuker.bluetooth.library.utils;

import android.content.Context;

public final class BluetoothUtils {

    private static volatile Context context;

    private BluetoothUtils() {
    }

    // The application context kept when a BluetoothClient was made (null before that).
    public static Context getContext() {
        return context;
    }

    // Called by BluetoothClient's constructor.
    public static void setContext(Context appContext) {
        context = appContext;
    }
}
