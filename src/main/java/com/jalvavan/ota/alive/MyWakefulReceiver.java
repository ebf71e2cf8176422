/*
 * On every broadcast it receives, starts MyIntentService through startWakefulService, which holds
 * a wake lock until that service completes the same intent.
 */
package com.jalvavan.ota.alive;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class MyWakefulReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, MyIntentService.class);
        startWakefulService(context, service);
    }
}
