// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from this app's calls; no code
// of the library was copied or recalled. Built on android.bluetooth (BluetoothAdapter,
// BluetoothGatt), so Robolectric's Bluetooth shadows can play the device in tests.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Entry point of the library. Connections are kept per device address for the whole process, so
 * any client can write to or listen on a device that another client connected. Responses and
 * listeners are called on the main thread.
 */
public class BluetoothClient {

    private final Context context;
    private final Map<BluetoothStateListener, BroadcastReceiver> stateReceivers = new HashMap<>();
    private BleSearch search;

    // Make it on the main thread.
    public BluetoothClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        BluetoothUtils.setContext(this.context);
        BleConnection.attach(this.context);
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    // Asks the adapter to switch on; state listeners hear when it is on.
    public boolean openBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.enable();
    }

    public boolean closeBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.disable();
    }

    // The listener hears the adapter's ACTION_STATE_CHANGED broadcasts: STATE_ON gives true,
    // STATE_OFF false; the states in between are not passed on.
    public void registerBluetoothStateListener(final BluetoothStateListener listener) {
        if (listener == null || stateReceivers.containsKey(listener)) {
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    listener.onBluetoothStateChanged(true);
                } else if (state == BluetoothAdapter.STATE_OFF) {
                    listener.onBluetoothStateChanged(false);
                }
            }
        };
        stateReceivers.put(listener, receiver);
        context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        BroadcastReceiver receiver = stateReceivers.remove(listener);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    // Connects and discovers the services; the response gets REQUEST_SUCCESS with the profile,
    // or REQUEST_FAILED (Bluetooth off, bad address, link failed or dropped).
    public void connect(final String mac, final BleConnectResponse response) {
        MainThread.run(() -> BleConnection.connect(mac, response));
    }

    public void disconnect(final String mac) {
        MainThread.run(() -> BleConnection.disconnect(mac));
    }

    // The listener hears STATUS_CONNECTED / STATUS_DISCONNECTED for this address, from any client's connection.
    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        BleConnection.registerStatusListener(mac, listener);
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        BleConnection.unregisterStatusListener(mac, listener);
    }

    // Switches notifications of a characteristic on; values then come to response.onNotify.
    public void notify(final String mac, final UUID service, final UUID character, final BleNotifyResponse response) {
        MainThread.run(() -> BleConnection.notify(mac, service, character, response));
    }

    // Writes the value to a characteristic; writes to one device go out one at a time, in order.
    public void write(final String mac, final UUID service, final UUID character, final byte[] value,
                      final BleWriteResponse response) {
        final byte[] copy = value != null ? value.clone() : null;
        MainThread.run(() -> BleConnection.write(mac, service, character, copy, response));
    }

    // Starts a search (ending this client's previous one).
    public void search(final SearchRequest request, final SearchResponse response) {
        MainThread.run(() -> {
            if (search != null) {
                search.cancel();
            }
            search = new BleSearch(context, request, response);
            search.start();
        });
    }

    public void stopSearch() {
        MainThread.run(() -> {
            if (search != null) {
                search.cancel();
                search = null;
            }
        });
    }
}
