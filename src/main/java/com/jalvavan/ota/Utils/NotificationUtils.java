/*
 * Wraps a Context to create the reminder channel and to build notifications on it. On Android 8
 * and up the constructor registers the channel, so any instance is ready for
 * getAndroidChannelNotification. On older versions no channel is made, and that method, which
 * needs API 26, must not be called there. The NotificationManager is fetched on first use and then
 * kept.
 */
package com.jalvavan.ota.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.jalvavan.ota.R;

/**
 * Owns the reminder notification channel (Android 8+) and builds notifications on it.
 */
public class NotificationUtils extends ContextWrapper {
    /**
     * Shared by the channel and every notification built here; a different id would create a
     * separate channel.
     */
    public static final String ANDROID_CHANNEL_ID = "com.jalvavan.ota.clock";

    private NotificationManager mManager;

    public NotificationUtils(Context base) {
        super(base);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannels() {
        // Creating an existing channel again only updates its name.
        NotificationChannel channel = new NotificationChannel(ANDROID_CHANNEL_ID,
                getString(R.string.clock), NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableVibration(true);
        // Lets the full notification show on the lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getManager().createNotificationChannel(channel);
    }

    private NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getAndroidChannelNotification(String title, String body) {
        // Returns the builder unbuilt so callers can add to it before build; auto-cancel removes
        // the notification when it is tapped.
        return new Notification.Builder(getApplicationContext(), ANDROID_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.mipmap.logo)
                .setAutoCancel(true);
    }
}
