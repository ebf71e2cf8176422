// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from this app's calls; no code
// of the library was copied or recalled.
package com.inuker.bluetooth.library.connect.listener;

// Told when the connection to a device comes up (STATUS_CONNECTED) or goes down (STATUS_DISCONNECTED).
public interface BleConnectStatusListener {

    void onConnectStatusChanged(String mac, int status);
}
