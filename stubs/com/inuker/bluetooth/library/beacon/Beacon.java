// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from this app's calls; no code
// of the library was copied or recalled.
package com.inuker.bluetooth.library.beacon;

// An advertisement record. The app only builds one from a search result; nothing reads it back.
public class Beacon {

    private final byte[] scanRecord;

    public Beacon(byte[] scanRecord) {
        this.scanRecord = scanRecord != null ? scanRecord.clone() : new byte[0];
    }
}
