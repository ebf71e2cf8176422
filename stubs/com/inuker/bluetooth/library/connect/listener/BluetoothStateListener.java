// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from this app's calls; no code
// of the library was copied or recalled.
package com.inuker.bluetooth.library.connect.listener;

// Told when the adapter has been switched on (true) or off (false).
public interface BluetoothStateListener {

    void onBluetoothStateChanged(boolean openOrClosed);
}
