// Stand-in for Kongzue DialogV3, written from how this app calls it.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

/**
 * Called by a MessageDialog button. Returning false lets the dialog close; true keeps it open.
 */
public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
