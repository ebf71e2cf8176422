/*
 * Checks and requests the permission to draw over other apps, with a different method for each
 * Android API level. Below KitKat the permission is reported as granted. From 19 to 22,
 * AppOpsManager is reached through reflection. From 23 to 25, Settings.canDrawOverlays is used,
 * and from 26 on, checkOpNoThrow.
 */
package com.jalvavan.ota.Utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PermissionCheckUtil {

    /**
     * 悬浮窗权限判断
     * */
    public static boolean checkFloatPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }

        // For API 19 to 22, the service name and MODE_ALLOWED are read by reflection, and checkOp
        // is invoked with op code 24. A non-String field or any exception thrown along the way
        // yields false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                Class<?> clazz = Class.forName("android.content.Context");
                Field field = clazz.getDeclaredField("APP_OPS_SERVICE");
                field.setAccessible(true);
                Object obj = field.get(clazz);
                if (obj instanceof String) {
                    String serviceName = (String) obj;
                    //得到这个对象
                    obj = clazz.getMethod("getSystemService", String.class).invoke(context, serviceName);
                    //得到AppOpsManager对象
                    clazz = Class.forName("android.app.AppOpsManager");
                    //得到 checkOp方法
                    Field field1 = clazz.getDeclaredField("MODE_ALLOWED");
                    field1.setAccessible(true);
                    Method checkOp = clazz.getMethod("checkOp", int.class, int.class, String.class);

                    //调用 checkOp
                    int result = (Integer) checkOp.invoke(obj, 24, Binder.getCallingUid(), context.getPackageName());

                    //得到常量
                    int value = field1.getInt(clazz);
                    return result == value;
                }
            } catch (Exception e) {}
            return false;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsMgr == null) {
                    return false;
                }
                final int mode = appOpsMgr.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(), context.getPackageName());
                // MODE_IGNORED is counted as granted as well as MODE_ALLOWED.
                return mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED;
            } else {
                return Settings.canDrawOverlays(context);
            }
        }
    }

    /**
     * On API 26 and above, this opens the general overlay settings screen. On 23 to 25, a package
     * URI targets this app's entry. Below 23 it does nothing.
     */
    public static void requestSettingCanDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            context.startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        }
    }
}
