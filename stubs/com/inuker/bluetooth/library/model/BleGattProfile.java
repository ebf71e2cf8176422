// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from this app's calls; no code
// of the library was copied or recalled.
package com.inuker.bluetooth.library.model;

import java.util.ArrayList;
import java.util.List;

// The services a connected device offers, as found by service discovery.
public class BleGattProfile {

    private final List<BleGattService> services;

    public BleGattProfile(List<BleGattService> services) {
        this.services = new ArrayList<>(services);
    }

    public List<BleGattService> getServices() {
        return services;
    }
}
