// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from this app's calls; no code
// of the library was copied or recalled.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.List;

// One search: runs the request's scans one after another on the main thread.
final class BleSearch {

    private final Context context;
    private final List<SearchRequest.Task> tasks;
    private final SearchResponse response;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index = -1;
    private boolean running;
    private ScanCallback leCallback;
    private BroadcastReceiver classicReceiver;

    BleSearch(Context context, SearchRequest request, SearchResponse response) {
        this.context = context;
        this.tasks = request.getTasks();
        this.response = response;
    }

    void start() {
        running = true;
        response.onSearchStarted();
        nextTask();
    }

    // Ends the search early (stopSearch).
    void cancel() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacksAndMessages(null);
        stopTask();
        response.onSearchCanceled();
    }

    private void nextTask() {
        stopTask();
        if (!running) {
            return;
        }
        index++;
        if (index >= tasks.size()) {
            running = false;
            response.onSearchStopped();
            return;
        }
        SearchRequest.Task task = tasks.get(index);
        boolean started = task.classic ? startClassic() : startLe();
        // A scan that could not start (Bluetooth off) is skipped.
        handler.postDelayed(this::nextTask, started ? task.duration : 0);
    }

    private boolean startLe() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            return false;
        }
        leCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // Only the device is passed on, so the scan result's RSSI and advertising record
                // are dropped. BluetoothKit's search results also carry these.
                found(result.getDevice());
            }
        };
        scanner.startScan(leCallback);
        return true;
    }

    private boolean startClassic() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }
        classicReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                found((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
            }
        };
        context.registerReceiver(classicReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        adapter.startDiscovery();
        return true;
    }

    private void stopTask() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (leCallback != null) {
            BluetoothLeScanner scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
            if (scanner != null) {
                scanner.stopScan(leCallback);
            }
            leCallback = null;
        }
        if (classicReceiver != null) {
            context.unregisterReceiver(classicReceiver);
            classicReceiver = null;
            if (adapter != null) {
                adapter.cancelDiscovery();
            }
        }
    }

    private void found(BluetoothDevice device) {
        if (running && device != null) {
            response.onDeviceFounded(new SearchResult(device));
        }
    }
}
