// Stand-in for Kongzue DialogV3, written from how this app calls it.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

/**
 * Shows a short message, then closes by itself after SHOW_TIME ms. A new tip replaces the one on
 * screen.
 */
public class TipDialog extends BaseDialog {

    public enum TYPE {
        ERROR
    }

    public static final long SHOW_TIME = 1500;

    private static TipDialog current;

    public static TipDialog show(AppCompatActivity context, String message, TYPE type) {
        if (current != null) {
            current.doDismiss();
        }
        final TipDialog tipDialog = new TipDialog();
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        text.setPadding(pad, pad, pad, pad);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(text);
        tipDialog.dialog = dialog;
        current = tipDialog;
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            tipDialog.doDismiss();
            if (current == tipDialog) {
                current = null;
            }
        }, SHOW_TIME);
        return tipDialog;
    }
}
