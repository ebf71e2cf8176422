package com.jalvavan.ota.wigest;

/**
 * Callback through which a WheelView reports positions and offsets while scrolling and when its
 * scroll state changes.
 */
public interface OnItemScrollListener {
    void onItemScrolling(WheelView loopView, int startPos, int stationaryPos, int posOffset);

    void onItemScrollStateChanged(WheelView loopView, int lastState, int startPos, int currentPos, int posOffset);
}
