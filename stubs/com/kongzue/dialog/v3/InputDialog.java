// Stand-in for Kongzue DialogV3, written from how this app calls it.
package com.kongzue.dialog.v3;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * A MessageDialog-like dialog with a one-line text field; OK hands the typed text to its listener,
 * cancel just closes.
 */
public class InputDialog extends BaseDialog {

    private EditText editText;
    private OnInputDialogButtonClickListener onOkButtonClickListener;
    private int buttonOrientation;

    public static InputDialog show(AppCompatActivity context, String title, String message, String okButton,
                                   String cancelButton) {
        InputDialog inputDialog = new InputDialog();
        inputDialog.editText = new EditText(context);
        inputDialog.editText.setSingleLine(true);
        // Side padding so the field lines up with the message text.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(context);
        frame.setPadding(pad, 0, pad, 0);
        frame.addView(inputDialog.editText);
        inputDialog.showAlert(context, title, message, frame, okButton, cancelButton);
        return inputDialog;
    }

    /**
     * Kept only; the platform dialog lays its buttons out itself.
     */
    public InputDialog setButtonOrientation(int buttonOrientation) {
        this.buttonOrientation = buttonOrientation;
        return this;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) {
        onOkButtonClickListener = listener;
        return this;
    }

    @Override
    protected boolean onOk(View v) {
        return onOkButtonClickListener != null
                && onOkButtonClickListener.onClick(this, v, editText.getText().toString());
    }
}
