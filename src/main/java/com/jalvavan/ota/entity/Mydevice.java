package com.jalvavan.ota.entity;

import java.util.Objects;

/**
 * One row of the device lists. Two entries with the same mac are the same device, so
 * BlueMainActivity.removeDuplicate can drop repeats through a HashSet.
 */
public class Mydevice {
    private String type;
    private String name;
    private String mac;
    private int signal;//RSSI, or 3 when not measured
    private int state;//1 = last connected device, 0 = other

    public Mydevice(String type, String name, String mac, int signal, int state) {
        this.type = type;
        this.name = name;
        this.mac = mac;
        this.signal = signal;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public int getSignal() {
        return signal;
    }

    public int getState() {
        return state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Mydevice)) {
            return false;
        }
        return Objects.equals(mac, ((Mydevice) o).mac);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mac);
    }
}
