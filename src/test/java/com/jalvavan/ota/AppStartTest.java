/*
 * Robolectric test that starts MainActivity from the package's launch intent. It checks that the
 * devices button starts BlueMainActivity and that the started screen has its found-device list. It
 * then checks that a User posted on the default EventBus with tag "gotoblue" starts
 * BlueMainActivity again.
 */
package com.jalvavan.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import com.jalvavan.ota.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;

/** The launcher screen's button opens the device list, and so does the "gotoblue" event. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensDeviceList() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalvavan.ota");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // getNextStartedActivity removes the intent it returns, so null here shows that setup
        // started nothing, and the later check sees only the start caused by the event.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        main.get().findViewById(R.id.btn_main_devices).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(BlueMainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<BlueMainActivity> blue = Robolectric.buildActivity(BlueMainActivity.class, next).setup();
        assertNotNull(blue.get().findViewById(R.id.buleconnectfind_recycler));

        EventBus.getDefault().post(new User("1"), "gotoblue");
        // Runs the main looper's queued work so the event has been handled before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BlueMainActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        blue.destroy();
        main.destroy();
    }
}
