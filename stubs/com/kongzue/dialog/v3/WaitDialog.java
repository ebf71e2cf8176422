// Stand-in for Kongzue DialogV3, written from how this app calls it.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

/**
 * A spinner with a message. One is on screen at a time: show() replaces the previous one and the
 * static dismiss() closes it. Touches outside do nothing; back goes to the OnBackClickListener.
 */
public class WaitDialog extends BaseDialog {

    private static WaitDialog current;

    private OnBackClickListener onBackClickListener;
    private DialogSettings.THEME theme;

    public static WaitDialog show(AppCompatActivity context, String message) {
        dismiss();
        final WaitDialog waitDialog = new WaitDialog();
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(pad, 0, 0, 0);
        content.addView(text);
        Dialog dialog = new Dialog(context) {
            @Override
            public void onBackPressed() {
                waitDialog.onBack();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(false);
        // Back keys are taken here as well, so a key event reaches onBack even when the dialog's
        // window does not track it.
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                waitDialog.onBack();
            }
            return true;
        });
        waitDialog.dialog = dialog;
        current = waitDialog;
        dialog.show();
        return waitDialog;
    }

    /**
     * Closes the wait dialog on screen, if any.
     */
    public static void dismiss() {
        if (current != null) {
            current.doDismiss();
            current = null;
        }
    }

    /**
     * Kept as set; only LIGHT exists, which is the platform dialog look.
     */
    public WaitDialog setTheme(DialogSettings.THEME theme) {
        this.theme = theme;
        return this;
    }

    public WaitDialog setOnBackClickListener(OnBackClickListener listener) {
        onBackClickListener = listener;
        return this;
    }

    // Without a listener, or when it returns false, back closes the dialog.
    private void onBack() {
        if (onBackClickListener == null || !onBackClickListener.onBackClick()) {
            doDismiss();
            if (current == this) {
                current = null;
            }
        }
    }
}
