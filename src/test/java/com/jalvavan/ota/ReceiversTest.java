/*
 * Robolectric tests that send broadcasts to two receivers and check what each leaves behind. The
 * alarm receiver must create the reminder channel and post exactly one notification on it with the
 * default sound. The wakeful receiver must start MyIntentService while holding a wake lock, and
 * running that service must release the lock.
 */
package com.jalvavan.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.jalvavan.ota.Utils.NotificationUtils;
import com.jalvavan.ota.alive.MyIntentService;
import com.jalvavan.ota.alive.MyWakefulReceiver;
import com.jalvavan.ota.test.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

/** The reminder notification receiver, and the wakeful receiver with its service. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    /**
     * Shared application: broadcasts are sent through it, and its shadow records the services it
     * starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void alarmPostsReminderOnItsChannel() {
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        // Broadcast delivery is queued on the main looper, so idling it runs the receiver before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel(NotificationUtils.ANDROID_CHANNEL_ID));
        // Exactly one is required, so a duplicate post fails here.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(NotificationUtils.ANDROID_CHANNEL_ID, n.getChannelId());
        // Compared with equals, so any other default flag added to the sound fails.
        assertEquals(Notification.DEFAULT_SOUND, n.defaults);
    }

    @Test
    public void wakefulReceiverStartsServiceThatReleasesTheLock() throws Exception {
        app.sendBroadcast(new Intent(app, MyWakefulReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyIntentService.class.getName(), started.getComponent().getClassName());
        // Takes the most recent wake lock created in the process, which is taken to be the
        // receiver's.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());

        Robolectric.buildService(MyIntentService.class, started).create().startCommand(0, 1);
        // Polls every 10 ms for up to 5000 ms, so a release that happens after startCommand
        // returns still passes; the assert below fails only if the lock is still held at the
        // deadline.
        long end = System.currentTimeMillis() + 5000;
        while (lock.isHeld() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertFalse(lock.isHeld());
    }
}
