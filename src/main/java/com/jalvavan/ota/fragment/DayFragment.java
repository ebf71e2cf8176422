/*
 * Shows one day's stand and sit totals, read from static counters on StandUpActivity, as a
 * two-part ring chart with a legend, plus derived calorie and distance text. showRingView
 * recomputes everything from those counters. It runs on the first lazy load, on every hidden-state
 * change and on each main-thread EventBus event tagged updateday. The fragment registers with
 * EventBus in onAttach and unregisters in onDestroy. cal turns a count of seconds into hour,
 * minute and second text.
 */
package com.jalvavan.ota.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavan.ota.R;
import com.jalvavan.ota.Ui.StandUpActivity;
import com.jalvavan.ota.entity.CircleBean;
import com.jalvavan.ota.entity.User;
import com.jalvavan.ota.wigest.RingView;
import com.jalvavan.ota.wigest.legend.LegendView;
import com.tencent.mmkv.MMKV;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DayFragment extends BasesFragment {
    @BindView(R.id.tv_fragment_day)
    TextView tvFragmentDay;
    @BindView(R.id.tv_fragment_today)
    TextView tvFragmentToday;
    @BindView(R.id.legendRv)
    RingView legendRv;
    @BindView(R.id.legendLv)
    LegendView legendLv;
    @BindView(R.id.cons_layout)
    ConstraintLayout consLayout;
    @BindView(R.id.btn_fragment_state)
    Button btnFragmentState;
    @BindView(R.id.tv_fragment_standtime)
    TextView tvFragmentStandtime;
    @BindView(R.id.tv_fragment_sittime)
    TextView tvFragmentSittime;
    @BindView(R.id.tv_fragment_lostdetail)
    TextView tvFragmentLostdetail;
    @BindView(R.id.tv_fragment_convertdetail)
    TextView tvFragmentConvertdetail;
    @BindView(R.id.rl_customize_one)
    RelativeLayout rlCustomizeOne;

    /**
     * Captured once when the fragment is created, so the date shown does not advance while the
     * same instance stays alive.
     */
    private long systemTime = System.currentTimeMillis();
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM月dd日");

    /**
     * Green then blue, passed to the legend together with the sit and stand labels in that order.
     */
    public static final int[] COLORS = {
            Color.rgb(129, 179, 55), Color.rgb(0, 82, 217)
    };

    private Context context;

    public DayFragment() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The base class may run lazyLoad here, which calls showRingView, so on the first show the
        // ring can be rebuilt twice.
        super.onHiddenChanged(hidden);
        // Refreshes on both showing and hiding.
        showRingView();
        Log.e("gogogo", "updatedata1111111: ");
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_day, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        showRingView();
        setLegendData();
    }

    /**
     * Invoked by EventBus on the main thread for posts tagged updateday; the User argument is not
     * read and only matches the event type.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "updateday")
    private void updatedata(User user) {
        showRingView();
        Log.e("gogogo", "updatedata1111111: ");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Paired with the unregister in onDestroy, so updateday events arrive from attach until
        // destroy.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void showRingView() {
        int totel = StandUpActivity.totalsittime + StandUpActivity.totalstandtime;
        // Weight comes from MMKV key tizhong and is 60 when absent. Example with weight 60, 125 s
        // standing and 61 s sitting: the rounded-up minutes are 3 and 2, so point = 0.0334*60*3 +
        // 0.02004*60*2 = 6.012 + 2.4048 = 8.4168.
        int weight = MMKV.defaultMMKV().decodeInt("tizhong", 60);
        //立式累计分钟数（向上取整）
        float simpletime = (StandUpActivity.totalstandtime + 59) / 60;
        //坐式累计分钟数（向上取整）
        float simplesittime = (StandUpActivity.totalsittime + 59) / 60;
        //计算后消耗的卡路里
        double point = 0.0334 * weight * simpletime + 0.02004 * weight * simplesittime;
        List<CircleBean> dataList = new ArrayList<>();
        // Spans are stored as lengths, and each start is the running sum, so both spans together
        // cover getMax(). A posture with no time yet spans 0.
        float originPro = 0;//当前起始角度点
        //存入数据
        for (int i = 0; i < 2; i++) {
            CircleBean bean = new CircleBean();
            bean.setStartPro(originPro);
            // When both times are zero, both zero checks hold, so the division by their zero sum
            // is never reached. With the 3 and 2 minutes above and a maximum M, standing spans
            // 0.6M from 0 and sitting spans 0.4M from 0.6M.
            switch (i) {
                case 0:
                    //立式
                    bean.setEndPro(simpletime == 0 ? 0 : legendRv.getMax() / (simpletime + simplesittime) * simpletime);
                    break;
                case 1:
                    //坐式
                    bean.setEndPro(simplesittime == 0 ? 0 : legendRv.getMax() / (simpletime + simplesittime) * simplesittime);
                    break;
                default:
                    bean.setEndPro(0f / totel * legendRv.getMax());
                    break;
            }
            // Midpoint of this span: 0.3M for standing and 0.6M + 0.2M = 0.8M for sitting in the
            // example.
            bean.setCenterPro(bean.getEndPro() / 2 + originPro);
            originPro += bean.getEndPro();
            dataList.add(bean);
        }
        legendRv.setData(dataList);
        // Centre text is the combined stand and sit seconds formatted by cal.
        legendRv.setCenterTxt(getResources().getString(R.string.worktime), "" + cal(StandUpActivity.totalstandtime + StandUpActivity.totalsittime));
        // The listener only logs the clicked title.
        legendRv.setListener(new RingView.OuterListener() {
            @Override
            public void onOuterClick(String title) {
                Log.e("okgo", "onOuterClick: " + title);
            }
        });

        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // Distance is point / weight / 1.036 to one decimal: 8.4168 / 60 / 1.036 is about 0.135,
        // shown as 0.1 followed by the km string.
        tvFragmentConvertdetail.setText(decimalFormat.format(point / weight / 1.036) + getResources().getString(R.string.km));
        Date date = new Date(systemTime);
        String format = mDateFormat.format(date);
        tvFragmentDay.setText(format);
        // Adding 0.5 before the int cast rounds non-negative values to the nearest whole number,
        // so 8.4168 shows as 8.
        tvFragmentLostdetail.setText((int) (point + 0.5) + getResources().getString(R.string.calorie));
        tvFragmentStandtime.setText(cal(StandUpActivity.totalstandtime));
        tvFragmentSittime.setText(cal(StandUpActivity.totalsittime));
    }

    private void setLegendData() {
        List<String> legendData = new ArrayList<>();
        legendData.add(getResources().getString(R.string.sit));
        legendData.add(getResources().getString(R.string.stand));
        legendLv.setData(legendData, COLORS);
    }

    /**
     * Splits seconds into parts and shows hours only from 3600 up. For example, 3725 leaves
     * remainder 125, giving 1 hour 2 minutes 5 seconds; 3630 gives 1 hour 0 minutes 30 seconds;
     * 3600 gives 1 hour 0 minutes 0 seconds; 59 gives 0 minutes 59 seconds.
     */
    public String cal(int time) {

        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        int remainder = time % 3600;
        if (time >= 3600) {
            hours = time / 3600;
            // A remainder of zero leaves minutes and seconds at their initial 0.
            if (remainder != 0) {
                if (remainder >= 60) {
                    minutes = remainder / 60;
                    seconds = remainder % 60;
                } else seconds = remainder;
            }

        } else {
            minutes = time / 60;

            seconds = time % 60;

        }
        if (hours == 0) {
            return minutes + getResources().getString(R.string.minute) + seconds + getResources().getString(R.string.second);
        } else {
            return hours + getResources().getString(R.string.hour) + minutes + getResources().getString(R.string.minute) + seconds + getResources().getString(R.string.second);
        }
    }

}
