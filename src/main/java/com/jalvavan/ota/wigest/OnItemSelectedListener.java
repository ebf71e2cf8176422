package com.jalvavan.ota.wigest;

/**
 * Callback that receives the index of the item a wheel selected.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
