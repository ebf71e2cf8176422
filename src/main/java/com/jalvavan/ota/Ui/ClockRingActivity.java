package com.jalvavan.ota.Ui;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jalvavan.ota.R;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.tencent.mmkv.MMKV;

/**
 * Reminder screen: shows whether reminders are on and after how many minutes of sitting or
 * standing they ring (set by choosing a mode).
 */
@Layout(R.layout.activity_clock_ring)
public class ClockRingActivity extends BasesActivity {
    Toolbar toolbar;
    TextView tvClockringState;
    TextView tvClockringSit;
    TextView tvClockringStand;

    @Override
    public void initViews() {
        super.initViews();
        toolbar = findViewById(R.id.toolbar);
        tvClockringState = findViewById(R.id.tv_clockring_state);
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
        tvClockringState.setText(getResources().getString(isclockopen ? R.string.clockring_on : R.string.clockring_off));
        tvClockringSit.setText(sitclocktime + minute);
        tvClockringStand.setText(standclocktime + minute);
    }
}
