package com.jalvavan.ota.wigest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Holder of a wheel selection for OnItemSelectedRunnable and OnItemScrollListener; nothing in
 * the app shows it.
 */
public class WheelView extends View {
    // told by OnItemSelectedRunnable when the selection settles
    OnItemSelectedListener onItemSelectedListener;
    int selectedItem;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSelectedItem() {
        return selectedItem;
    }
}
