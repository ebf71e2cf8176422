// Stand-in for Kongzue DialogV3, written from how this app calls it.
package com.kongzue.dialog.interfaces;

/**
 * Called when back is pressed on a WaitDialog. Returning false lets the dialog close; true keeps it
 * open.
 */
public interface OnBackClickListener {
    boolean onBackClick();
}
