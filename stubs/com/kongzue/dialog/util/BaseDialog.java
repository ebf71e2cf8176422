// Stand-in for Kongzue DialogV3, written from how this app calls it.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Common base of the stand-in dialogs; holds the Android dialog on screen.
 */
public abstract class BaseDialog {

    protected Dialog dialog;

    /**
     * Closes this dialog if it is still showing.
     */
    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The activity's window is already gone.
            }
        }
    }

    /**
     * Shows an AlertDialog with an OK button and, when cancelButton is not null, a cancel button.
     * A button closes the dialog unless onOk / onCancel returns true.
     */
    protected AlertDialog showAlert(Context context, String title, String message, View content,
                                    String okButton, String cancelButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton, null);
        if (content != null) {
            builder.setView(content);
        }
        if (cancelButton != null) {
            builder.setNegativeButton(cancelButton, null);
        }
        AlertDialog alert = builder.show();
        dialog = alert;
        // Replaced after show, so closing is up to the handlers; they read the listeners at click
        // time, so listeners set after show() are used.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (!onOk(v)) {
                doDismiss();
            }
        });
        if (cancelButton != null) {
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                if (!onCancel(v)) {
                    doDismiss();
                }
            });
        }
        return alert;
    }

    protected boolean onOk(View v) {
        return false;
    }

    protected boolean onCancel(View v) {
        return false;
    }
}
