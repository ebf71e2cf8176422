// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from this app's calls; no code
// of the library was copied or recalled.
package com.inuker.bluetooth.library.connect.response;

// Result of write(): REQUEST_SUCCESS (0) when the device took the value.
public interface BleWriteResponse {

    void onResponse(int code);
}
