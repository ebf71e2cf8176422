// Stand-in for Kongzue DialogV3, written from how this app calls it.
package com.kongzue.dialog.v3;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Title, message, an OK button and an optional cancel button. Shown by show(); the setters
 * chained after it change the dialog already on screen.
 */
public class MessageDialog extends BaseDialog {

    private OnDialogButtonClickListener onOkButtonClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;
    private int buttonOrientation;

    public static MessageDialog show(AppCompatActivity context, String title, String message, String okButton) {
        return show(context, title, message, okButton, null);
    }

    public static MessageDialog show(AppCompatActivity context, String title, String message, String okButton,
                                     String cancelButton) {
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.showAlert(context, title, message, null, okButton, cancelButton);
        return messageDialog;
    }

    /**
     * Each show() starts from the defaults and no setting is shared between dialogs, so there is
     * nothing to clear.
     */
    public static void reset() {
    }

    /**
     * Kept only; the platform dialog lays its buttons out itself.
     */
    public MessageDialog setButtonOrientation(int buttonOrientation) {
        this.buttonOrientation = buttonOrientation;
        return this;
    }

    /**
     * false: back and touches outside do not close the dialog.
     */
    public MessageDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        onCancelButtonClickListener = listener;
        return this;
    }

    @Override
    protected boolean onOk(View v) {
        return onOkButtonClickListener != null && onOkButtonClickListener.onClick(this, v);
    }

    @Override
    protected boolean onCancel(View v) {
        return onCancelButtonClickListener != null && onCancelButtonClickListener.onClick(this, v);
    }
}
