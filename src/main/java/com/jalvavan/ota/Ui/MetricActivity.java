/*
 * Lets the user choose between two measurement systems and keeps the choice as the boolean "inch"
 * in the default MMKV store. initDatas checks the button that matches the stored value. setEvents
 * installs a listener that writes true or false whenever the checked button changes.
 */
package com.jalvavan.ota.Ui;

import android.os.Bundle;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavan.ota.R;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.tencent.mmkv.MMKV;

@Layout(R.layout.activity_metric)
public class MetricActivity extends BasesActivity {
    @BindView(R.id.rb_gong)
    RadioButton rbGong;
    @BindView(R.id.rb_ying)
    RadioButton rbYing;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar, true, "");
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        super.initDatas(parameter);

        // A missing key reads as false, so rbGong is checked on first use.
        if(MMKV.defaultMMKV().decodeBool("inch",false)){
            rbYing.setChecked(true);
        }else {
            rbGong.setChecked(true);
        }
    }

    @Override
    public void setEvents() {
        super.setEvents();
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button is found by its id in the activity's whole view tree, not
                // only inside the group.
                RadioButton rb = findViewById(checkedId);
                if (rb.isChecked()) {
                    Log.e("gogogo", "onCheckedChanged: "+rb.getText().toString() );
                    // The choice is decided by label text: only a button whose text equals the
                    // britishsystem string stores true, and any other checked button stores false.
                    if(rb.getText().toString().equals(getResources().getString(R.string.britishsystem))){
                        Log.e("gogogo", "onCheckedChanged: 1" );
                        MMKV.defaultMMKV().encode("inch", true);
                    }else {
                        Log.e("gogogo", "onCheckedChanged: 2" );
                        MMKV.defaultMMKV().encode("inch", false);
                    }
                }
            }
        });
    }
}
