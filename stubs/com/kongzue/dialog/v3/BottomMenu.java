// Stand-in for Kongzue DialogV3, written from how this app calls it.
package com.kongzue.dialog.v3;

import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * A list of items at the bottom of the screen. Tapping one closes the menu and reports its text
 * and index.
 */
public class BottomMenu extends BaseDialog {

    public static BottomMenu show(AppCompatActivity context, final String[] menuList,
                                  final OnMenuItemClickListener listener) {
        BottomMenu bottomMenu = new BottomMenu();
        AlertDialog alert = new AlertDialog.Builder(context)
                .setItems(menuList, (d, which) -> {
                    if (listener != null) {
                        listener.onClick(menuList[which], which);
                    }
                })
                .create();
        alert.getWindow().setGravity(Gravity.BOTTOM);
        bottomMenu.dialog = alert;
        alert.show();
        return bottomMenu;
    }
}
