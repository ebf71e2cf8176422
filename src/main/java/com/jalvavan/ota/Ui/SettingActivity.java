/*
 * Settings screen that loads two saved flags from the default MMKV store into its switches, saves
 * them again when the switches change, and opens sub-screens when rows are tapped. The views are
 * bound by SettingActivity_ViewBinding. The setup happens in the initViews and initDatas
 * overrides, and the change listeners are attached only after the saved states are applied. Both
 * clock switches read and write the single key "isclockopen". The desk switch opens a confirmation
 * dialog that can restart MainActivity in a fresh task and post a "gotoblue" event on the simple
 * EventBus.
 */
package com.jalvavan.ota.Ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvavan.ota.MainActivity;
import com.jalvavan.ota.R;
import com.jalvavan.ota.Utils.languagelib.MultiLanguageUtil;
import com.jalvavan.ota.entity.User;
import com.jalvavan.ota.wigest.SwitchButton;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.tencent.mmkv.MMKV;

import org.simple.eventbus.EventBus;


@Layout(R.layout.activity_setting)
public class SettingActivity extends BasesActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shows the "isconnectdesk" flag. A click listener drives it, not a checked-change listener,
     * and that listener decides whether the dialog appears.
     */
    @BindView(R.id.switch_blue)
    SwitchButton switchBlue;
    @BindView(R.id.ll_setting_connectdesk)
    RelativeLayout llSettingConnectdesk;
    /**
     * switchClock and switchClockmode both show and write "isclockopen", so toggling either one
     * changes how the other starts the next time this screen loads.
     */
    @BindView(R.id.switch_clock)
    SwitchButton switchClock;
    @BindView(R.id.ll_setting_clock)
    RelativeLayout llSettingClock;
    @BindView(R.id.ll_setting_lishifenxi)
    RelativeLayout llSettingLishifenxi;
    @BindView(R.id.ll_setting_zidingyi)
    RelativeLayout llSettingZidingyi;
    @BindView(R.id.ll_setting_langu)
    RelativeLayout llSettingLangu;
    @BindView(R.id.ll_setting_gongzhi)
    RelativeLayout llSettingGongzhi;
    @BindView(R.id.ll_setting_change)
    RelativeLayout llSettingChange;
    @BindView(R.id.ll_setting_shiyongshuom)
    RelativeLayout llSettingShiyongshuom;
    /**
     * Unlike switchClock, this switch also posts an EventBus event whenever it is toggled.
     */
    @BindView(R.id.switch_clockmode)
    SwitchButton switchClockmode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar, true, "");
        // DialogSettings.style is a static setting. Setting the iOS style here therefore also
        // applies to every dialog shown afterwards, not only to this screen's dialog.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
    }




    @Override
    public void initDatas(JumpParameter param) {
        super.initDatas(param);

        // Missing keys fall back to defaults. On a fresh store the desk switch starts on (true)
        // and both clock switches start off (false).
        Boolean isconnectdesk=MMKV.defaultMMKV().getBoolean("isconnectdesk",true);
           // Both clock switches take their state from the same stored flag, so they always start
           // in the same state.
           if(MMKV.defaultMMKV().getBoolean("isclockopen",false)){
               switchClock.setCheckbox(true);
               switchClockmode.setCheckbox(true);
           }else{
               switchClock.setCheckbox(false);//默认关闭
               switchClockmode.setCheckbox(false);
           }

           if (isconnectdesk){
               switchBlue.setChecked(true);
           }else {
               switchBlue.setChecked(false);
           }


        // Registered after the saved states are applied above, so restoring those states cannot
        // write back to MMKV or post events through these listeners.
        switchClock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only saves the flag. Unlike switchClockmode, it posts no EventBus event.
                if (isChecked){
                    //开启
                    MMKV.defaultMMKV().encode("isclockopen",true);

                }else {
                    //关闭
                    MMKV.defaultMMKV().encode("isclockopen",false);
                }
            }
        });

        // Writes the same "isclockopen" key and notifies subscribers by tag: "statechanged" when
        // turned on and "cancelclock" when turned off. The User("1") payload is identical in both
        // cases.
        switchClockmode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    //开启
                    MMKV.defaultMMKV().encode("isclockopen",true);
                    EventBus.getDefault().post(new User("1"),"statechanged");
                }else {
                    //关闭
                    MMKV.defaultMMKV().encode("isclockopen",false);
                    EventBus.getDefault().post(new User("1"),"cancelclock");
                }
            }
        });



        // Reads getCheckboxstate() itself on each click, so the branch taken depends on the
        // switch's state at the moment of the tap.
        switchBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this branch the switch only animates and "isconnectdesk" is stored as true.
                // No dialog is shown.
                if (switchBlue.getCheckboxstate()){//当前状态为开启,点击后,关闭
                    switchBlue.startAnimate();
                    MMKV.defaultMMKV().encode("isconnectdesk",true);
                }else {//当前为关闭,点击后开启
                    // The switch is set to checked before the dialog appears. It goes back to
                    // unchecked only if the cancel-side button below is chosen.
                    switchBlue.setChecked(true);

                    // The two dialog branches differ only in button orientation: vertical when the
                    // app's language locale reports "en", horizontal otherwise. Any change to the
                    // texts or handlers has to be made in both branches.
                    if (MultiLanguageUtil.getInstance().getLanguageLocale(SettingActivity.this).getLanguage().equals("en")){
                        MessageDialog.show(SettingActivity.this, getResources().getString(R.string.dddddddd), getResources().getString(R.string.dissj),getResources().getString(R.string.no),
                                getResources().getString(R.string.cancelconnectszz))
                                .setButtonOrientation(LinearLayout.VERTICAL)
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    // Returns without touching the switch, so choosing this button
                                    // leaves switchBlue checked and "isconnectdesk" unchanged.
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        //点击关闭
                                        return false;
                                    }
                                })
                                .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        // Unchecks and animates the switch, restarts MainActivity,
                                        // then posts "gotoblue". This path does not write
                                        // "isconnectdesk".
                                        switchBlue.setChecked(false);
                                        switchBlue.startAnimate();
                                        Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                                        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                                        // FLAG_ACTIVITY_NEW_TASK. The pair removes the task's
                                        // existing activities, including this screen, before
                                        // MainActivity starts.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK //清空任务栈,重新打开MainActivity
                                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        EventBus.getDefault().post(new User("1"),"gotoblue");//蓝牙连接断开
                                        return false;
                                    }
                                });
                    }else {
                        MessageDialog.show(SettingActivity.this, getResources().getString(R.string.dddddddd), getResources().getString(R.string.dissj),getResources().getString(R.string.no),
                                getResources().getString(R.string.cancelconnectszz))
                                .setButtonOrientation(LinearLayout.HORIZONTAL)
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        //点击关闭
                                        return false;
                                    }
                                })
                                .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        // Same steps as the vertical-dialog branch: uncheck,
                                        // animate, restart MainActivity in a cleared task, and
                                        // post "gotoblue".
                                        switchBlue.setChecked(false);
                                        switchBlue.startAnimate();
                                        Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK //清空任务栈,重新打开MainActivity
                                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        EventBus.getDefault().post(new User("1"),"gotoblue");//蓝牙连接断开
                                        return false;
                                    }
                                });

                    }
                }
            }
        });








    }

    /**
     * Adds nothing to the base behaviour; every listener on this screen is attached in initDatas
     * or by the binding class.
     */
    @Override
    public void setEvents() {
        super.setEvents();

    }


    /**
     * Receives clicks forwarded by SettingActivity_ViewBinding, which puts a debouncing listener
     * on each of these eight rows and passes the tapped view here.
     */
    @OnClick({R.id.ll_setting_connectdesk, R.id.ll_setting_change, R.id.ll_setting_clock, R.id.ll_setting_gongzhi, R.id.ll_setting_langu, R.id
            .ll_setting_lishifenxi, R.id.ll_setting_shiyongshuom, R.id.ll_setting_zidingyi})
    public void onViewClicked(View view) {
        // Dispatches on the view id to a screen opened through the base class's jump. Seven ids
        // have cases; any other id, such as ll_setting_connectdesk, matches none and the click
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_setting_change:
                jump(InfomationActivity.class);
                break;
            case R.id.ll_setting_clock:
             jump(ClockRingActivity.class);
                break;
            case R.id.ll_setting_lishifenxi:
                jump(PagerActivity.class);
                break;
            case R.id.ll_setting_zidingyi:
                jump(ModeActivity.class);
                break;
            case R.id.ll_setting_langu:
                jump(LanguageActivity.class);
                break;
            case R.id.ll_setting_gongzhi:
                jump(MetricActivity.class);
                break;
            case R.id.ll_setting_shiyongshuom:
                jump(InstructionsActivity.class);
                break;
        }
    }
}
