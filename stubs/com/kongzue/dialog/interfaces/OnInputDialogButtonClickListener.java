// Stand-in for Kongzue DialogV3, written from how this app calls it.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

/**
 * Called by the InputDialog OK button with the typed text. Returning false lets the dialog close;
 * true keeps it open.
 */
public interface OnInputDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v, String inputStr);
}
