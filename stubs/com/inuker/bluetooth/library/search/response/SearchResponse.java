// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from this app's calls; no code
// of the library was copied or recalled.
package com.inuker.bluetooth.library.search.response;

import com.inuker.bluetooth.library.search.SearchResult;

// Events of one search, all on the main thread.
public interface SearchResponse {

    void onSearchStarted();

    void onDeviceFounded(SearchResult device);

    // all scans have run
    void onSearchStopped();

    // stopSearch() ended it early
    void onSearchCanceled();
}
