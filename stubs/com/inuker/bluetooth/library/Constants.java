// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from this app's calls; no code
// of the library was copied or recalled.
package com.inuker.bluetooth.library;

// Result codes of requests and connection statuses.
public final class Constants {

    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;

    public static final int STATUS_CONNECTED = 0x10;
    public static final int STATUS_DISCONNECTED = 0x20;

    private Constants() {
    }
}
