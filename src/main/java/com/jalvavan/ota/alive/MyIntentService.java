/*
 * Does no work of its own: each intent it handles is only passed to completeWakefulIntent, which
 * releases the wake lock MyWakefulReceiver took when it started this service.
 */
package com.jalvavan.ota.alive;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

public class MyIntentService extends IntentService {
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder;
    public static final int NOTIFICATION_ID = 1;

    public MyIntentService() {
        super("MyIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        MyWakefulReceiver.completeWakefulIntent(intent);
    }

}
