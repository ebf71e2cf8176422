// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from this app's calls; no code
// of the library was copied or recalled.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.inuker.bluetooth.library.Constants.REQUEST_FAILED;
import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;
import static com.inuker.bluetooth.library.Constants.STATUS_CONNECTED;
import static com.inuker.bluetooth.library.Constants.STATUS_DISCONNECTED;

/**
 * One GATT connection per device address, shared by every BluetoothClient of the process (one
 * screen connects, another writes and listens). GATT operations of a connection run one at a
 * time, the next when the previous one's callback has come.
 */
final class BleConnection {

    // Client Characteristic Configuration descriptor: switches notifications on at the device.
    private static final UUID CCC_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final int CONNECTING = 1;
    private static final int DISCOVERING = 2;
    private static final int CONNECTED = 3;
    private static final int CLOSED = 4;

    // Touched on the main thread only.
    private static final Map<String, BleConnection> CONNECTIONS = new HashMap<>();
    private static final Map<String, List<BleConnectStatusListener>> STATUS_LISTENERS = new ConcurrentHashMap<>();
    private static Context appContext;

    private final String mac;
    private BluetoothGatt gatt;
    private int state = CONNECTING;
    private BleGattProfile profile;
    private final List<BleConnectResponse> connectWaiters = new ArrayList<>();
    private final ArrayDeque<Op> ops = new ArrayDeque<>();
    private Op current;
    // notify subscriptions of this connection: one per service and characteristic
    private final List<NotifySub> notifies = new ArrayList<>();

    private BleConnection(String mac) {
        this.mac = mac;
    }

    // Keeps the application's context. A new application (as each Robolectric test makes) starts
    // with no connections or listeners left from the old one.
    static void attach(Context app) {
        if (app == appContext) {
            return;
        }
        appContext = app;
        for (BleConnection c : CONNECTIONS.values()) {
            c.state = CLOSED;
            if (c.gatt != null) {
                c.gatt.close();
            }
        }
        CONNECTIONS.clear();
        STATUS_LISTENERS.clear();
    }

    static void registerStatusListener(String mac, BleConnectStatusListener listener) {
        if (mac == null || listener == null) {
            return;
        }
        List<BleConnectStatusListener> list = STATUS_LISTENERS.get(mac);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            STATUS_LISTENERS.put(mac, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    static void unregisterStatusListener(String mac, BleConnectStatusListener listener) {
        if (mac == null) {
            return;
        }
        List<BleConnectStatusListener> list = STATUS_LISTENERS.get(mac);
        if (list != null) {
            list.remove(listener);
        }
    }

    // Main thread. Answers at once when already connected; joins a connect already under way.
    static void connect(String mac, BleConnectResponse response) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || mac == null
                || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            respond(response, REQUEST_FAILED, null);
            return;
        }
        BleConnection c = CONNECTIONS.get(mac);
        if (c != null) {
            if (c.state == CONNECTED) {
                respond(response, REQUEST_SUCCESS, c.profile);
            } else {
                c.connectWaiters.add(response);
            }
            return;
        }
        c = new BleConnection(mac);
        c.connectWaiters.add(response);
        CONNECTIONS.put(mac, c);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        // Nothing here limits the wait. The connect stays pending until a GATT callback or a
        // disconnect comes, and it is never retried. BluetoothKit differs: its connect runs under
        // connect options that set retry counts and timeouts for connecting and for service
        // discovery.
        c.gatt = device.connectGatt(appContext, false, c.callback);
        if (c.gatt == null) {
            c.lost();
        }
    }

    // Main thread. Drops the link; listeners hear STATUS_DISCONNECTED if it was up.
    static void disconnect(String mac) {
        BleConnection c = mac != null ? CONNECTIONS.get(mac) : null;
        if (c != null) {
            c.lost();
        }
    }

    // Main thread.
    static void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        BleConnection c = connected(mac);
        if (c == null) {
            MainThread.post(() -> response.onResponse(REQUEST_FAILED));
            return;
        }
        c.enqueue(c.new NotifyOp(service, character, response));
    }

    // Main thread.
    static void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        BleConnection c = connected(mac);
        if (c == null) {
            MainThread.post(() -> response.onResponse(REQUEST_FAILED));
            return;
        }
        c.enqueue(c.new WriteOp(service, character, value, response));
    }

    private static BleConnection connected(String mac) {
        BleConnection c = mac != null ? CONNECTIONS.get(mac) : null;
        return c != null && c.state == CONNECTED ? c : null;
    }

    private static void respond(BleConnectResponse response, int code, BleGattProfile profile) {
        MainThread.post(() -> response.onResponse(code, profile));
    }

    // Listeners registered for the address when the message runs are told.
    private static void tellStatus(String mac, int status) {
        MainThread.post(() -> {
            List<BleConnectStatusListener> list = STATUS_LISTENERS.get(mac);
            if (list != null) {
                for (BleConnectStatusListener l : list) {
                    l.onConnectStatusChanged(mac, status);
                }
            }
        });
    }

    // GATT callbacks come on a binder thread: each is handed to the main thread.
    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            MainThread.post(() -> onStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            MainThread.post(() -> onDiscovered(g, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            MainThread.post(() -> onOpDone(g, d.getCharacteristic(), true, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            MainThread.post(() -> onOpDone(g, ch, false, status));
        }

        // Before Android 13: the value is on the characteristic; copy it before it changes again.
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            byte[] value = ch.getValue() != null ? ch.getValue().clone() : new byte[0];
            MainThread.post(() -> onChanged(g, ch, value));
        }

        // Android 13 and later.
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            byte[] copy = value != null ? value.clone() : new byte[0];
            MainThread.post(() -> onChanged(g, ch, copy));
        }
    };

    // Callbacks of a gatt that is no longer this address's live connection are dropped.
    private boolean isLive(BluetoothGatt g) {
        return state != CLOSED && g == gatt && CONNECTIONS.get(mac) == this;
    }

    private void onStateChange(BluetoothGatt g, int status, int newState) {
        if (!isLive(g)) {
            return;
        }
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            if (state == CONNECTING) {
                state = DISCOVERING;
                if (!gatt.discoverServices()) {
                    lost();
                }
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
            lost();
        }
    }

    private void onDiscovered(BluetoothGatt g, int status) {
        if (!isLive(g) || state != DISCOVERING) {
            return;
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            lost();
            return;
        }
        List<BleGattService> services = new ArrayList<>();
        for (BluetoothGattService s : gatt.getServices()) {
            List<BleGattCharacter> chars = new ArrayList<>();
            for (BluetoothGattCharacteristic ch : s.getCharacteristics()) {
                chars.add(new BleGattCharacter(ch.getUuid()));
            }
            services.add(new BleGattService(s.getUuid(), chars));
        }
        profile = new BleGattProfile(services);
        state = CONNECTED;
        for (BleConnectResponse r : connectWaiters) {
            respond(r, REQUEST_SUCCESS, profile);
        }
        connectWaiters.clear();
        tellStatus(mac, STATUS_CONNECTED);
        next();
    }

    private void onChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
        if (!isLive(g) || state != CONNECTED) {
            return;
        }
        // A characteristic made without a service matches on its own UUID.
        UUID service = ch.getService() != null ? ch.getService().getUuid() : null;
        for (NotifySub sub : new ArrayList<>(notifies)) {
            if (sub.character.equals(ch.getUuid()) && (service == null || sub.service.equals(service))) {
                sub.response.onNotify(sub.service, sub.character, value);
            }
        }
    }

    // The end of the running operation: a descriptor write (notify) or a characteristic write.
    private void onOpDone(BluetoothGatt g, BluetoothGattCharacteristic ch, boolean descriptor, int status) {
        if (!isLive(g) || current == null || current.isDescriptorOp() != descriptor
                || ch == null || !ch.getUuid().equals(current.character)) {
            return;
        }
        Op op = current;
        current = null;
        op.done(status == BluetoothGatt.GATT_SUCCESS ? REQUEST_SUCCESS : status);
        next();
    }

    // The link is gone (failed connect, lost link, or disconnect asked for): close the gatt, fail
    // whatever waits, and tell the listeners if the link had been up.
    private void lost() {
        if (state == CLOSED) {
            return;
        }
        boolean wasConnected = state == CONNECTED;
        state = CLOSED;
        if (CONNECTIONS.get(mac) == this) {
            CONNECTIONS.remove(mac);
        }
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
        for (BleConnectResponse r : connectWaiters) {
            respond(r, REQUEST_FAILED, null);
        }
        connectWaiters.clear();
        if (current != null) {
            current.done(REQUEST_FAILED);
            current = null;
        }
        while (!ops.isEmpty()) {
            ops.poll().done(REQUEST_FAILED);
        }
        notifies.clear();
        if (wasConnected) {
            tellStatus(mac, STATUS_DISCONNECTED);
        }
    }

    private void enqueue(Op op) {
        ops.add(op);
        next();
    }

    // Starts queued operations until one waits for its callback.
    private void next() {
        while (current == null && state == CONNECTED && !ops.isEmpty()) {
            Op op = ops.poll();
            current = op;
            Integer code = op.start();
            if (code != null) {
                current = null;
                op.done(code);
            }
        }
    }

    private BluetoothGattCharacteristic find(UUID service, UUID character) {
        if (service == null || character == null) {
            return null;
        }
        BluetoothGattService s = gatt.getService(service);
        return s != null ? s.getCharacteristic(character) : null;
    }

    // Drops the subscription for this service and characteristic, if any.
    private void removeNotify(UUID service, UUID character) {
        for (int i = notifies.size() - 1; i >= 0; i--) {
            NotifySub sub = notifies.get(i);
            if (sub.service.equals(service) && sub.character.equals(character)) {
                notifies.remove(i);
            }
        }
    }

    private static final class NotifySub {
        final UUID service;
        final UUID character;
        final BleNotifyResponse response;

        NotifySub(UUID service, UUID character, BleNotifyResponse response) {
            this.service = service;
            this.character = character;
            this.response = response;
        }
    }

    private abstract class Op {
        final UUID service;
        final UUID character;

        Op(UUID service, UUID character) {
            this.service = service;
            this.character = character;
        }

        // Returns null while the operation waits for its GATT callback, else its result code.
        abstract Integer start();

        abstract boolean isDescriptorOp();

        // Hands the result to the app (on the main thread, later).
        abstract void done(int code);
    }

    // Switches notifications on: local registration, then the device's CCC descriptor if it has one.
    private final class NotifyOp extends Op {
        final BleNotifyResponse response;

        NotifyOp(UUID service, UUID character, BleNotifyResponse response) {
            super(service, character);
            this.response = response;
        }

        @Override
        Integer start() {
            BluetoothGattCharacteristic ch = find(service, character);
            if (ch == null || !gatt.setCharacteristicNotification(ch, true)) {
                return REQUEST_FAILED;
            }
            // A second notify for the same characteristic replaces the first.
            removeNotify(service, character);
            notifies.add(new NotifySub(service, character, response));
            BluetoothGattDescriptor d = ch.getDescriptor(CCC_UUID);
            if (d == null) {
                return REQUEST_SUCCESS;
            }
            boolean indicate = (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0
                    && (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
            d.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                    : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            if (!gatt.writeDescriptor(d)) {
                return REQUEST_FAILED;
            }
            return null;
        }

        @Override
        boolean isDescriptorOp() {
            return true;
        }

        @Override
        void done(int code) {
            if (code != REQUEST_SUCCESS) {
                for (int i = notifies.size() - 1; i >= 0; i--) {
                    if (notifies.get(i).response == response) {
                        notifies.remove(i);
                    }
                }
            }
            MainThread.post(() -> response.onResponse(code));
        }
    }

    private final class WriteOp extends Op {
        final byte[] value;
        final BleWriteResponse response;

        WriteOp(UUID service, UUID character, byte[] value, BleWriteResponse response) {
            super(service, character);
            this.value = value != null ? value.clone() : new byte[0];
            this.response = response;
        }

        @Override
        Integer start() {
            BluetoothGattCharacteristic ch = find(service, character);
            if (ch == null) {
                return REQUEST_FAILED;
            }
            ch.setValue(value);
            return gatt.writeCharacteristic(ch) ? null : REQUEST_FAILED;
        }

        @Override
        boolean isDescriptorOp() {
            return false;
        }

        @Override
        void done(int code) {
            MainThread.post(() -> response.onResponse(code));
        }
    }
}
