/*
 * Drives a height-adjustable desk over Bluetooth LE and tracks how long the user sits and stands
 * each day. getjiexi parses the desk's height notifications and verticalRun animates them into
 * desknum. Two draggable markers on a ruler set the sit and stand preset heights, which
 * converbyteXOR turns into command frames. The preset nearer to desknum decides the posture, and
 * the statechanged event restarts both the per-second posture counter (startcount) and the
 * reminder timer that calls setclock. The static totals go to a greenDao HistoryBean row each
 * minute, on stop and at day rollover, while heights are kept in MMKV under the device MAC;
 * setEvents subscribes with UUIDs that initDatas loads through setuuid, and markers are placed
 * only once the window first gains focus and the ruler scale kedu is known.
 */
package com.jalvavan.ota.Ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvavan.ota.MainActivity;
import com.jalvavan.ota.MyApplication;
import com.jalvavan.ota.R;
import com.jalvavan.ota.Utils.AudioPlayer;
import com.jalvavan.ota.Utils.ContinuousTouchListener;
import com.jalvavan.ota.Utils.ContinuousTouchdownListener;
import com.jalvavan.ota.Utils.DateUtil;
import com.jalvavan.ota.Utils.DensityUtil;
import com.jalvavan.ota.Utils.ToastHelper;
import com.jalvavan.ota.Utils.languagelib.MultiLanguageUtil;
import com.jalvavan.ota.entity.DeviceModel;
import com.jalvavan.ota.entity.HistoryBean;
import com.jalvavan.ota.entity.User;
import com.jalvavan.ota.greenDao.db.DaoSession;
import com.jalvavan.ota.greenDao.db.HistoryBeanDao;
import com.jalvavan.ota.wigest.DeskView;
import com.jalvavan.ota.wigest.RulerView;
import com.google.android.material.appbar.AppBarLayout;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.Code;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.utils.BluetoothLog;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.query.QueryBuilder;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;
import static com.inuker.bluetooth.library.Constants.STATUS_CONNECTED;
import static com.inuker.bluetooth.library.Constants.STATUS_DISCONNECTED;

/**
 * Also the touch listener for the two preset markers: setEvents attaches onTouch to both, and
 * onTouch tells them apart by view id.
 */
@Layout(R.layout.activity_stand_up)
public class StandUpActivity extends BasesActivity implements View.OnTouchListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    //移动坐标
    int lastX, lastY, lastYy, lastXx;
    @BindView(R.id.al_ooooooooooooo)
    AppBarLayout alOoooooooooooo;
    @BindView(R.id.iv_standup_ruler)
    RulerView ivStandupRuler;
    @BindView(R.id.tv_standup_desktop)
    ImageView tvStandupDesktop;
    @BindView(R.id.iv_standup_deskconer)
    ImageView ivStandupDeskconer;
    @BindView(R.id.rl_standup_movestand)
    RelativeLayout rlStandupMovestand;
    @BindView(R.id.iv_standup_movestand)
    ImageView ivStandupMovestand;
    @BindView(R.id.tv_standup_blue)
    ImageView tvStandupBlue;
    @BindView(R.id.tv_standup_detail)
    ImageView tvStandupDetail;
    @BindView(R.id.tv_standup_settings)
    ImageView tvStandupSettings;
    @BindView(R.id.tv_standup_deskmiddle)
    ImageView tvStandupDeskmiddle;
    @BindView(R.id.deskview)
    DeskView deskview;
    @BindView(R.id.iv_standup_jiantou)
    TextView ivStandupJiantou;
    @BindView(R.id.vire_sf)
    ImageView vireSf;
    @BindView(R.id.rl_standup_movesit)
    RelativeLayout rlStandupMovesit;
    @BindView(R.id.iv_standup_movesit)
    ImageView ivStandupMovesit;
    @BindView(R.id.ll_setting_boomup)
    RelativeLayout llSettingBoomup;
    @BindView(R.id.ll_setting_boomdown)
    RelativeLayout llSettingBoomdown;
    @BindView(R.id.rl_standup_bommstand)
    RelativeLayout rlStandupBommstand;
    @BindView(R.id.rl_standup_bommsit)
    RelativeLayout rlStandupBommsit;
    @BindView(R.id.tv_standup_minruler)
    TextView tvStandupMinruler;
    @BindView(R.id.tv_standup_maxruler)
    TextView tvStandupMaxruler;
    @BindView(R.id.tv_standup_movestandnum)
    TextView tvStandupMovestandnum;
    @BindView(R.id.tv_standup_movesitnum)
    TextView tvStandupMovesitnum;
    @BindView(R.id.ll_standup_boom1)
    LinearLayout llStandupBoom1;
    @BindView(R.id.ll_standup_boom)
    LinearLayout llStandupBoom;

    int screenWidth;//设备屏幕的宽度
    int screenHeight;//设备的高度
    float sccendensity;//设备的density

    /**
     * Offset between the finger's raw Y and the marker's top margin, taken on ACTION_DOWN, one per
     * marker, so each drag keeps the point where the marker was grabbed.
     */
    private int stand_yDelta;//立姿移动的滑动距离
    private int sit_yDelta;//坐姿移动的滑动距离
    /**
     * Top margin of the sit marker at the moment a drag begins, recorded on ACTION_DOWN.
     */
    int lasttopmar;


    /**
     * Service and characteristic UUIDs for the connected device, filled by setuuid from the
     * DeviceModel row matching the MAC; they stay null when no row matches.
     */
    private UUID receive_characteristics_UUID, send_characteristics, SERVICE_UUID;
    BluetoothClient mClient;
    /**
     * Reacts to link changes for the saved MAC. On connect it records the flag in MMKV and
     * subscribes to height notifications again through notifys. On disconnect it stops the posture
     * counter so no time accrues offline, stops any ringing and switches the arrow to its off
     * image. It also saves the current height under the MAC key along with closetime, which
     * onResume uses to spot a day change while offline.
     */
    private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {

        @Override
        public void onConnectStatusChanged(String mac, int status) {
            if (status == STATUS_CONNECTED) {

                blueconnect = true;
                //保存蓝牙状态
                MMKV.defaultMMKV().encode("blueconnect", blueconnect);
                notifys();
            } else if (status == STATUS_DISCONNECTED) {
                if (mDisposablecount != null) {
                    mDisposablecount.dispose();
                    mDisposablecount = null;
                }
                if (AudioPlayer.getInstance(StandUpActivity.this) != null) {
                    AudioPlayer.getInstance(StandUpActivity.this).stop();//断开蓝牙的时候停止播放铃声
                }
                blueconnect = false;
                MMKV.defaultMMKV().encode("blueconnect", blueconnect);
                ivStandupJiantou.setBackground(getResources().getDrawable(R.mipmap.jiantouoff));
                //断开蓝牙的时候保存数据
                MMKV.defaultMMKV().encode(ConnectBluemac, desknum);
                MMKV.defaultMMKV().encode("closetime", System.currentTimeMillis());

            }
        }
    };


    private String ConnectBluename = "", ConnectBluemac = "";
    private boolean blueconnect = false;
    /**
     * Pixels per ruler unit, read from RulerView the first time the window gains focus; all
     * marker, drag and animation maths converts between pixels and heights through it.
     */
    float kedu;

    int count = 0;
    /**
     * Reminder timer state: timedis is the epoch second at the first tick and timedisnew the
     * seconds counted since then.
     */
    long timedis = 0;
    long timedisnew = 0;
    /**
     * Epoch-second origins chosen so that now minus the origin equals the running sit or stand
     * total; startcount uses them to catch up on seconds its ticks missed.
     */
    long timesitdis = 0;
    long timestanddis = 0;
    /**
     * Millisecond instant one second past DateUtil.gettodayMaxTime(); startcount rolls the day
     * over once the clock passes it.
     */
    long todaymax=0;
    /**
     * One SimpleDateFormat per thread, handed out by getDateFormat, because that class keeps
     * mutable state and must not be shared across threads.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();
    /**
     * Seconds spent sitting and standing today. They are static, so they outlive this activity
     * instance; updateTodayhistory reloads them from the database, getlastday zeroes them and
     * startcount adds to them from its own thread.
     */
    public static int totalsittime, totalstandtime = 0;

    /**
     * Besides toolbar setup, keeps the screen on for as long as this window is showing.
     */
    @Override
    public void initViews() {
        super.initViews();
        Log.e("zzz", "initViews: ");
        initToolBar(toolbar, false, "");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//界面保持常亮

    }

    /**
     * Catches a day change that happened while the desk was disconnected. When no closetime has
     * been saved the default is now, which counts as today, so nothing is rolled over.
     */
    @Override
    protected void onResume() {
        long closetime = MMKV.defaultMMKV().decodeLong("closetime", System.currentTimeMillis());
        // getlastday files the current totals as yesterday's record and zeroes them before today's
        // counting goes on.
        if (!blueconnect && !DateUtil.isTodayTimeByTime(closetime)) {//如果蓝牙未连接并且不是同一天 跨天保存数据
            getlastday();
        }

        super.onResume();
    }

    /**
     * Preset and current heights in ruler units, which are centimetres given the divide by 2.54
     * for inch display. The ruler spans rulerminnum to rulermaxnum, 40 to 150.
     */
    private int sitnum = 70;           //坐姿高度
    private int desknum = 60;
    private int standNum = 120;
    private int rulermaxnum = 150;
    private int rulerminnum = 40;
    /**
     * Last height string reported by the desk, in tenths of a ruler unit; "600" matches the
     * default desknum of 60. Notifications are compared against it so that unchanged readings do
     * not animate.
     */
    private String oldvalue = "600";


    /**
     * isclockopen is read once in initDatas, while statechanged reads the same MMKV key afresh
     * each time; remindtime is the reminder interval in minutes for the current posture.
     */
    private Boolean isclockopen = false;//保存提醒是否打开
    boolean inch = false;
    int remindtime = 0;

    /**
     * Pixel height of the action bar; it is subtracted from the screen height and added to every
     * marker top margin so that ruler positions line up below the toolbar.
     */
    int toolbarheight = 0;

    /**
     * Reads the saved device MAC and name, measures the screen, and registers the connection
     * listener and the minute receiver. The toolbar height has to be computed before screenHeight,
     * which subtracts it. setuuid must run here, before setEvents, because the notification
     * subscription there uses the UUIDs it loads.
     */
    @Override
    public void initDatas(JumpParameter parameter) {
        super.initDatas(parameter);
        EventBus.getDefault().register(this);//注册Eventbus


        toolbarheight = countToolBarHeight();
        mClient = new BluetoothClient(this);
        isclockopen = MMKV.defaultMMKV().getBoolean("isclockopen", false);
        ConnectBluemac = MMKV.defaultMMKV().decodeString("macadd", "");
        ConnectBluename = MMKV.defaultMMKV().decodeString("bluename", "");

        DisplayMetrics dm = getResources().getDisplayMetrics();//获取屏幕数据
        screenWidth = dm.widthPixels;
        sccendensity = dm.density;
        screenHeight = dm.heightPixels - toolbarheight;
        mClient.registerConnectStatusListener(ConnectBluemac, mBleConnectStatusListener);
        toolbarTitle.setText(ConnectBluename);
        setuuid(ConnectBluemac);//通过mac地址取出设备型号
        // The receiver registered here is unregistered in onDestroy, and each registration needs
        // that matching call.
        initTimePrompt();//每分钟保存今日数据

    }

    /**
     * Loads today's totals first, so the counter started later in onWindowFocusChanged resumes
     * from the stored values rather than from zero. It then wires the marker drag listener and the
     * height notifications.
     */
    @Override
    public void setEvents() {
        super.setEvents();
        updateTodayhistory();//进入初始化 今日数据

        rlStandupMovesit.setOnTouchListener(this);//坐姿的长按移动监听
        rlStandupMovestand.setOnTouchListener(this);//立姿的长按移动监听
        // getjiexi decodes each notification to a string. Strings containing E98 or E99 show fixed
        // labels, and any other string containing E shows the raw code; the tests run in that
        // order so the specific codes win. Otherwise the string is read as a height in tenths: for
        // payload "0725" getjiexi gives "725", and with oldvalue "600" verticalRun animates from
        // 60 to 72. A payload that is neither an E code nor digits makes Integer.parseInt throw.
        mClient.notify(ConnectBluemac, SERVICE_UUID, receive_characteristics_UUID, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                count++;
                if (service.toString().equals(SERVICE_UUID.toString()) &&
                        receive_characteristics_UUID.toString().equals(character.toString())) {

                    if (getjiexi(value).indexOf("E98") != -1) {

                        TipDialog.show(StandUpActivity.this, "RST", TipDialog.TYPE.ERROR);

                    } else if (getjiexi(value).indexOf("E99") != -1) {

                        TipDialog.show(StandUpActivity.this, "HOT", TipDialog.TYPE.ERROR);
                    } else if (getjiexi(value).indexOf("E") != -1) {

                        TipDialog.show(StandUpActivity.this, getjiexi(value), TipDialog.TYPE.ERROR);
                    } else {
                        if (!getjiexi(value).equals(oldvalue)) {
                            //首先移动
                            verticalRun(Integer.parseInt(oldvalue) / 10, Integer.parseInt(getjiexi(value)) / 10);
                            oldvalue = getjiexi(value);
                        }
                    }
                }
            }

            @Override
            public void onResponse(int code) {
            }
        });
        //长按增高监听
        ContinuousTouchListener continuousTouchListener = new ContinuousTouchListener(500);
        ContinuousTouchdownListener continuousTouchdownListener = new ContinuousTouchdownListener(500);

        llSettingBoomup.setOnTouchListener(continuousTouchListener);
        llSettingBoomdown.setOnTouchListener(continuousTouchdownListener);

    }

    /**
     * Preset buttons send the stored sit or stand height times 10, the tenths unit the desk
     * reports in, so standNum 120 goes out as 1200. Without a link, each of these buttons shows
     * the reconnect dialog instead. The detail and settings buttons navigate whatever the link
     * state.
     */
    @OnClick({R.id.ll_setting_boomup, R.id.ll_setting_boomdown, R.id.rl_standup_bommstand, R.id.rl_standup_bommsit, R.id.tv_standup_detail, R.id.tv_standup_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_setting_boomup:
                if (!blueconnect) {
                    ifdisconnect();
                }
                break;
            case R.id.ll_setting_boomdown:
                if (!blueconnect) {
                    ifdisconnect();
                }
                break;
            case R.id.rl_standup_bommstand://立姿调整数据监听
                if (!blueconnect) {
                    ifdisconnect();
                } else {
                    sendtobluetooth(converbyteXOR(standNum * 10));//单片机接收有一个数据的延迟，需要重复发送一次
                    sendtobluetooth(converbyteXOR(standNum * 10));
                }
                break;
            case R.id.rl_standup_bommsit://坐姿调整数据监听
                if (!blueconnect) {
                    ifdisconnect();
                } else {
                    sendtobluetooth(converbyteXOR(sitnum * 10));
                    sendtobluetooth(converbyteXOR(sitnum * 10));
                }


                break;
            case R.id.tv_standup_detail:
                jump(PagerActivity.class);//跳转数据
                break;
            case R.id.tv_standup_settings:
                jump(SettingActivity.class);//跳转提醒
                break;
        }
    }


    /**
     * Drags the sit and stand markers vertically. ACTION_DOWN stores the offset between the
     * finger's raw Y and the marker's top margin, so MOVE can set topMargin = Y - offset without
     * the marker jumping to the finger. MOVE clamps the margin, turns it into a height and shows
     * it; UP clamps again, applies the layout and posts statechanged. Returning true consumes
     * every event, which keeps MOVE and UP arriving after DOWN.
     */
    public boolean onTouch(View view, MotionEvent event) {
        RelativeLayout.LayoutParams layoutParams;

        switch (view.getId()) {

            case R.id.rl_standup_movesit:

                // Raw screen Y rather than view-relative Y, because the marker moves under the
                // finger and a view-relative Y would shift with it.
                final int Y = (int) event.getRawY();
                // 获取手指按下的事件
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        sit_yDelta = Y - layoutParams.topMargin;
                        lasttopmar = layoutParams.topMargin;//长按红色块的初始位置
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        lastYy = (int) event.getY();


                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        RelativeLayout.LayoutParams layoutParamss = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rlStandupMovestand.getLayoutParams();
                        // The height label is visible only while dragging and is hidden again on
                        // ACTION_UP.
                        tvStandupMovesitnum.setVisibility(View.VISIBLE);//显示数值


                        layoutParamss.topMargin = Y - sit_yDelta;//动态顶部高度为 手指Y减去距离
                        //不能低于标尺下限，也不能高过立姿红块
                        if (layoutParamss.topMargin > toolbarheight - distance + (rulermaxnum - rulerminnum - 10) * kedu) {
                            layoutParamss.topMargin = (int) (toolbarheight - distance + (rulermaxnum - rulerminnum - 10) * kedu);
                        }
                        if (layoutParamss.topMargin < layoutParams1.topMargin + standheight) {
                            layoutParamss.topMargin = layoutParams1.topMargin + standheight;
                        }

                        // Inverse of setweizhi's placement. With kedu 10, toolbarheight 150 and
                        // distance 45, a top margin of 905 gives (905 - 150 + 45) / 10 = 80;
                        // adding 0.95 truncates to 80, so sitnum = 150 - 80 = 70. The 0.95 lifts
                        // any row more than 0.05 past a whole number to the next one, so 80.1
                        // becomes 81 and height 69.
                        sitnum = rulermaxnum - (int) (((layoutParamss.topMargin - toolbarheight + distance) / kedu + 0.95f));
                        // Inch display uses one decimal: 70 becomes 70 / 2.54 = 27.56, shown as
                        // 27.6.
                        if (inch) {
                            DecimalFormat decimalFormat = new DecimalFormat("#.0");//保留1位小数
                            tvStandupMovesitnum.setText(decimalFormat.format((sitnum) / 2.54) + "");
                        } else {
                            tvStandupMovesitnum.setText(sitnum + "");

                        }
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        RelativeLayout.LayoutParams layoutParamss1 = (RelativeLayout.LayoutParams) rlStandupMovestand.getLayoutParams();
                        layoutParams.topMargin = Y - sit_yDelta;//动态顶部高度为 手指Y减去距离

                        // kedu * 100 is the same bound as in the MOVE step, since rulermaxnum -
                        // rulerminnum - 10 is 100, so the marker settles no lower than height 50.
                        // sitnum is not recomputed here and keeps the value from the last MOVE.
                        if (layoutParams.topMargin > toolbarheight + kedu * 100 - distance) {
                            layoutParams.topMargin = (int) (toolbarheight - distance + kedu * 100);
                        } else if (layoutParams.topMargin < layoutParamss1.topMargin + standheight) {
                            layoutParams.topMargin = layoutParamss1.topMargin + standheight;
                        }

                        view.setLayoutParams(layoutParams);
                        tvStandupMovesitnum.setVisibility(View.INVISIBLE);//隐藏数值

                        EventBus.getDefault().post(new User("1"), "statechanged");//每次松手保存一次当前的坐立姿态
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        break;
                }
                break;
            case R.id.rl_standup_movestand:

                final int standY = (int) event.getRawY();
                // 获取手指按下的事件
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        RelativeLayout.LayoutParams layoutParamsstand = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        stand_yDelta = standY - layoutParamsstand.topMargin;
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();

                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:

                        RelativeLayout.LayoutParams layoutParamsstanded = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        RelativeLayout.LayoutParams layoutParams1sit = (RelativeLayout.LayoutParams) rlStandupMovesit.getLayoutParams();

                        tvStandupMovestandnum.setVisibility(View.VISIBLE);//显示数值移动数值实时显示

                        layoutParamsstanded.topMargin = standY - stand_yDelta;//高度为 当前手指Y减去距离顶部距离
                        //不能高过标尺上限，也不能低于坐姿红块
                        if (layoutParamsstanded.topMargin < toolbarheight - distance + kedu * 10) {
                            layoutParamsstanded.topMargin = (int) (toolbarheight - distance + kedu * 10);
                        }
                        if (layoutParamsstanded.topMargin > layoutParams1sit.topMargin - standheight) {
                            layoutParamsstanded.topMargin = layoutParams1sit.topMargin - standheight;
                        }
                        // Same margin-to-height conversion as for sitnum, applied to the stand
                        // marker.
                        standNum = rulermaxnum - (int) (((layoutParamsstanded.topMargin - toolbarheight + distance) / kedu + 0.95f));
                        if (inch) {
                            DecimalFormat decimalFormat = new DecimalFormat("#.0");//保留1位小数
                            tvStandupMovestandnum.setText(decimalFormat.format(standNum / 2.54) + "");
                        } else {
                            tvStandupMovestandnum.setText(standNum + "");

                        }
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        RelativeLayout.LayoutParams layoutParamss = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rlStandupMovesit.getLayoutParams();
                        layoutParamss.topMargin = standY - stand_yDelta;

                        // Same clamps as MOVE, checked in the opposite order; as with sit,
                        // standNum keeps the value computed during the last MOVE.
                        if (layoutParamss.topMargin > layoutParams1.topMargin - standheight) {
                            layoutParamss.topMargin = layoutParams1.topMargin - standheight;
                        } else if (layoutParamss.topMargin < toolbarheight - distance + kedu * 10) {
                            layoutParamss.topMargin = (int) (toolbarheight - distance + kedu * 10);
                        }


                        tvStandupMovestandnum.setVisibility(View.INVISIBLE);//隐藏数值
                        view.setLayoutParams(layoutParamss);
                        EventBus.getDefault().post(new User("1"), "statechanged");//每次松手保存一次当前的坐立姿态
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        break;
                }
                break;
        }
        return true;

    }


    /**
     * Writes today's totals to the history table and stamps closetime, so onResume can tell
     * whether a day passed while the activity was hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        chaxun();
        MMKV.defaultMMKV().encode("closetime", System.currentTimeMillis());

    }


    /**
     * Saves the current and preset heights under the MAC key and its "stand" and "sit" suffixes,
     * which onWindowFocusChanged and setweizhi read back next time. It then releases what
     * initDatas and the timers set up: the connection listener, the EventBus registration, the
     * minute receiver, both timers, any playing ringtone and the BLE link.
     */
    @Override
    protected void onDestroy() {
        MMKV.defaultMMKV().encode(ConnectBluemac, desknum);//退出前保存高度
        MMKV.defaultMMKV().encode(ConnectBluemac + "stand", standNum);//退出前保存立姿高度
        MMKV.defaultMMKV().encode(ConnectBluemac + "sit", sitnum);//退出前保存坐姿高度

        mClient.unregisterConnectStatusListener(ConnectBluemac, mBleConnectStatusListener);
        EventBus.getDefault().unregister(this);//取消注册Eventbus
        unregisterReceiver(mTimeReceiver);


        if (mDisposablecount != null) {
            mDisposablecount.dispose();
            mDisposablecount = null;
        }

        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }

        if (AudioPlayer.getInstance(this) != null) {
            AudioPlayer.getInstance(this).stop();//停止播放铃声
        }
        mClient.disconnect(ConnectBluemac);


        super.onDestroy();
    }

    /**
     * Handles the "update" event on the main thread. The name "plus" raises desknum by one and any
     * other name lowers it, with no range check. Only the local display changes; nothing is sent
     * to the desk.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update")
    private void updateunrads(User user) {
        if (user.name.equals("plus")) {
            desknum += 1;
            deskview.setdesknum(desknum);
            ivStandupJiantou.setText(desknum + "");

        } else {
            desknum -= 1;
            deskview.setdesknum(desknum);
            ivStandupJiantou.setText(desknum + "");
        }

    }

    /**
     * The stop, down and up events arrive on a background thread and are relayed as BLE writes.
     * Each command frame is written twice, matching the repeat used for the preset heights.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "stop")
    private void updateunrad(User user) {

        Log.e("gogogo", "收到stop消息");
        stopdesk();
        stopdesk();
    }

    @Subscriber(mode = ThreadMode.ASYNC, tag = "down")
    private void downs(User user) {
        Log.e("gogogo", "收到down消息");
        downdesk();
        downdesk();
    }

    @Subscriber(mode = ThreadMode.ASYNC, tag = "up")
    private void ups(User user) {
        Log.e("gogogo", "收到up消息");
        uptodesk();
        uptodesk();
    }

    /**
     * Sets the displayed height from the event's name, which must be a whole number in ruler
     * units; anything else makes parseInt throw before desknum changes. Inch mode shows one
     * decimal, so 60 reads 23.6.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "settextszzz")
    private void settext(User user) {
        deskview.setdesknum(Integer.parseInt(user.name));
        desknum = Integer.parseInt(user.name);
        if (inch) {//英制显示
            DecimalFormat decimalFormat = new DecimalFormat("#.0");//保留1位小数
            ivStandupJiantou.setText(decimalFormat.format(Integer.parseInt(user.name) / 2.54) + "");

        } else {
            ivStandupJiantou.setText(user.name);
        }

    }

    // After today's records are deleted the count starts again from zero; otherwise the catch-up
    // in startcount would add the deleted time back.
    @Subscriber(mode = ThreadMode.MAIN, tag = "updateday")
    private void restartcount(User user) {
        startcount(findstatesitorstand());
    }

    //时间提醒计时
    Disposable mDisposable = null;
    Disposable mDisposablecount = null;


    //取消提醒计时
    @Subscriber(mode = ThreadMode.ASYNC, tag = "cancelclock")
    private void cancelclock(User user) {
        Log.e("gogogo", "cancelclock: ");

        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    //坐立姿改变的时候给时间提醒重新计时
    @Subscriber(mode = ThreadMode.ASYNC, tag = "statechanged")
    private synchronized void statechanged(User user) {
        user.setName(findstatesitorstand());
        startcount(findstatesitorstand());
        MMKV.defaultMMKV().encode("servicestate", findstatesitorstand());//坐立姿改变的时候先写入mmkv便于app再次进入的坐立姿数据保存
        boolean isclockring = MMKV.defaultMMKV().getBoolean("isclockopen", false);//获取当前铃声提醒是否打开
        if (isclockring) {
            if (mDisposable != null) {
                mDisposable.dispose();
                mDisposable = null;
            }
            //读取铃声提醒的设置时间分钟单位
            if (user.name.equals("sit")) {
                // The defaults are 50 minutes for sitting and 10 for standing.
                remindtime = MMKV.defaultMMKV().decodeInt("sitclocktime", 50);
            } else {
                remindtime = MMKV.defaultMMKV().decodeInt("standclocktime", 10);
            }

            Log.i("remindtime", "-------" + remindtime);

            // Ticks every second on the main thread, where setclock must show its dialogs.
            mDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long time) throws Exception {

                            isalreadyring = false;
                            if (time == 0) {
                                //进入界面计算此时的时间戳
                                timedis = System.currentTimeMillis() / 1000;
                                timedisnew = -1;
                            }
                            timedisnew += 1;//每秒自身自增
                            // Catch-up: when the wall clock is three or more seconds ahead of the
                            // counted seconds, for example after ticks were held back, the count
                            // jumps to the real elapsed time.
                            if (System.currentTimeMillis() / 1000 - timedisnew >= timedis + 3) {
                                timedisnew = (System.currentTimeMillis() / 1000 - timedis);
                            }
                            //取出进入 state时的累积时间
                            int mibu = MMKV.defaultMMKV().decodeInt("mibu", 0);
                            // Rings when the elapsed seconds reach a whole multiple of the
                            // interval, so remindtime 50 rings at 3000, 6000 and so on. The
                            // timedisnew != 0 test keeps the first tick from ringing.
                            if (timedisnew != 0 && timedisnew % (remindtime * 60) == 0 && isclockring) {
                                setclock(user);
                            }
                            // Compares how many whole intervals timedisnew and mibu each hold,
                            // where mibu is the value stored at the end of each tick. This rings
                            // when a catch-up jump crosses an interval boundary without landing on
                            // it, such as 598 to 603 with a 600 s interval. isalreadyring is
                            // cleared at the start of each tick and set by setclock, so a single
                            // tick rings at most once.
                            if ((int) (timedisnew / (remindtime * 60)) - (int) (mibu / (remindtime * 60)) >= 1 && isclockring && !isalreadyring) {
                                setclock(user);
                            }
                            MMKV.defaultMMKV().encode("mibu", timedisnew);

                        }
                    });
        }


    }

    /**
     * Fallback sizes in pixels, replaced by the measured marker heights in onWindowFocusChanged.
     * standheight is also the minimum gap kept between the two markers.
     */
    private int standheight = 100;//立姿红块的高度
    private int sitheight = 100;//坐姿红块的高度
    /**
     * Roughly half a marker height, subtracted from each marker's top margin; it is recomputed
     * from the measured marker on every focus gain.
     */
    private int distance = 75;//拖动偏差值
    /**
     * Set by setweizhi, so the one-time setup in onWindowFocusChanged runs only once.
     */
    private boolean issetweizhi = false;

    /**
     * Posts the reminder notification for the posture in user.name; a null user posts nothing.
     * Tapping it brings this activity forward and reuses the instance when it is already on top
     * (SINGLE_TOP). On Android 8 and later the "default" channel is created first, which is needed
     * there for the notification to show; creating an existing channel again is allowed.
     */
    public void sendNotification(User user) {
        if (user == null) {
            return;
        }

        // 点击 Notification 后进入的 Activity
        Intent intent = new Intent(this, StandUpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, flag);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android 8 以上要渠道 ID
            String channelId = "default";
            NotificationChannel channel = new NotificationChannel(channelId, getResources().getString(R.string.clock), NotificationManager.IMPORTANCE_DEFAULT);
            //锁屏状态下不显示通知
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

            channel.setBypassDnd(true);//允许绕过请勿打扰模式
            manager.createNotificationChannel(channel);

        }
        if (user.name.equals("sit")) {
            builder.setSmallIcon(R.mipmap.logo);
            builder.setContentTitle(getResources().getString(R.string.longsit));
            builder.setContentText(getResources().getString(R.string.longsitclock)).setAutoCancel(true);
        } else {
            builder.setSmallIcon(R.mipmap.logo);
            builder.setContentTitle(getResources().getString(R.string.longstand));
            builder.setContentText(getResources().getString(R.string.longstandclock)).setAutoCancel(true);
        }
        builder.setOnlyAlertOnce(true);//只弹出一次铃声
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setContentIntent(contentIntent);//设置PendingIntent
        builder.setDeleteIntent(PendingIntent.getBroadcast(this, 0, new Intent("action.ezy.demo.notification"), 0));//设置通知删除事件
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo));//设置大图标
        final Notification notification = builder.build();
        // FLAG_INSISTENT makes the sound repeat until the notification is cancelled or the shade
        // is opened. The fixed id 1 means each new reminder replaces the previous one.
        notification.flags |= Notification.FLAG_INSISTENT;//通知声音持续重复
        manager.notify(1, notification);
    }


    boolean isalreadyring = false;//是否已经响铃

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * Runs on every focus gain, including after rotation. Marker sizes and the unit labels are
     * refreshed each time, so a unit change made in settings shows on return. The block guarded by
     * issetweizhi runs once, because kedu and the marker layout are only measurable after layout
     * and the counter is not restarted on every focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        //屏幕翻转后 这里会再次执行
        if (hasFocus) {
            RelativeLayout.LayoutParams layoutParamsstanded = (RelativeLayout.LayoutParams) rlStandupMovestand.getLayoutParams();
            standheight = layoutParamsstanded.height;
            RelativeLayout.LayoutParams layoutParamsstandedSIT = (RelativeLayout.LayoutParams) rlStandupMovesit.getLayoutParams();
            sitheight = layoutParamsstandedSIT.height;
            // A 100 px marker at density 2 gives (100 - 2) / 2 = 49.
            distance = (int) ((layoutParamsstanded.height - sccendensity) / 2);

            if (!issetweizhi) {
                kedu = ivStandupRuler.getkedu();
                deskview.setdeskkedu(kedu);//为了设置用户数值的定点字体
                setweizhi();
                // Restores the last height saved for this MAC, or 60 if there is none, and primes
                // oldvalue in tenths (60 gives "600"), so the first notification animates from the
                // saved height.
                int num = MMKV.defaultMMKV().decodeInt(ConnectBluemac, 60);
                deskview.setdesknum(num);
                desknum = num;
                oldvalue = desknum * 10 + "";
                // Counting starts only after the heights are restored, because findstatesitorstand
                // compares desknum with the presets.
                startcount(findstatesitorstand());//软件一启动就开启计数

            }

            Boolean isinch = MMKV.defaultMMKV().decodeBool("inch", false);
            inch = isinch;
            if (isinch) {
                // The ruler ends of 40 and 150 expressed in inches: 40 / 2.54 = 15.7 and 150 /
                // 2.54 = 59.1.
                tvStandupMinruler.setText("15.7in");
                tvStandupMaxruler.setText("59.1in");
                DecimalFormat decimalFormat = new DecimalFormat("#.0");//保留1位小数
                ivStandupJiantou.setText(decimalFormat.format(desknum / 2.54) + "");

            } else {
                tvStandupMinruler.setText(rulerminnum + getResources().getString(R.string.gongfen));
                tvStandupMaxruler.setText(rulermaxnum + getResources().getString(R.string.gongfen));
                ivStandupJiantou.setText(desknum + "");

            }

            //进入界面时停止铃声
            if (AudioPlayer.getInstance(this) != null) {
                AudioPlayer.getInstance(this).stop();//停止播放铃声
            }

        }

    }

    //上升桌子
    public void uptodesk() {
        byte[] data = new byte[5];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0x00;
        data[2] = (byte) 0x20;
        data[3] = (byte) 0xDF;
        data[4] = (byte) 0xFF;

        mClient.write(ConnectBluemac, SERVICE_UUID, send_characteristics, data, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (code == REQUEST_SUCCESS) {
                    BluetoothLog.e("发送成功");
                } else {
                    BluetoothLog.e("" + code);
                }

            }
        });


    }

    //下降桌子
    public void downdesk() {
        byte[] data = new byte[5];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0x00;
        data[2] = (byte) 0x40;
        data[3] = (byte) 0xBF;
        data[4] = (byte) 0xFF;
        mClient.write(ConnectBluemac, SERVICE_UUID, send_characteristics, data, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (code == REQUEST_SUCCESS) {
                    BluetoothLog.e("发送成功");
                } else {
                    BluetoothLog.e("" + code);
                }

            }
        });
    }

    //停止当前操作
    public void stopdesk() {
        byte[] data = new byte[5];
        data[0] = (byte) 0xA5;
        data[1] = (byte) 0x00;
        data[2] = (byte) 0x00;
        data[3] = (byte) 0xFF;
        data[4] = (byte) 0xFF;
        mClient.write(ConnectBluemac, SERVICE_UUID, send_characteristics, data, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (code == REQUEST_SUCCESS) {
                    BluetoothLog.e("发送成功");
                } else {
                    BluetoothLog.e("" + code);
                }

            }
        });
    }


    //根据当前高度离坐姿和立姿哪个更近判断坐立姿态
    public String findstatesitorstand() {
        int distancesit = Math.abs(sitnum - desknum);
        int distancestand = Math.abs(standNum - desknum);
        if (distancesit <= distancestand) {
            return "sit";
        } else {
            return "stand";
        }
    }

    /**
     * XORs all bytes, each sign-extended to int first, so any byte at 0x80 or above sets the upper
     * 24 bits; for example 0x01 ^ 0x04 ^ 0xB0 is 0xFFFFFFB5. Null or empty input returns 0.
     */
    public int encryptXOR(byte[] source) {
        if (source == null) {
            return 0;
        }
        int result = 0;
        for (byte b : source) {
            result ^= b;
        }
        return result;
    }

    //生成带异或校验位的高度指令
    public byte[] converbyteXOR(int num) {
        // out[3] and out[4] take the height and out[7] the check byte. out[5] and out[6] stay zero
        // but still enter the check byte.
        byte[] out = {(byte) 0xA6, (byte) 0xA8, (byte) 0x01, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0xFF};


        // Worked example: num 1200 gives hex "4b0", which is padded to "04b0", so out[3] = 0x04
        // and out[4] = 0xB0. The check byte is 0x01 ^ 0x04 ^ 0xB0 = 0xB5. num must lie between
        // 0x100 and 0xFFFF. Below that, bytes[1] is out of range. Above it, only the first two bytes
        // reach the frame.
        String hex = Integer.toHexString(num);
        int length = hex.length();
        // Pads to an even length because HexString2Bytes pairs characters into bytes.
        if (length % 2 != 0) {
            hex = "0" + hex;
            length++;
        }
        byte[] bytes = HexString2Bytes(hex);
        out[3] = bytes[0];
        out[4] = bytes[1];

        int xor = encryptXOR(new byte[]{out[2], out[3], out[4], out[5], out[6]});
        String jiaoyanhex = Integer.toHexString(xor);
        byte[] checkBytes;
        // Handles three shapes of hex string. A sign-extended negative XOR such as ffffffb5 keeps
        // its last two digits, B5; a one-digit value such as 5 becomes 05; two digits are used as
        // they are.
        if (jiaoyanhex.length() > 2) {
            checkBytes = HexString2Bytes(jiaoyanhex.substring(jiaoyanhex.length() - 2, jiaoyanhex.length()).toUpperCase());
        } else if (jiaoyanhex.length() <= 1) {
            checkBytes = HexString2Bytes("0" + jiaoyanhex);
        } else {
            checkBytes = HexString2Bytes(jiaoyanhex);
        }
        //校验位
        out[7] = checkBytes[0];


        return out;

    }

    /**
     * 十六进制字符串转字节数组
     *
     * @param src 十六进制字符串
     */
    public static byte[] HexString2Bytes(String src) {

        if (src != null && src.length() != 0) {
            byte[] ret = new byte[src.length() / 2];
            byte[] tmp = src.getBytes();
            for (int i = 0; i < tmp.length / 2; ++i) {
                ret[i] = uniteBytes(tmp[i * 2], tmp[i * 2 + 1]);
            }
            return ret;
        } else {
            return null;
        }
    }

    /**
     * 两个十六进制字符合成一个字节
     */
    public static byte uniteBytes(byte src0, byte src1) {
        byte ret = (byte) (Byte.decode("0x" + new String(new byte[]{src0})).byteValue() << 4);
        return (byte) (ret ^ Byte.decode("0x" + new String(new byte[]{src1})).byteValue());
    }

    /**
     * 字节数组转十六进制字符串
     *
     * @param b 字节数组
     */
    public static String Bytes2HexString(byte[] b) {
        String hexstr = "";
        for (int n = 0; n < b.length; n++) {
            String stmp = Integer.toHexString(b[n] & 0xFF);
            if (stmp.length() == 1) {
                stmp = "0" + stmp;
            }
            hexstr += " 0x" + stmp.toUpperCase();
        }
        return hexstr;
    }

    /**
     * 通过蓝牙发送数据
     */
    public void sendtobluetooth(byte[] value) {

        mClient.write(ConnectBluemac, SERVICE_UUID, send_characteristics, value, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (code == REQUEST_SUCCESS) {
                    BluetoothLog.e("发送成功");
                } else {
                    BluetoothLog.e("" + code);
                }

            }
        });


    }

    /**
     * Decodes the payload bytes with the platform charset and strips only one leading '0', so
     * "0725" becomes "725" and "0072" becomes "072". An empty payload makes substring(0, 1) throw.
     */
    public String getjiexi(byte[] value) {
        //去掉开头的0
        String string = new String(value);
        String substring = string.substring(0, 1);
        if (substring.equals("0")) {
            return string.substring(1, string.length());
        } else {

            return string;
        }
    }

    /**
     * 提醒：点亮屏幕、发通知、响铃并弹窗
     */

    public void setclock(User user) {
        wakeUpAndUnlock(this);//点亮屏幕
        sendNotification(user);

        AudioPlayer.getInstance(this).playRaw(R.raw.music, false, true);
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        if (user.name.equals("sit")) {
            MessageDialog.reset();
            MessageDialog.show(this, getResources().getString(R.string.longsit), getResources().getString(R.string.longsitclock), getResources().getString(R.string.sure))
                    .setCancelable(false)
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            AudioPlayer.getInstance(StandUpActivity.this).stop();//停止播放铃声
                            return false;
                        }
                    });

        } else {
            MessageDialog.reset();
            MessageDialog.show(this, getResources().getString(R.string.longstand), getResources().getString(R.string.longstandclock), getResources().getString(R.string.sure))
                    .setCancelable(false)
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            AudioPlayer.getInstance(StandUpActivity.this).stop();//停止播放铃声
                            return false;
                        }
                    });
        }
        isalreadyring = true;//让重要的通知只响一次
    }

    /**
     * Loads the service and characteristic UUIDs from the first DeviceModel row whose macaddress
     * matches. blueconnect is set by whether such a row exists, not by the link state. When there
     * is no row, a toast shows and the UUIDs stay null.
     */
    public void setuuid(String mac) {
        List<DeviceModel> data = ((MyApplication) this.getApplication()).getDaoSession()
                .queryRaw(DeviceModel.class, " where macaddress = ?", mac);
        if (data != null && data.size() > 0) {
            receive_characteristics_UUID = UUID.fromString(data.get(0).getRecharacteristicsid());
            send_characteristics = UUID.fromString(data.get(0).getSendcharacteristicsid());
            SERVICE_UUID = UUID.fromString(data.get(0).getServiceid());

            blueconnect = true;
        } else {
            Toast.makeText(this, "ERROR", Toast.LENGTH_SHORT).show();
            blueconnect = false;
        }


    }

    /**
     * 唤醒手机屏幕并解锁
     *
     * @param context
     */
    public static void wakeUpAndUnlock(Context context) {
        // 屏锁管理器
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        kl.disableKeyguard();
        // 获取电源管理器对象
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
        // 点亮屏幕
        wl.acquire(1000);
        wl.release();
    }

    /**
     * Places both markers from the presets saved for this MAC, 120 and 70 by default, using top =
     * kedu * (rulermaxnum - height) + toolbarheight - distance, rounded by adding 0.5. With kedu
     * 10, toolbarheight 150 and distance 45, sit 70 gives 800 + 105 = 905. It needs kedu, and it
     * is called only from the focus handler.
     */
    public void setweizhi() {
        standNum = MMKV.defaultMMKV().decodeInt(ConnectBluemac + "stand", 120);
        sitnum = MMKV.defaultMMKV().decodeInt(ConnectBluemac + "sit", 70);
        //立姿
        RelativeLayout.LayoutParams layoutstand = (RelativeLayout.LayoutParams) rlStandupMovestand.getLayoutParams();
        layoutstand.topMargin = (int) (0.5f + kedu * (rulermaxnum - standNum) + (toolbarheight - distance));
        rlStandupMovestand.setLayoutParams(layoutstand);
        //坐姿
        RelativeLayout.LayoutParams layoutsit = (RelativeLayout.LayoutParams) rlStandupMovesit.getLayoutParams();
        layoutsit.topMargin = (int) (0.5f + kedu * (rulermaxnum - sitnum) + (toolbarheight - distance));
        rlStandupMovesit.setLayoutParams(layoutsit);

        issetweizhi = true;
    }

    /**
     * Counts seconds for one posture on a new thread each second, replacing any earlier counter.
     * It is synchronized because statechanged calls it off the main thread, while the focus
     * handler and restartcount call it on the main thread. The state string is fixed for the life
     * of the subscription, so every posture change must call startcount again.
     */
    public synchronized void startcount(String state) {

        if (mDisposablecount != null) {
            mDisposablecount.dispose();
            mDisposablecount = null;
        }

        mDisposablecount = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(Schedulers.newThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        if (time == 0) {
                            //进入界面计算此时的时间戳
                            timesitdis = System.currentTimeMillis() / 1000 - totalsittime;//sit
                            timestanddis = System.currentTimeMillis() / 1000 - totalstandtime;//stand
                            todaymax=DateUtil.gettodayMaxTime()+1000;

                        }
                        if (state.equals("sit")) {
                            totalsittime += 1;
                            if (System.currentTimeMillis() / 1000 - totalsittime > timesitdis) {
                                totalsittime = (int) (System.currentTimeMillis() / 1000 - timesitdis);

                            }
                            // Once the clock passes the end of the day, getlastday files the
                            // totals as yesterday's and zeroes them. The origins and the day limit
                            // are then reset, so the catch-up does not pull yesterday's seconds
                            // back in.
                            if(System.currentTimeMillis()>todaymax){
                                getlastday();

                                //跨天后重新计算时间戳
                                timesitdis = System.currentTimeMillis() / 1000 - totalsittime;//sit
                                timestanddis = System.currentTimeMillis() / 1000 - totalstandtime;//stand
                                todaymax=DateUtil.gettodayMaxTime()+1000;


                            }


                        } else {
                            totalstandtime += 1;
                            if (System.currentTimeMillis() / 1000 - totalstandtime > timestanddis) {
                                totalstandtime = (int) (System.currentTimeMillis() / 1000 - timestanddis);
                            }


                            // Same day rollover as in the sit branch.
                            if(System.currentTimeMillis()>todaymax){
                                getlastday();

                                //跨天后重新计算时间戳
                                timesitdis = System.currentTimeMillis() / 1000 - totalsittime;//sit
                                timestanddis = System.currentTimeMillis() / 1000 - totalstandtime;//stand
                                todaymax=DateUtil.gettodayMaxTime()+1000;


                            }

                        }

                    }
                });


    }

    /**
     * 每个线程复用一个日期格式
     */
    public static SimpleDateFormat getDateFormat() {
        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }


    //每分钟的时间广播
    private BroadcastReceiver mTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            long oldtime = MMKV.defaultMMKV().decodeLong("oldtime", 1704078000000L);
            chaxun();//每分钟存值

            if ((hour == 0 || hour == 24) && !DateUtil.isTodayTimeByTime(oldtime)) {
                MMKV.defaultMMKV().encode("oldtime", System.currentTimeMillis());//先更新时间
                getlastday();

            }
        }
    };

    private void initTimePrompt() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(mTimeReceiver, filter);
    }

    /**
     * Files the running totals as yesterday's record. The first row in DateUtil's yesterday range,
     * oldest first, is updated; when there is none, a row stamped with yesterday is inserted. The
     * totals are then zeroed for the new day.
     */
    public void getlastday() {

        long lastdaymin = DateUtil.getlastdaymin();
        long lastdaymax = DateUtil.getlastdaymax();
        DaoSession daoSession = ((MyApplication) this.getApplication()).getDaoSession();

        QueryBuilder<HistoryBean> builder = daoSession.queryBuilder(HistoryBean.class);
        //昨天的日期
        Calendar yesterday = Calendar.getInstance();
        // Calendar.set keeps the current time of day and only moves the date back by one. Day 0 of
        // a month is accepted and becomes the last day of the previous month, because Calendar is
        // lenient by default.
        yesterday.set(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH) - 1);

        List<HistoryBean> list = builder.where(HistoryBeanDao.Properties.Historytime.ge(lastdaymin)).where(HistoryBeanDao.Properties.Historytime.le(lastdaymax)).orderAsc(HistoryBeanDao.Properties.Historytime).list();


        if (list == null || list.size() == 0) {

            //存入第一条数据
            insertfenxidao(yesterday.getTimeInMillis());

        } else {

            //已有昨天的数据就更新
            update(list.get(0).getHistorytime(), yesterday.getTimeInMillis());

        }
        totalsittime = 0;
        totalstandtime = 0;
        MMKV.defaultMMKV().encode("oldtime", System.currentTimeMillis());//day rolled over: the time tick must not roll it again
    }

    /**
     * Inserts a history row holding the running totals in seconds and a calorie estimate.
     */
    public void insertfenxidao(long historytime) {
        DaoSession daoSession = ((MyApplication) this.getApplication()).getDaoSession();
        HistoryBean historyBean = new HistoryBean();
        historyBean.setHistorytime(historytime);
        historyBean.setSittime(totalsittime);
        historyBean.setStandtime(totalstandtime);
        //用以录制卡路里，时长按分钟向上取整
        int historystandduration = (totalstandtime + 59) / 60;
        int historysitduration = (totalsittime + 59) / 60;
        int tizhong = MMKV.defaultMMKV().decodeInt("tizhong", 60);

        double standmycaloria = tizhong * 0.0334 * historystandduration;//代谢率0.0334 卡/千克/分钟
        double sitmuycaloria = tizhong * 0.02004 * historysitduration;//代谢率0.02004  卡/千克/分钟
        double calorietotal = standmycaloria + sitmuycaloria;
        historyBean.setCalorie(calorietotal);

        historyBean.setDistance("0");

        daoSession.insert(historyBean);
    }

    /**
     * 向分析表中查询今天的数据，若没有今天的数据，就插入一条
     **/
    public void chaxun() {
        long min = DateUtil.gettodayMinTime();
        long max = DateUtil.gettodayMaxTime();
        DaoSession daoSession = ((MyApplication) this.getApplication()).getDaoSession();

        QueryBuilder<HistoryBean> builder = daoSession.queryBuilder(HistoryBean.class);

        List<HistoryBean> list = builder.where(HistoryBeanDao.Properties.Historytime.ge(min)).where(HistoryBeanDao.Properties.Historytime.le(max)).orderAsc(HistoryBeanDao.Properties.Historytime).list();

        if (list == null || list.size() == 0) {
            //存入第一条数据
            insertfenxidao(System.currentTimeMillis());

        } else {
            //已有今日数据就更新
            update(list.get(0).getHistorytime(), System.currentTimeMillis());

        }
    }

    /**
     * Builds a fresh HistoryBean with the given historytime, the running totals, the same calorie
     * formula as insertfenxidao and distance "0", then passes it to daoSession.update.
     */
    public void update(long historytime, long updatetime) {

        DaoSession daoSession = ((MyApplication) this.getApplication()).getDaoSession();
        HistoryBean historyBean = new HistoryBean();
        historyBean.setHistorytime(historytime);
        historyBean.setSittime(totalsittime);
        historyBean.setStandtime(totalstandtime);

        //用以录制卡路里，时长按分钟向上取整
        int historystandduration = (totalstandtime + 59) / 60;
        int historysitduration = (totalsittime + 59) / 60;
        int tizhong = MMKV.defaultMMKV().decodeInt("tizhong", 60);
        double standmycaloria = tizhong * 0.0334 * historystandduration;//代谢率0.0334 卡/千克/分钟
        double sitmuycaloria = tizhong * 0.02004 * historysitduration;//代谢率0.02004  卡/千克/分钟
        double calorietotal = standmycaloria + sitmuycaloria;
        historyBean.setCalorie(calorietotal);

        historyBean.setDistance("0");

        daoSession.update(historyBean);


    }

    /**
     * Restores the static totals from today's first row; when there is no row, they keep whatever
     * values they already hold.
     */
    public void updateTodayhistory() {
        long min = DateUtil.gettodayMinTime();
        long max = DateUtil.gettodayMaxTime();
        DaoSession daoSession = ((MyApplication) this.getApplication()).getDaoSession();
        QueryBuilder<HistoryBean> builder = daoSession.queryBuilder(HistoryBean.class);

        List<HistoryBean> list = builder.where(HistoryBeanDao.Properties.Historytime.ge(min)).where(HistoryBeanDao.Properties.Historytime.le(max)).orderAsc(HistoryBeanDao.Properties.Historytime).list();
        if (list != null && list.size() != 0) {
            totalsittime = (int) list.get(0).getSittime();
            totalstandtime = (int) list.get(0).getStandtime();
        }
    }

    /**
     * Animates the desk picture from oldnum to newnum over 100 ms. If either end lies outside
     * 40..150, the animation is skipped and desknum stays as it was, while the caller still stores
     * the new reading in oldvalue.
     */
    public void verticalRun(int oldnum, int newnum) {
        if (newnum > rulermaxnum || newnum < rulerminnum || oldnum < rulerminnum || oldnum > rulermaxnum) {
            //超出标尺范围不执行动画
        } else {
            // Heights map to pixel heights as dp2px(107) + kedu * (height - rulerminnum), so with
            // kedu 10 a move from 60 to 72 runs from base + 200 to base + 320.
            ValueAnimator animator = ValueAnimator.ofFloat(DensityUtil.dp2px(107) + kedu * (oldnum - rulerminnum), DensityUtil.dp2px(107) + kedu * (newnum - rulerminnum));
            animator.setDuration(100);
            //动画结束时保存高度并刷新坐立姿态
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // desknum is set to the exact target at the end, because the per-frame values
                    // are rounded.
                    desknum = newnum;
                    deskview.setdesknum(newnum);
                    EventBus.getDefault().post(new User("1"), "statechanged");//每次移动后保存一次当前的坐立姿态

                    super.onAnimationEnd(animation);

                }
            });
            //给ValueAnimator添加动画更新监听，更新数值
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    float value = (float) animator.getAnimatedValue();
                    float realheight = value - DensityUtil.dp2px(107);
                    // Each frame converts the pixel height back to a height rounded to nearest.
                    // Halfway, at base + 260, this gives 26 + 0.5 + 40, truncated to 66, so the
                    // number shown counts through the heights as the picture grows.
                    int realnum = (int) (realheight / kedu + 0.5f + rulerminnum);
                    desknum = realnum;
                    deskview.getLayoutParams().height = (int) value;
                    deskview.setdesknum(desknum);


                    if (inch) {
                        DecimalFormat decimalFormat = new DecimalFormat("#.0");//保留1位小数
                        ivStandupJiantou.setText(decimalFormat.format(realnum / 2.54) + "");

                    } else {
                        ivStandupJiantou.setText(realnum + "");

                    }

                }
            });
            animator.start();
        }

    }

    /**
     * Resolves the theme's actionBarSize to pixels; a theme without that attribute leaves 0.
     */
    private int countToolBarHeight() {
        int actionBarHeight = 0;

        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

        return actionBarHeight;
    }

    //断开连接弹窗
    public void ifdisconnect() {
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        // The two branches differ only in setButtonOrientation: vertical when the app language is
        // English, and horizontal otherwise.
        if (MultiLanguageUtil.getInstance().getLanguageLocale(StandUpActivity.this).getLanguage().equals("en")) {
            MessageDialog.show(this, getResources().getString(R.string.tishi), getResources().getString(R.string.isdis), getResources().getString(R.string.continuetowait), getResources().getString(R.string.cancelconnect))
                    .setButtonOrientation(LinearLayout.VERTICAL).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    mClient.connect(ConnectBluemac, new BleConnectResponse() {
                        @Override
                        public void onResponse(int code, BleGattProfile profile) {
                            if (code == REQUEST_SUCCESS) {

                                ivStandupJiantou.setBackground(getResources().getDrawable(R.mipmap.jiantou));

                                blueconnect = true;

                            } else {
                                ToastHelper.showLongMessage(getResources().getString(R.string.connectedfailed) + Code.toString(code));
                            }
                        }
                    });
                    return false;
                }
            }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    blueconnect = false;
                    mClient.disconnect(ConnectBluemac);
                    Intent intentfirstpage = new Intent(StandUpActivity.this, MainActivity.class);
                    //清空任务栈中其他活动
                    intentfirstpage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intentfirstpage);

                    EventBus.getDefault().post(new User("1"), "gotoblue");

                    return false;
                }
            });
        } else {
            MessageDialog.show(this, getResources().getString(R.string.tishi), getResources().getString(R.string.isdis), getResources().getString(R.string.continuetowait), getResources().getString(R.string.cancelconnect))
                    .setButtonOrientation(LinearLayout.HORIZONTAL).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    mClient.connect(ConnectBluemac, new BleConnectResponse() {
                        @Override
                        public void onResponse(int code, BleGattProfile profile) {
                            if (code == REQUEST_SUCCESS) {

                                ivStandupJiantou.setBackground(getResources().getDrawable(R.mipmap.jiantou));

                                blueconnect = true;

                            } else {
                                ToastHelper.showLongMessage(getResources().getString(R.string.connectedfailed) + Code.toString(code));
                            }
                        }
                    });
                    return false;
                }
            }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    blueconnect = false;
                    mClient.disconnect(ConnectBluemac);
                    Intent intentfirstpage = new Intent(StandUpActivity.this, MainActivity.class);
                    //清空任务栈中其他活动
                    intentfirstpage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intentfirstpage);

                    EventBus.getDefault().post(new User("1"), "gotoblue");

                    return false;
                }
            });
        }
    }


    /**
     * Subscribes to height notifications with the same parsing as setEvents, without the count.
     * The connect listener calls it each time the link comes up.
     */
    public void notifys() {
        mClient.notify(ConnectBluemac, SERVICE_UUID, receive_characteristics_UUID, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                if (service.toString().equals(SERVICE_UUID.toString()) &&
                        receive_characteristics_UUID.toString().equals(character.toString())) {

                    if (getjiexi(value).indexOf("E98") != -1) {

                        TipDialog.show(StandUpActivity.this, "RST", TipDialog.TYPE.ERROR);
                    } else if (getjiexi(value).indexOf("E99") != -1) {

                        TipDialog.show(StandUpActivity.this, "HOT", TipDialog.TYPE.ERROR);
                    } else if (getjiexi(value).indexOf("E") != -1) {

                        TipDialog.show(StandUpActivity.this, getjiexi(value), TipDialog.TYPE.ERROR);
                    } else {
                        if (!getjiexi(value).equals(oldvalue)) {
                            //首先移动
                            verticalRun(Integer.parseInt(oldvalue) / 10, Integer.parseInt(getjiexi(value)) / 10);
                            oldvalue = getjiexi(value);
                        }
                    }
                }
            }

            @Override
            public void onResponse(int code) {
            }
        });
    }


    /**
     * Saves the current and preset heights under the same MMKV keys as onDestroy, because the
     * process may be killed after this without onDestroy running.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MMKV.defaultMMKV().encode(ConnectBluemac, desknum);//保存高度
        MMKV.defaultMMKV().encode(ConnectBluemac + "stand", standNum);//保存立姿高度
        MMKV.defaultMMKV().encode(ConnectBluemac + "sit", sitnum);//保存坐姿高度

        outState.putString("key", "Hello");

    }
}
