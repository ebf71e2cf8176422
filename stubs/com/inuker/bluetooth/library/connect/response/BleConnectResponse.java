// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from this app's calls; no code
// of the library was copied or recalled.
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

// Result of connect(): the profile is null unless code is REQUEST_SUCCESS.
public interface BleConnectResponse {

    void onResponse(int code, BleGattProfile data);
}
