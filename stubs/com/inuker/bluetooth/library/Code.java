// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from this app's calls; no code
// of the library was copied or recalled.
package com.inuker.bluetooth.library;

public final class Code {

    private Code() {
    }

    // Readable name of a result code or status.
    public static String toString(int code) {
        switch (code) {
            case Constants.REQUEST_SUCCESS:
                return "REQUEST_SUCCESS";
            case Constants.REQUEST_FAILED:
                return "REQUEST_FAILED";
            case Constants.STATUS_CONNECTED:
                return "STATUS_CONNECTED";
            case Constants.STATUS_DISCONNECTED:
                return "STATUS_DISCONNECTED";
            default:
                return "CODE_" + code;
        }
    }
}
