/*
 * Lets the user split one hour between standing and sitting minutes, preview the estimated
 * calories for that hour on a ring chart, and save the split under a name as a new ModeDetail row.
 * The two detail TextViews are the shared state: initDatas seeds them with 50 and 10 minutes, the
 * wheel popup rewrites one and sets the other to 60 minus it, and showRingView and insert both
 * parse them back with getnum. showRingView also stores calorie, which insert later saves, so the
 * ring is redrawn after every change to keep the saved value in step. Saving posts an "addnew"
 * event, records the selected mode in MMKV and closes the activity.
 */
package com.jalvavan.ota.Ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.jalvavan.ota.MyApplication;
import com.jalvavan.ota.R;
import com.jalvavan.ota.Utils.languagelib.MultiLanguageUtil;
import com.jalvavan.ota.entity.CircleBean;
import com.jalvavan.ota.entity.ModeDetail;
import com.jalvavan.ota.entity.User;
import com.jalvavan.ota.greenDao.db.DaoSession;
import com.jalvavan.ota.wigest.RingView;
import com.jalvavan.ota.wigest.legend.LegendView;
import com.itheima.wheelpicker.WheelPicker;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.InputDialog;
import com.tencent.mmkv.MMKV;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

@Layout(R.layout.activity_customize_detail)
public class CustomizeDetailActivity extends BasesActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.legendRv)
    RingView legendRv;
    @BindView(R.id.legendLv)
    LegendView legendLv;
    @BindView(R.id.btn_customize_choose)
    Button btnCustomizeChoose;
    @BindView(R.id.rl_customize_one)
    RelativeLayout rlCustomizeOne;
    @BindView(R.id.rl_customize_two)
    RelativeLayout rlCustomizeTwo;
    @BindView(R.id.tv_customize_sitdetail)
    TextView tvCustomizeSitdetail;
    @BindView(R.id.tv_customize_standdetail)
    TextView tvCustomizeStanddetail;

    /**
     * Created on the first call to showstarttimePopupWindow and reused afterwards; later calls
     * only replace its content view.
     */
    PopupWindow mPopupWindow;
    /**
     * Calories per hour from the last showRingView call; insert saves it truncated to an int.
     */
    private double calorie;

    private DecimalFormat percentFormat = new DecimalFormat("#.##%");
    private int nowposition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar, true, "");
    }

    @Override
    public void initDatas(JumpParameter intentParams) {
        super.initDatas(intentParams);
        // Default split of 50 sitting and 10 standing minutes, which sums to the 60 the ring and
        // picker work with; showRingView on the next lines reads these texts, so they must be set
        // first.
        tvCustomizeSitdetail.setText(50 + getResources().getString(R.string.minute));
        tvCustomizeStanddetail.setText(10 + getResources().getString(R.string.minute));
        showRingView();
        // Count of saved modes, taken once before this screen inserts anything; the same number is
        // posted with the add event and stored as "selectmode" after the new row is inserted.
        nowposition = ((MyApplication) getApplication()).getDaoSession().loadAll(ModeDetail.class).size();
        btnCustomizeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches are identical apart from button orientation: vertical when the app
                // language is English, horizontal otherwise.
                if (MultiLanguageUtil.getInstance().getLanguageLocale(CustomizeDetailActivity.this).getLanguage().equals("en")) {
                    InputDialog
                            .show(CustomizeDetailActivity.this,
                                    getResources().getString(R.string.tishi), //标题
                                    getResources().getString(R.string.inputmode), //对话框内容
                                    getResources().getString(R.string.sureto), //确定按钮文本
                                    getResources().getString(R.string.cancel) //取消按钮文本
                            )
                            .setButtonOrientation(LinearLayout.VERTICAL)
                            .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v, final String inputStr) {
                                    // An empty name falls back to the localized default customize
                                    // string instead of saving a blank name.
                                    if (inputStr.equals("")) {
                                        insert(getResources().getString(R.string.customize)
                                        );
                                    } else {
                                        insert(inputStr
                                        );
                                    }
                                    // Runs after insert, so the row is already in the database
                                    // when the event is posted and the activity finishes.
                                    EventBus.getDefault().post(new User(nowposition + ""), "addnew");
                                    MMKV.defaultMMKV().encode("selectmode", nowposition);
                                    finish();
                                    return false;
                                }
                            });
                } else {
                    InputDialog
                            .show(CustomizeDetailActivity.this,
                                    getResources().getString(R.string.tishi), //标题
                                    getResources().getString(R.string.inputmode), //对话框内容
                                    getResources().getString(R.string.sureto), //确定按钮文本
                                    getResources().getString(R.string.cancel) //取消按钮文本
                            )
                            .setButtonOrientation(LinearLayout.HORIZONTAL)
                            .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v, final String inputStr) {
                                    if (inputStr.equals("")) {
                                        insert(getResources().getString(R.string.customize)
                                        );
                                    } else {
                                        insert(inputStr
                                        );
                                    }
                                    EventBus.getDefault().post(new User(nowposition + ""), "addnew");
                                    MMKV.defaultMMKV().encode("selectmode", nowposition);
                                    finish();
                                    return false;
                                }
                            });
                }

            }
        });
        rlCustomizeOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showstarttimePopupWindow(tvCustomizeSitdetail, "sit");
            }
        });
        rlCustomizeTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showstarttimePopupWindow(tvCustomizeStanddetail, "stand");
            }
        });
    }

    @Override
    public void setEvents() {
        super.setEvents();
    }

    /**
     * Rebuilds both ring segments and the centre calorie text from the current TextViews; the
     * stand segment is drawn first from 0 and the sit segment follows it.
     */
    public void showRingView() {
        List<CircleBean> list = new ArrayList<>();
        float start = 0;
        int max = legendRv.getMax();
        // Body weight read from MMKV under "tizhong", defaulting to 60 when unset.
        int weight = MMKV.defaultMMKV().decodeInt("tizhong", 60);
        // Worked example with the defaults: 0.0334 × 60 × 10 stand minutes = 20.04, plus 0.02004 ×
        // 60 × 50 sit minutes = 60.12, so calorie is 80.16 and the centre text shows 80 after the
        // int cast.
        calorie = 0.0334 * weight * getnum(tvCustomizeStanddetail.getText().toString()) +
                0.02004 * weight * getnum(tvCustomizeSitdetail.getText().toString());
        for (int i = 0; i < 2; i++) {
            CircleBean circleBean = new CircleBean();
            circleBean.setStartPro(start);
            switch (i) {
                case 0:
                    // Each segment's share of max is its minutes out of 60; with a max of 360 and
                    // 10 stand minutes this gives 60.
                    circleBean.setEndPro(getnum(tvCustomizeStanddetail.getText().toString()) / (float) 60 * max);
                    break;
                case 1:
                    circleBean.setEndPro(getnum(tvCustomizeSitdetail.getText().toString()) / (float) 60 * max);
                    break;
                default:
                    circleBean.setEndPro(16 / (float) 60 * max);
                    break;

            }
            // EndPro is used as the segment's length rather than an absolute end, because start is
            // advanced by it below; in the example the sit segment starts at 60 with length 300,
            // so its centre is 60 + 150 = 210.
            circleBean.setCenterPro(start + circleBean.getEndPro() / 2);

            start = start + circleBean.getEndPro();
            list.add(circleBean);
        }
        legendRv.setData(list);

        legendRv.setCenterTxt((int) calorie + getResources().getString(R.string.calorieofhour), "123");

        //监听点击事件
        legendRv.setListener(new RingView.OuterListener() {
            @Override
            public void onOuterClick(String value) {

            }
        });
    }

    /**
     * Opens a bottom popup with a wheel of 10 to 60 minutes in steps of 10 for the row chosen by
     * type ("sit", anything else meaning stand); view only anchors showAtLocation, while the
     * selection handler writes both fields directly.
     */
    public void showstarttimePopupWindow(TextView view, String type) {
        List<String> list = new ArrayList<>();
        // Entries carry an English or Chinese suffix by app language; getnum strips the suffix
        // either way, so "30minute" and "30分钟" both parse to 30.
        if (MultiLanguageUtil.getInstance().getLanguageLocale(this).getLanguage().equals("en")) {
            list.add("10minute");
            list.add("20minute");
            list.add("30minute");
            list.add("40minute");
            list.add("50minute");
            list.add("60minute");
        } else {
            list.add("10分钟");
            list.add("20分钟");
            list.add("30分钟");
            list.add("40分钟");
            list.add("50分钟");
            list.add("60分钟");
        }
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // The popup spans the full screen width.
        int width = metrics.widthPixels;

        // A new view is inflated on every call, and the lookups and listeners below are wired to
        // this instance.
        View vieww = LayoutInflater.from(this).inflate(R.layout.show_boom_pop, null);
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(vieww, width, WindowManager.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setAnimationStyle(R.style.AnimationPreview);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setFocusable(true);
            // A background drawable is set alongside focusable so that a touch outside can dismiss
            // the popup, which then runs poponDismissListener.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            mPopupWindow.setOnDismissListener(new poponDismissListener());
            backgroundAlpha(1f);
        } else {
            if (!mPopupWindow.isShowing()) {
                // show the freshly inflated view so its title and listeners match this call
                mPopupWindow.setContentView(vieww);
                mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        }
        TextView tv_pop_title = vieww.findViewById(R.id.tv_pop_title);
        TextView tv_pop_sure = vieww.findViewById(R.id.tv_pop_sure);
        WheelPicker wheelPicker = vieww.findViewById(R.id.wlshow_boom_pop);
        wheelPicker.setData(list);
        if (type.equals("sit")) {
            tv_pop_title.setText(getResources().getString(R.string.selcetsittime));
        } else {
            tv_pop_title.setText(getResources().getString(R.string.selcetstandtime));
        }
        tv_pop_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the popup; the chosen values were already applied while the wheel
                // moved.
                mPopupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The position is read from the picker instead of the callback argument; the
                // picked text is copied as is and the other row gets the remainder, e.g. picking
                // 20 for sit sets stand to 40, keeping the total at 60 before the ring is redrawn.
                if (type.equals("sit")) {
                    tvCustomizeSitdetail.setText(list.get(picker.getCurrentItemPosition()).toString());
                    int a = 60 - getnum(list.get(picker.getCurrentItemPosition()).toString());
                    tvCustomizeStanddetail.setText(a + getResources().getString(R.string.minute));
                    showRingView();
                } else {
                    tvCustomizeStanddetail.setText(list.get(picker.getCurrentItemPosition()).toString());
                    int a = 60 - getnum(list.get(picker.getCurrentItemPosition()).toString());
                    tvCustomizeSitdetail.setText(a + getResources().getString(R.string.minute));
                    showRingView();
                }
            }
        });
    }

    /**
     * Restores full window opacity however the popup is dismissed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the opacity of the whole activity window; every caller here passes 1f, which
        // means fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Removes every non-digit and parses what remains, so "50分钟" gives 50; text without digits
     * leaves an empty string and Integer.parseInt throws NumberFormatException.
     */
    public int getnum(String txt) {
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(txt);
        txt = matcher.replaceAll("");
        return Integer.parseInt(txt.trim());
    }

    /**
     * Saves a ModeDetail with the given name, the sit minutes then the stand minutes parsed from
     * the TextViews, and the truncated calorie from the last showRingView stored as a string.
     */
    public void insert(String name) {
        DaoSession daoSession = ((MyApplication) this.getApplication()).getDaoSession();
        ModeDetail mode = new ModeDetail(name, getnum(tvCustomizeSitdetail.getText().toString()),
                getnum(tvCustomizeStanddetail.getText().toString()));
        mode.setCalorie((int) calorie + "");
        daoSession.insert(mode);
    }
}
