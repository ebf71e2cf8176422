/*
 * When its broadcast arrives, builds a notification and posts it with sound. On Android O and
 * later the builder comes from NotificationUtils with a fixed title and text. On older releases a
 * plain builder is set up whose tap opens MainActivity.
 */
package com.jalvavan.ota.test;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.jalvavan.ota.MainActivity;
import com.jalvavan.ota.R;
import com.jalvavan.ota.Utils.NotificationUtils;

public class AlarmReceiver extends BroadcastReceiver
{
    private Notification notification;
    private NotificationUtils mNotificationUtils;
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Notification channels need API 26, so older releases take the second branch.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            mNotificationUtils = new NotificationUtils(context);
            Notification.Builder builder =  mNotificationUtils.getAndroidChannelNotification("提醒","您站得太久了，休息一会吧!");
            notification=builder.build();
        }else {
            Intent mIntent = new Intent(context, MainActivity.class);
            // Uses request code 0 and no flags for the tap intent that starts MainActivity.
            PendingIntent mPendingIntent = PendingIntent.getActivity(context, 0, mIntent, 0);
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentIntent(mPendingIntent)//执行intent
                    .setContentTitle("汇梧行")//通知卡片标题
                    .setSmallIcon(R.mipmap.logo)//通知卡片小图标
                    .setContentText("收到提醒")//通知卡片文本
                    .setWhen(System.currentTimeMillis());//通知卡片时间
            notification = builder.build();

        }
        // Plain assignment, so any default flags the builder set are replaced by sound alone.
        notification.defaults = Notification.DEFAULT_SOUND;
        // Id 1, as the desk screen's reminder: a new reminder replaces the one still shown.
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notification);
    }
}
