/*
 * When posted and run, reports the wheel's selected item at that moment to the wheel's selection
 * listener.
 */
package com.jalvavan.ota.wigest;

/**
 * Loop listener as observer
 */
final class OnItemSelectedRunnable implements Runnable {
    final WheelView loopView;

    OnItemSelectedRunnable(WheelView loopview) {
        loopView = loopview;
    }

    @Override
    public void run() {
        loopView.onItemSelectedListener.onItemSelected(loopView.getSelectedItem());
    }
}
