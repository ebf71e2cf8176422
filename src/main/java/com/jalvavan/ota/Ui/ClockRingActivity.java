package com.jalvavan.ota.Ui;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jalvavan.ota.R;
import com.jalvavan.ota.entity.User;
import com.jalvavan.ota.wigest.SwitchButton;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.tencent.mmkv.MMKV;

import org.simple.eventbus.EventBus;

/**
 * Reminder screen: switches reminders on or off and shows after how many minutes of sitting or
 * standing they ring (set by choosing a mode).
 */
@Layout(R.layout.activity_clock_ring)
public class ClockRingActivity extends BasesActivity {
    Toolbar toolbar;
    SwitchButton switchClockring;
    TextView tvClockringSit;
    TextView tvClockringStand;

    @Override
    public void initViews() {
        super.initViews();
        toolbar = findViewById(R.id.toolbar);
        switchClockring = findViewById(R.id.switch_clockring);
        tvClockringSit = findViewById(R.id.tv_clockring_sit);
        tvClockringStand = findViewById(R.id.tv_clockring_stand);
        initToolBar(toolbar, true, "");
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        super.initDatas(parameter);
        // Same keys and defaults as the reminder in StandUpActivity.
        boolean isclockopen = MMKV.defaultMMKV().getBoolean("isclockopen", false);
        int sitclocktime = MMKV.defaultMMKV().decodeInt("sitclocktime", 50);
        int standclocktime = MMKV.defaultMMKV().decodeInt("standclocktime", 10);
        String minute = getResources().getString(R.string.minute);
        tvClockringSit.setText(sitclocktime + minute);
        tvClockringStand.setText(standclocktime + minute);
        // Restored before the listener is attached, so this neither writes nor posts.
        switchClockring.setCheckbox(isclockopen);

        // As SettingActivity's switch_clockmode: tells the desk screen through the same tags.
        switchClockring.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    MMKV.defaultMMKV().encode("isclockopen",true);
                    EventBus.getDefault().post(new User("1"),"statechanged");
                }else {
                    MMKV.defaultMMKV().encode("isclockopen",false);
                    EventBus.getDefault().post(new User("1"),"cancelclock");
                }
            }
        });
    }
}
