/*
 * Exercises the two repeat-click touch listeners and draws the desk and ruler views, each on a
 * plain Activity built for the test instance. The main looper's clock is advanced by idle, so
 * clicks the listeners schedule run only when the test lets time pass. Each listener must click
 * more than once during a 1200 ms hold and make no further click after release. A down followed at
 * once by a cancel must leave no click waiting.
 */
package com.jalvavan.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvavan.ota.Utils.ContinuousTouchListener;
import com.jalvavan.ota.Utils.ContinuousTouchdownListener;
import com.jalvavan.ota.wigest.DeskView;
import com.jalvavan.ota.wigest.RulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The touch helpers of the desk screen's up / down buttons, and its desk and ruler views. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /**
     * JUnit creates a new instance per test method, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        // The arguments are down time, event time, action, x, y and meta state, so the event lands
        // at (1, 1).
        MotionEvent e = MotionEvent.obtain(t, t, action, 1, 1, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // A held button clicks repeatedly; after release or cancel no queued or pending click runs.
    @Test
    public void heldButtonsClickNoMoreOnceReleasedOrCancelled() {
        LinearLayout root = new LinearLayout(activity);
        activity.setContentView(root);
        // Both listeners are given 500 and checked the same way, each on its own button with its
        // own counter.
        for (View.OnTouchListener listener : new View.OnTouchListener[]{
                new ContinuousTouchListener(500), new ContinuousTouchdownListener(500)}) {
            // A one-element array so the lambda can increment it.
            int[] clicks = {0};
            View button = new View(activity);
            root.addView(button, 50, 50);
            button.setOnClickListener(v -> clicks[0]++);
            button.setOnTouchListener(listener);

            touch(button, MotionEvent.ACTION_DOWN);
            idle(1200);
            touch(button, MotionEvent.ACTION_UP);
            // The count is taken after the up event, so a click made on release is included, and
            // the later idle must not raise it.
            int held = clicks[0];
            assertTrue(held > 1);
            idle(1200);
            assertEquals(held, clicks[0]);

            touch(button, MotionEvent.ACTION_DOWN);
            touch(button, MotionEvent.ACTION_CANCEL);
            // Any click made at down or at cancel is counted here; the check is only that nothing
            // runs later.
            int cancelled = clicks[0];
            idle(1200);
            assertEquals(cancelled, clicks[0]);
        }
    }

    @Test
    public void deskAndRulerBuiltInCodeDraw() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // The views are never laid out, and there are no assertions: the test passes if drawing
        // does not throw.
        new DeskView(activity).draw(canvas);
        new RulerView(activity).draw(canvas);
    }
}
