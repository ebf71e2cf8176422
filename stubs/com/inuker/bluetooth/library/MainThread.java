// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from this app's calls; no code
// of the library was copied or recalled.
package com.inuker.bluetooth.library;

import android.os.Handler;
import android.os.Looper;

// Everything the stand-in keeps is touched on the main thread only; callbacks to the app run there.
final class MainThread {

    private MainThread() {
    }

    static boolean isCurrent() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // Runs later on the main thread.
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // Runs now when on the main thread, else posts.
    static void run(Runnable r) {
        if (isCurrent()) {
            r.run();
        } else {
            post(r);
        }
    }
}
