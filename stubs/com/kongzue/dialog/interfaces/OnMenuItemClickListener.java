// Stand-in for Kongzue DialogV3, written from how this app calls it.
package com.kongzue.dialog.interfaces;

/**
 * Called with the text and index of the BottomMenu item that was tapped.
 */
public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
