package com.jalvavan.ota.Utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalvavan.ota.entity.User;

import org.simple.eventbus.EventBus;

/**
 * Clicks at once on press. After a 500 ms hold it fires a long click, or repeats clicks every
 * interval if that is unhandled, until release. Posts "up" on press and "stop" on release.
 */
public class ContinuousTouchListener implements View.OnTouchListener, Handler.Callback {

    private static final long LONG_CLICK_MILLIS = 500;
    private static final int WHAT_CLICK = 1;
    private static final int WHAT_LONG_CLICK = 2;

    private final Handler handler;
    private final long interval;

    public ContinuousTouchListener(long interval) {
        this.interval = interval;
        handler = new Handler(Looper.getMainLooper(), this);
        //回调在主线程
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                v.performClick();
                //点击事件
                Message message = Message.obtain();
                message.obj = v;
                message.what = WHAT_LONG_CLICK;
                // The delayed long-click check is removed on ACTION_UP or ACTION_CANCEL, so a
                // release before 500 ms never reaches it.
                handler.sendMessageDelayed(message, LONG_CLICK_MILLIS);
                EventBus.getDefault().post(new User("only"),"up");
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A cancelled gesture ends like a release: no pending long click or queued repeat
                // click runs after it, and "stop" is posted.
                handler.removeMessages(WHAT_LONG_CLICK);
                handler.removeMessages(WHAT_CLICK);
                v.setPressed(false);
                EventBus.getDefault().post(new User("only"),"stop");
                break;
            default:
                v.setPressed(false);
                break;
        }
        // Always consuming the event keeps the view's own click handling out. Clicks come only
        // from performClick here.
        return true;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == WHAT_CLICK) {
            View v = (View) msg.obj;
            v.performClick();
            // The chain continues only while the view stays pressed. Release or cancel also
            // removes the queued click.
            if (v.isPressed()) {
                Message message = Message.obtain();
                message.what = msg.what;
                message.obj = msg.obj;
                handler.sendMessageDelayed(message, interval);
            }
        } else if (msg.what == WHAT_LONG_CLICK) {
            View v = (View) msg.obj;
            // A handled long click stops here. Otherwise repeated clicks start immediately.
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
