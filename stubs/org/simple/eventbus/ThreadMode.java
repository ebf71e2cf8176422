// Stand-in for AndroidEventBus (org.simple.eventbus), written from this app's calls; no code of
// the library was copied or recalled.
package org.simple.eventbus;

// Where a subscriber method runs.
public enum ThreadMode {
    // on the main thread (at once when posted from it)
    MAIN,
    // on the thread that posts
    POST,
    // on a background thread
    ASYNC
}
