/*
 * Stands in for the desk's Bluetooth LE peripheral under Robolectric, with every member static and
 * every call made on the shadow of the one fixed device address. switchOn must run before the app
 * connects, so that each GATT it opens can discover the service. After the app has called connect,
 * accept or refuse decides the outcome, and report and lastWrite then act on the newest GATT.
 * saved seeds the greenDAO row and the MMKV keys, so a test can start as if the desk had already
 * been paired.
 */
package com.jalvavan.ota;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.jalvavan.ota.entity.DeviceModel;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.List;
import java.util.UUID;

/** Test helper: Robolectric's Bluetooth shadows play the desk (service ff00, notify ff01, write ff02). */
public final class Desk {
    public static final String MAC = "AA:BB:CC:DD:EE:01";
    public static final String NAME = "BLT-DESK";
    public static final UUID SERVICE = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    public static final UUID RECEIVE = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID SEND = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    /**
     * Standard Client Characteristic Configuration descriptor, given write permission and put on
     * the notify characteristic, so a client enabling notifications has a descriptor to write.
     */
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private Desk() {
    }

    public static void idle() {
        // Bluetooth callbacks posted to the main looper reach the app only when this drains the
        // queue, so each simulated desk action is bracketed by it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public static BluetoothDevice device() {
        return adapter().getRemoteDevice(MAC);
    }

    /** Bluetooth on, and every GATT connection to the desk offers its service. */
    public static BluetoothDevice switchOn() {
        shadowOf(adapter()).setEnabled(true);
        // Runs for each GATT connection to the device and builds fresh service and characteristic
        // objects, so every GATT the app opens has its own copies.
        shadowOf(device()).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic receive = new BluetoothGattCharacteristic(RECEIVE,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            receive.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(receive);
            service.addCharacteristic(new BluetoothGattCharacteristic(SEND,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
            ShadowBluetoothGatt shadow = shadowOf(gatt);
            shadow.addDiscoverableService(service);
            // Without this, the shadow would not accept enabling notifications on the receive
            // characteristic.
            shadow.allowCharacteristicNotification(receive);
        });
        return device();
    }

    /** The desk answers the pending connection attempt. */
    public static void accept() {
        // Drains first so the app's queued connection work has run before the state change
        // arrives.
        idle();
        shadowOf(device()).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        idle();
    }

    /** The desk refuses the pending connection attempt. */
    public static void refuse() {
        idle();
        // A non-success status paired with the disconnected state, so the app sees a failed
        // attempt rather than a clean disconnect.
        shadowOf(device()).simulateGattConnectionChange(133, BluetoothProfile.STATE_DISCONNECTED);
        idle();
    }

    public static BluetoothGatt gatt() {
        List<BluetoothGatt> gatts = shadowOf(device()).getBluetoothGatts();
        // Takes the most recent connection; if the app never connected, the list is empty and
        // get(-1) throws.
        return gatts.get(gatts.size() - 1);
    }

    /** The desk sends a notification on ff01, e.g. its height in tenths of a cm. */
    public static void report(String payload) {
        BluetoothGatt gatt = gatt();
        BluetoothGattCharacteristic receive = gatt.getService(SERVICE).getCharacteristic(RECEIVE);
        // Calls the app's own callback directly, as a real notification would, with the payload's
        // bytes in the platform default charset.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, receive, payload.getBytes());
        idle();
    }

    public static byte[] lastWrite() {
        return shadowOf(gatt()).getLatestWrittenBytes();
    }

    /** The desk as BlueMainActivity leaves it after a first connection: saved row and MMKV keys. */
    public static void saved() {
        DeviceModel model = new DeviceModel();
        model.setMacaddress(MAC);
        model.setDevicename(NAME);
        model.setServiceid(SERVICE.toString());
        model.setRecharacteristicsid(RECEIVE.toString());
        model.setSendcharacteristicsid(SEND.toString());
        ((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession().insert(model);
        MMKV.defaultMMKV().encode("macadd", MAC);
        MMKV.defaultMMKV().encode("bluename", NAME);
    }
}
