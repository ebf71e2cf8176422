/*
 * Touch listener for a button that repeats while held. Touch down marks the view pressed, posts
 * "down" on EventBus and schedules a long-click message 500 ms later on a main-thread Handler. If
 * performLongClick then returns false, a click chain starts that clicks every interval ms while
 * the view stays pressed. Release or cancel removes both message kinds, clears pressed state and
 * posts "stop". A release inside the view less than 500 ms after the down gives one click instead.
 */
package com.jalvavan.ota.Utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalvavan.ota.entity.User;

import org.simple.eventbus.EventBus;

public class ContinuousTouchdownListener implements View.OnTouchListener, Handler.Callback {

    private static final long LONG_CLICK_MILLIS = 500;
    private static final int WHAT_CLICK = 1;
    private static final int WHAT_LONG_CLICK = 2;

    private final Handler handler;
    /**
     * Delay in milliseconds between repeated clicks after the long press falls through.
     */
    private final long interval;

    /**
     * Time of the last ACTION_DOWN, read on ACTION_UP to tell a tap from a hold.
     */
    private long downTs;

    public ContinuousTouchdownListener(long interval) {
        this.interval = interval;
        // This listener is the handler's callback, so both message kinds come back through
        // handleMessage.
        handler = new Handler(Looper.getMainLooper(), this);
        //回调在主线程
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downTs = System.currentTimeMillis();
                v.setPressed(true);
                Message message = Message.obtain();
                message.obj = v;
                message.what = WHAT_LONG_CLICK;
                EventBus.getDefault().post(new User("only"),"down");
                // Removed on ACTION_UP or ACTION_CANCEL, so short presses never reach the long-click
                // path.
                handler.sendMessageDelayed(message, LONG_CLICK_MILLIS);

                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The pending long click and a queued repeat click are removed, and "stop" is
                // posted; a cancelled gesture ends the same way but never clicks.
                handler.removeMessages(WHAT_LONG_CLICK);
                handler.removeMessages(WHAT_CLICK);
                v.setPressed(false);
                EventBus.getDefault().post(new User("only"),"stop");
                // Example: down at t=1000 and up at t=1300 inside the view gives ts 300, so one
                // click. An up at t=1600 gives no click here, because the long-click message
                // already ran at 1500.
                if (action == MotionEvent.ACTION_UP && inView(x,y,v)) {
                    final long ts = System.currentTimeMillis() - downTs;
                    // a short press counts as a single click
                    if (ts < LONG_CLICK_MILLIS){
                        v.performClick();
                    }
                }
                break;
            default:
                // Any other action only clears pressed state, which is enough to end a running
                // repeat.
                v.setPressed(false);
                break;
        }
        // Always consuming the event keeps the view's own click detection from running, so clicks
        // come only from the performClick calls in this class.
        return true;
    }

    private boolean inView(float x, float y, View v) {
        // Coordinates are relative to the view. For example, a width of 100 accepts x from 0 up to
        // just under 100.
        return x >= 0 && x < v.getWidth() && y >= 0 && y < v.getHeight();
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == WHAT_CLICK) {
            View v = (View) msg.obj;
            v.performClick();
            // The click re-queues itself each interval while the view is pressed. ACTION_UP clears
            // pressed state and removes the queued message.
            if (v.isPressed()) {
                Message message = Message.obtain();
                message.what = msg.what;
                message.obj = msg.obj;
                handler.sendMessageDelayed(message, interval);
            }
        } else if (msg.what == WHAT_LONG_CLICK) {
            View v = (View) msg.obj;
            // A true return means a long-click listener handled the hold, so no repeat starts.
            // Otherwise the first repeat click is sent at once.
            if (!v.performLongClick()) {
                Message message = Message.obtain();
                message.what = WHAT_CLICK;
                message.obj = v;
                handler.sendMessage(message);
            }
        }
        return true;
    }

}
