// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from this app's calls; no code
// of the library was copied or recalled.
package com.inuker.bluetooth.library.search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// A search: scans run one after another, in the order they were added.
public class SearchRequest {

    private final List<Task> tasks;

    private SearchRequest(List<Task> tasks) {
        this.tasks = Collections.unmodifiableList(new ArrayList<>(tasks));
    }

    public List<Task> getTasks() {
        return tasks;
    }

    // One scan: Bluetooth LE or classic discovery, for duration ms.
    public static final class Task {
        public final boolean classic;
        public final int duration;

        Task(boolean classic, int duration) {
            this.classic = classic;
            this.duration = duration;
        }
    }

    public static class Builder {
        private final List<Task> tasks = new ArrayList<>();

        public Builder searchBluetoothLeDevice(int duration) {
            tasks.add(new Task(false, duration));
            return this;
        }

        // times LE scans of duration ms each
        public Builder searchBluetoothLeDevice(int duration, int times) {
            for (int i = 0; i < times; i++) {
                searchBluetoothLeDevice(duration);
            }
            return this;
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            tasks.add(new Task(true, duration));
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(tasks);
        }
    }
}
