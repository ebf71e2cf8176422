/*
 * Shows the current month's sitting and standing totals, an estimated calorie figure, a distance
 * derived from it and a two-line chart of hours per day, all read from HistoryBean rows in the
 * greenDAO session. initView inflates and binds the views and registers with EventBus; initData
 * then runs getmonth, which writes the month title and stores the month's time bounds, and after
 * it quray, which reads the rows inside those bounds and fills the text views and the chart. The
 * bound fields must be set before quray or queryData runs, since both filter on them.
 * insertfenxidao writes a row whose calorie value comes from the stored weight, and onDestroy
 * unregisters from EventBus.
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavan.ota.MyApplication;
import com.jalvavan.ota.R;
import com.jalvavan.ota.Utils.DateUtil;
import com.jalvavan.ota.Utils.MPChartUtils;
import com.jalvavan.ota.Utils.languagelib.AppUtil;
import com.jalvavan.ota.Utils.languagelib.MultiLanguageUtil;
import com.jalvavan.ota.entity.HistoryBean;
import com.jalvavan.ota.entity.User;
import com.jalvavan.ota.greenDao.db.DaoSession;
import com.jalvavan.ota.greenDao.db.HistoryBeanDao;
import com.jalvavan.ota.wigest.legend.LegendView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.tencent.mmkv.MMKV;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MonthFragment extends BasesFragment {

    /**
     * Day-of-month x-axis labels "1".."N", appended to by quray.
     */
    List<String> mLabels = new ArrayList<>();
    /**
     * Inclusive lower and upper time bounds for the month query, set by getmonth from DateUtil.
     */
    private long mMonthStartTime;
    private long mMonthEndTime;
    /**
     * Month sums of each row's standtime, sittime and calorie, built in quray; cal treats the two
     * time sums as seconds.
     */
    private long monthstandtime;
    private long monthsittime;
    private double monthcalori;
    /**
     * Legend colours, matched by index to setLegendData's labels, so the first goes with sit and
     * the second with stand.
     */
    public static final int[] COLORS = {
            Color.rgb(129, 179, 55), Color.rgb(0, 82, 217),
    };

    /**
     * Each of these view fields is assigned by ButterKnife.bind in initView and cleared by the
     * binding's unbind.
     */
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.legendLvzz)
    LegendView legendLvzz;
    @BindView(R.id.btn_legendLv)
    Button btnLegendLv;
    @BindView(R.id.tv_fragment_week)
    TextView tvFragmentWeek;
    @BindView(R.id.tv_fragment_thismonth)
    TextView tvFragmentThismonth;

    @BindView(R.id.tv_fragment_stand)
    TextView tvFragmentStand;
    @BindView(R.id.tv_fragment_standtime)
    TextView tvFragmentStandtime;
    @BindView(R.id.tv_fragment_sit)
    TextView tvFragmentSit;
    @BindView(R.id.tv_fragment_sittime)
    TextView tvFragmentSittime;
    @BindView(R.id.tv_fragment_lostcarrl)
    TextView tvFragmentLostcarrl;
    @BindView(R.id.tv_fragment_lostdetail)
    TextView tvFragmentLostdetail;
    @BindView(R.id.tv_fragment_convert)
    TextView tvFragmentConvert;
    @BindView(R.id.tv_fragment_convertdetail)
    TextView tvFragmentConvertdetail;
    @BindView(R.id.rl_customize_one)
    RelativeLayout rlCustomizeOne;
    public MonthFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the caller adds the view; binding and EventBus
        // registration happen here, before any data method touches the views.
        View view = inflater.inflate(R.layout.fragment_month, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }
    /**
     * Runs on the main thread for events posted with the tag "updatemonth" and hands the chart
     * null data through MPChartUtils.initData.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "updatemonth")
    private void updatedata(User user ){
        MPChartUtils.initData(chart,null);

        Log.e("gogogo","updatedata1111111: ");
    }

    @Override
    protected void initData() {
        // getmonth must come first: it sets the bounds quray filters on.
        getmonth();
        quray();
    }

    /**
     * Reads the month's rows oldest first; when there are none, nothing below runs and the views
     * keep their layout text, apart from the "0.0" distance getmonth writes.
     */
    public void quray(){
        DaoSession daoSession=((MyApplication) AppUtil.getApplication()).getDaoSession();
        List<HistoryBean> historyBeans=daoSession.queryBuilder(HistoryBean.class)
                .where(HistoryBeanDao.Properties.Historytime.ge(mMonthStartTime))
                .where(HistoryBeanDao.Properties.Historytime.le(mMonthEndTime))
                .orderAsc(HistoryBeanDao.Properties.Historytime).list();
        MMKV kv = MMKV.defaultMMKV();
        // Body weight under the key "tizhong", 60 when the key is absent.
        int weight = kv.decodeInt("tizhong", 60);
        if (historyBeans.size()!=0){
            // Rows are ascending, so the last row gives the latest day; if it falls on the 17th,
            // labels "1" to "17" are added.
            int dayofmonth = DateUtil.getdayofmonth(historyBeans.get(historyBeans.size() - 1).getHistorytime());
            for(int i=1;i<=dayofmonth;i++){
                mLabels.add(i+"");
            }
            for (int i = 0; i < historyBeans.size(); i++) {
                monthstandtime+=historyBeans.get(i).getStandtime();
                monthsittime+=historyBeans.get(i).getSittime();
                monthcalori+=historyBeans.get(i).getCalorie();
            }
            // The long sums are cast to int before formatting as hours, minutes and seconds.
            tvFragmentStandtime.setText(cal((int)monthstandtime));
            tvFragmentSittime.setText(cal((int)monthsittime));
            // Adding 0.5 before the int cast rounds half up for non-negative sums, so 123.5 shows
            // as 124.
            tvFragmentLostdetail.setText(""+(int)(monthcalori+0.5)+getResources().getString(R.string.calorie));
            DecimalFormat df = new DecimalFormat("0.0");
            // Distance is calories / weight / 1.036 to one decimal; 620 calories at weight 60
            // gives 620 / 60 / 1.036 ≈ 9.974, shown as "10.0".
            tvFragmentConvertdetail.setText(df.format(monthcalori/weight/1.036) + getResources().getString(R.string.km));
            ArrayList<Entry> list1 = new ArrayList<>();
            ArrayList<Entry> list2 = new ArrayList<>();
            MPChartUtils.configChartmonth(chart, true, mLabels, 31, 0, false);
            for (int i = 0; i < historyBeans.size(); i++) {

                if (historyBeans.get(i).getSittime()==0){
                    // x is day-of-month minus 1, so day 1 sits at index 0 under label "1".
                    list1.add(new Entry(DateUtil.getdayofmonth(historyBeans.get(i).getHistorytime())-1, 0));
                }else {
                    // Whole hours via long division after adding 59 seconds: 7141 gives 7200 /
                    // 3600 = 2, while 7140 gives 7199 / 3600 = 1.
                    list1.add(new Entry(DateUtil.getdayofmonth(historyBeans.get(i).getHistorytime())-1, (int)((historyBeans.get(i).getSittime() + 59) / 3600)));

                }
            }
            for (int i = 0; i < historyBeans.size(); i++) {

                if (historyBeans.get(i).getStandtime()==0){
                    list2.add(new Entry(DateUtil.getdayofmonth(historyBeans.get(i).getHistorytime())-1, 0));
                }else {
                    list2.add(new Entry(DateUtil.getdayofmonth(historyBeans.get(i).getHistorytime())-1, (int)((historyBeans.get(i).getStandtime() + 59) / 3600)));

                }
            }
            // Sit series uses colorsit and stand series colorstand; LineData receives the stand
            // set first.
            LineDataSet lineDatasmall =  MPChartUtils.getLineDatasmall(list1,"坐",getResources().getColor(R.color.colorsit),getResources().getColor(R.color.colorsit),false);
            LineDataSet lineDatasmall2 =  MPChartUtils.getLineDatasmall(list2,"站",getResources().getColor(R.color.colorstand),getResources().getColor(R.color.colorstand),false);
            MPChartUtils.initData(chart,new LineData(lineDatasmall2,lineDatasmall));
            setLegendData();
        }

    }

    /**
     * Configures the axes (labels at bottom, one-unit steps, y starting at 0) and fills the chart
     * with data1's random sample points, animated along x over 750 ms.
     */
    public void setdata(){
        chart.getDescription().setEnabled(false);
        // enable / disable grid background
        chart.setDrawGridBackground(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorPrimary));
        xAxis.setGranularity(1);

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setLabelCount(5, false);
        yAxis.setAxisMinimum(0f);

        xAxis.setTextSize(12f);
        // add data
        chart.setData(data1());
        chart.animateX(750);
    }
    public LineData data1(){
        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // (int)(Math.random() * 65) is 0..64, so these y values run 40..104.
            values1.add(new Entry(i,  (int) (Math.random() * 65) + 40));
        }

        ArrayList<Entry> values2 = new ArrayList<>();

        for (int i = 0; i < 12; i++) {
            // Float y values in [50, 62).
            float val=(float) (Math.random() * 12) + 50;
            values2.add(new Entry(i,val));
        }
        LineDataSet set1;
        set1 = new LineDataSet(values1, "New DataSet , (1)");
        set1.setLineWidth(2.5f);
        set1.setCircleRadius(4.5f);
        set1.setDrawCircles(true);

        set1.setHighLightColor(Color.rgb(129, 179, 55));
        set1.setDrawValues(false);
        LineDataSet set2;

        set2 = new LineDataSet(values2, "New DataSet , (1)");
        set2.setLineWidth(2.5f);
        set2.setCircleRadius(4.5f);
        set2.setDrawCircles(true);

        set2.setHighLightColor(Color.rgb(0, 82, 217));

        set2.setDrawValues(false);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets
        dataSets.add(set2);

        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        return data;
    }
    private void setLegendData() {
        // Sit then stand, in the order of COLORS.
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.sit));
        list.add(getResources().getString(R.string.stand));
        legendLvzz.setData(list, COLORS);
    }
    public void  getmonth(){
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY); // 表示以周一为一周的开始
        calendar.setMinimalDaysInFirstWeek(4);//表示每年第一个星期最少需要几天
        calendar.setTimeInMillis(System.currentTimeMillis());
//获取当前月份（从0开始）
        int month = calendar.get(Calendar.MONTH);
        Log.e("gogogo","month: "+month);
        // An English locale shows the month name; otherwise the number month + 1 goes between the
        // di and month strings.
        if (MultiLanguageUtil.getInstance().getLanguageLocale(getActivity()).getLanguage().equals("en")){
            tvFragmentWeek.setText(englishmonth(month));
        }else {
            tvFragmentWeek.setText(getResources().getString(R.string.di)+(month+1)+getResources().getString(R.string.month));
        }
        // Preset so the distance reads zero when quray finds no rows.
        tvFragmentConvertdetail.setText("0.0" + getResources().getString(R.string.km));
        mMonthStartTime = DateUtil.getFirstDay();
        mMonthEndTime = DateUtil.getLastDay();
        Log.e("gogogo","getmonth: "+DateUtil.getMonthStart());
    }
    /**
     * Builds and inserts one history row from the given times; the calorie value depends only on
     * the stored weight, not on sittime or standtime.
     */
    public void insertfenxidao(long historytime,long sittime,long standtime){
        DaoSession daoSession=((MyApplication) AppUtil.getApplication()).getDaoSession();
        HistoryBean historyBean=new HistoryBean();
        historyBean.setHistorytime(historytime);
        historyBean.setSittime(sittime);
        historyBean.setStandtime(standtime);
        MMKV kv = MMKV.defaultMMKV();
        double weight = kv.decodeInt("tizhong", 60);
        // At the default weight 60: 0.0334 * 60 * 2 = 4.008 plus 60 * 0.02004 * 4 = 4.8096, total
        // 8.8176.
        double lost1=0.0334*weight*2;
        double lost2=weight*0.02004*4;
        historyBean.setCalorie(lost1+lost2);
        historyBean.setDistance("0");
        daoSession.insert(historyBean);

    }
    /**
     * Runs the same bounded, ascending query as quray.
     */
    public void queryData(){
        DaoSession daoSession=((MyApplication) AppUtil.getApplication()).getDaoSession();
        List<HistoryBean> historyBeans=daoSession.queryBuilder(HistoryBean.class)
                .where(HistoryBeanDao.Properties.Historytime.ge(mMonthStartTime))
                .where(HistoryBeanDao.Properties.Historytime.le(mMonthEndTime))
                .orderAsc(HistoryBeanDao.Properties.Historytime).list();
    }

    //传入总秒数
    public  String cal(int number) {
        // Splits a second count into hours, minutes and seconds: 3725 gives rest 125, so 1 hour, 2
        // minutes, 5 seconds, while exactly 3600 gives 1 hour with minute and second 0.
        int rest = number % 3600;   //不足一小时的秒数
        int second = 0;   //表示多少秒
        int minute;       //表示多少分钟
        int hour;         //表示多少小时
        if (number >= 3600) {
            hour = number / 3600;
            if (rest != 0) {
                if (rest >= 60) {
                    minute = rest / 60;
                    int sec = rest % 60;
                    if (sec != 0) {
                        second = sec;
                    }
                } else {
                    second = rest;
                    minute = 0;
                }
            } else {
                minute = 0;
            }
        }
        else {
            // Under an hour: 125 gives 2 minutes and 5 seconds.
            minute = number / 60;    //获得的是分钟
            int sec = number % 60;   //获取的是秒
            if (sec != 0) {
                second = sec;
            }
            hour = 0;
        }

        // The hour part is left out entirely when it is 0.
        if (hour==0){
            return minute+getResources().getString(R.string.minute)+second+getResources().getString(R.string.second);
        }else {
            return hour+getResources().getString(R.string.hour)+minute+getResources().getString(R.string.minute)+second+getResources().getString(R.string.second);
        }

    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }
    @Override
    public void onDestroy() {
        // Pairs with the registration in initView so this instance stops receiving "updatemonth"
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }
    public String  englishmonth(int month){
        // Maps a zero-based Calendar month to its English name; anything outside 0..11 returns
        // "error".
        switch (month){
            case 0:
                return "January";
            case 1:
                return "February";
            case 2:
                return "March";
            case 3:
                return "April";
            case 4:
                return "May";
            case 5:
                return "June";
            case 6:
                return "July";
            case 7:
                return "August";
            case 8:
                return "September";
            case 9:
                return "October";
            case 10:
                return "November";
            case 11:
                return "December";
            default:
                return "error";

        }
    }
}
