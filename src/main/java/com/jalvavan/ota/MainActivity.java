package com.jalvavan.ota;

import android.os.Bundle;
import android.view.View;

import com.jalvavan.ota.Ui.BasesActivity;
import com.jalvavan.ota.entity.User;
import com.kongzue.baseframework.interfaces.Layout;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Launcher and restart root (after a language change or a deliberate disconnect): its button opens
 * the device list.
 */
@Layout(R.layout.activity_main)
public class MainActivity extends BasesActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void setEvents() {
        super.setEvents();
        findViewById(R.id.btn_main_devices).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(BlueMainActivity.class);
            }
        });
    }

    // Posted when the desk was disconnected on purpose: back to the device list.
    @Subscriber(mode = ThreadMode.MAIN, tag = "gotoblue")
    private void gotoblue(User user) {
        jump(BlueMainActivity.class);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
