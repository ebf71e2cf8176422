/*
 * Shows the current week's sitting and standing totals, calories and a converted distance, plus a
 * two-line chart of hours per weekday. initData works out the week number and the time bounds of
 * the current week, fills the seven day labels, and then calls queryData. queryData reads the
 * HistoryBean rows inside those bounds from the greenDAO session and writes every view from them.
 * The bounds and labels must be set before queryData runs, because the query and the chart axis
 * read them. While the fragment is registered, from initView until onDestroy, an EventBus event
 * tagged updateweek reruns queryData on the main thread.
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
import com.jalvavan.ota.entity.HistoryBean;
import com.jalvavan.ota.entity.User;
import com.jalvavan.ota.greenDao.db.DaoSession;
import com.jalvavan.ota.greenDao.db.HistoryBeanDao;
import com.jalvavan.ota.wigest.legend.LegendView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.tencent.mmkv.MMKV;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class WeekFragment extends BasesFragment {

    /**
     * ButterKnife.bind in initView fills these view fields, so they stay null until then, and
     * getweek and queryData need initView to have run first.
     */
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.tv_fragment_week)
    TextView tvFragmentWeek;
    @BindView(R.id.tv_fragment_thisweek)
    TextView tvFragmentThisweek;

    @BindView(R.id.legendLvzz)
    LegendView legendLvzz;
    @BindView(R.id.btn_legendLv)
    Button btnLegendLv;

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
    /**
     * X-axis labels, indexed 0 to 6 starting from Monday; initData appends them, so each call to
     * it adds seven more.
     */
    List<String> mLabels = new ArrayList<>();

    /**
     * Inclusive query bounds in epoch milliseconds, set by getweeklong and read by queryData.
     */
    private long mWeekStartTime;//起始时间戳
    private long mWeekEndTime;//结束时间戳

    /**
     * The pattern has no time fields, so a format followed by a parse drops the time of day and
     * gives local midnight of that date.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Week totals that queryData recomputes from zero on each run; cal formats the two time totals
     * as seconds.
     */
    private long weekstandtime;
    private long weeksittime;
    private double weekcalori;
    /**
     * Legend colors in the same order as the labels in setLegendData: sit first, then stand.
     */
    public static final int[] COLORS = new int[]{Color.rgb(129, 179, 55), Color.rgb(0, 82, 217)};

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    /**
     * Output lists of sortbysit and sortbystand; neither method clears its list, so each call
     * appends after the results of earlier calls.
     */
    ArrayList<Entry> sitlist = new ArrayList<>();
    ArrayList<Entry> standlist = new ArrayList<>();

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_week, container, false);
        ButterKnife.bind(this, inflate);
        // This registration pairs with the unregister in onDestroy, and updatedata only receives
        // events while the fragment is registered.
        EventBus.getDefault().register(this);
        return inflate;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Runs on the main thread for events tagged updateweek; the User payload is never read and
     * only triggers a fresh query.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "updateweek")
    private void updatedata(User user) {
        queryData();
        Log.e("gogogo", "updatedata1111111: ");
    }

    @Override
    protected void initData() {
        // Order matters here: queryData filters on the bounds, and configChart reads the labels,
        // so both must exist before the query.
        getweek();
        getweeklong();

        mLabels.add("M");
        mLabels.add("T");
        mLabels.add("W");
        mLabels.add("T");
        mLabels.add("F");
        mLabels.add("S");
        mLabels.add("S");

        queryData();
    }

    private void setLegendData() {
        List<String> legendLabels = new ArrayList<>();
        legendLabels.add(getResources().getString(R.string.sit));
        legendLabels.add(getResources().getString(R.string.stand));
        legendLvzz.setData(legendLabels, COLORS);
    }

    public void getweek() {
        Calendar calendar = Calendar.getInstance();
        // Monday as the first day, with at least four days in week one, gives ISO 8601 week
        // numbering, so WEEK_OF_YEAR is the ISO week number.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);//以周一为首日
        calendar.setMinimalDaysInFirstWeek(4);//设置一年中第一周最少包含几天

        calendar.setTimeInMillis(System.currentTimeMillis());
        int i = calendar.get(Calendar.WEEK_OF_YEAR);
        tvFragmentWeek.setText(getResources().getString(R.string.di) + i + getResources().getString(R.string.week));

    }

    public void getweeklong() {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);//以周一为首日
        // 将c的日期设置为本周的第一天
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        // 格式化为日期字符串，去掉时分秒
        String string = mDateFormat.format(c.getTime());

        // If parsing fails, the start falls back to 0, and the query then reads from the epoch up
        // to the end bound.
        try {
            mWeekStartTime = mDateFormat.parse(string).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            mWeekStartTime = 0;
        }

        Calendar c1 = Calendar.getInstance();
        c1.setFirstDayOfWeek(Calendar.MONDAY);//以周一为首日
        // 将c1的日期设置为本周的最后一天（周日）
        c1.set(Calendar.DAY_OF_WEEK, c1.getFirstDayOfWeek() + 6);
        // 格式化为日期字符串，去掉时分秒
        String string1 = mDateFormat.format(c1.getTime());
        // Stays 0 if parsing fails, and getSundayMaxTime then receives that 0.
        long endtime = 0;
        try {
            endtime = mDateFormat.parse(string1).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mWeekEndTime = DateUtil.getSundayMaxTime(endtime);
    }

    public void queryData() {
        Log.e("gogogo", "queryData: " + mWeekStartTime);
        Log.e("gogogo", "queryData1: " + mWeekEndTime);
        // The value stored under MMKV key tizhong, or 60 when absent, is the divisor in the
        // distance text.
        int tizhong = MMKV.defaultMMKV().decodeInt("tizhong", 60);

        MyApplication myApplication = (MyApplication) AppUtil.getApplication();
        DaoSession daoSession = myApplication.getDaoSession();
        QueryBuilder<HistoryBean> uQueryBuilder = daoSession.queryBuilder(HistoryBean.class);
        // ge and le make both bounds inclusive, and the ascending time order feeds entries to the
        // chart from earliest to latest.
        List<HistoryBean> userlist = uQueryBuilder.where(HistoryBeanDao.Properties.Historytime.ge(mWeekStartTime))
                .where(HistoryBeanDao.Properties.Historytime.le(mWeekEndTime))
                .orderAsc(HistoryBeanDao.Properties.Historytime).list();

        // 每次查询重新累计本周总数
        weekstandtime = 0;
        weeksittime = 0;
        weekcalori = 0;
        for (int i = 0; i < userlist.size(); i++) {

            weekstandtime = weekstandtime + userlist.get(i).getStandtime();
            Log.e("gogogo", "weekstandtime: " + weekstandtime);
            weeksittime = weeksittime + userlist.get(i).getSittime();
            weekcalori = weekcalori + userlist.get(i).getCalorie();
        }


        // cal takes an int, so the long totals are cast; for example, 5400 seconds shows as 1 h 30
        // min 0 s.
        tvFragmentStandtime.setText(cal((int) weekstandtime));
        tvFragmentSittime.setText(cal((int) weeksittime));
        // Adding 0.5 before the int cast rounds half up for non-negative totals, so 12.5 becomes
        // 13 and 12.4 becomes 12.
        int lost = (int) (weekcalori + 0.5);
        tvFragmentLostdetail.setText(lost + getResources().getString(R.string.calorie));

        DecimalFormat df = new DecimalFormat("0.0");
        // Calories are divided by the tizhong value and then by 1.036, and shown with one decimal:
        // 62.16 with 60 gives 62.16 / 60 / 1.036 = 1.0.
        tvFragmentConvertdetail.setText(df.format(weekcalori / tizhong / 1.036) + getResources().getString(R.string.km));

        MPChartUtils.configChart(chart, userlist.size(), true, mLabels, 50, 0, false);
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<Entry> yVals2 = new ArrayList<Entry>();

        for (int i = 0; i < userlist.size(); i++) {

            // Each record becomes one point in each series at x = getWeekDays minus one, which is
            // the index into mLabels; several records on the same day give several points at the
            // same x.
            int weekDays = DateUtil.getWeekDays(userlist.get(i).getHistorytime());

            // Seconds plus 59 are divided by 3600 and truncated to whole hours: 3541 seconds plots
            // as 1, and 3540 plots as 0.
            yVals1.add(new Entry(weekDays - 1, (int) ((userlist.get(i).getSittime() + 59) / 3600)));
            yVals2.add(new Entry(weekDays - 1, (int) ((userlist.get(i).getStandtime() + 59) / 3600)));
        }

        LineDataSet set1 = MPChartUtils.getLineData(yVals1, "坐", getResources().getColor(R.color.colorsit), getResources().getColor(R.color.colorsit), false);
        LineDataSet set2 = MPChartUtils.getLineData(yVals2, "站", getResources().getColor(R.color.colorstand), getResources().getColor(R.color.colorstand), false);
        // The stand set is added before the sit set, the reverse of the legend order.
        LineData lineData = new LineData(set2, set1);
        MPChartUtils.initData(chart, lineData);
        setLegendData();
    }

    /**
     * Inserts one HistoryBean with a fixed time, sit value and stand value; the calorie is
     * tizhong*0.02004*4 + tizhong*0.0334*2, which with the default 60 is 4.8096 + 4.008 = 8.8176,
     * and each call adds another row.
     */
    public void insertfenxidao() {
        MyApplication myApplication = (MyApplication) AppUtil.getApplication();
        DaoSession daoSession = myApplication.getDaoSession();

        HistoryBean historyBean = new HistoryBean();
        historyBean.setHistorytime(1703001600000L);
        historyBean.setSittime(102);
        historyBean.setStandtime(210);
        int tizhong = MMKV.defaultMMKV().decodeInt("tizhong", 60);
        double v = tizhong * 0.02004 * 4;
        double v1 = tizhong * 0.0334 * 2;
        double sum = v1 + v;
        historyBean.setCalorie(sum);
        historyBean.setDistance("0");


        daoSession.insert(historyBean);
    }

    /**
     * Same as insertfenxidao with other fixed values; with the default 60 the calorie is
     * 60*0.02004*11 + 60*0.0334*7 = 13.2264 + 14.028 = 27.2544.
     */
    public void insertfenxidaos() {
        MyApplication myApplication = (MyApplication) AppUtil.getApplication();
        DaoSession daoSession = myApplication.getDaoSession();

        HistoryBean historyBean = new HistoryBean();
        historyBean.setHistorytime(1702915200000L);
        historyBean.setSittime(402);
        historyBean.setStandtime(610);
        int tizhong = MMKV.defaultMMKV().decodeInt("tizhong", 60);
        double v = tizhong * 0.02004 * 11;
        double v1 = tizhong * 0.0334 * 7;
        double sum = v1 + v;
        historyBean.setCalorie(sum);
        historyBean.setDistance("0");


        daoSession.insert(historyBean);
    }

    /**
     * Formats seconds. For example, 3725 gives 1 h 2 min 5 s, 3600 gives 1 h 0 min 0 s and 59
     * gives 0 min 59 s.
     */
    public String cal(int times) {
        // Below 3600, only minutes and seconds are split off, so 125 gives 2 min 5 s. From 3600
        // up, the remainder after whole hours is split, so 3630 gives 1 h 0 min 30 s, because its
        // 30-second remainder skips the minute step.
        String result = "";
        int hour = 0;
        int minute = 0;
        int sec = 0;
        String timeStr = "";
        if (times >= 3600) {
            hour = times / 3600;
            if ((times % 3600) != 0) {

                if ((times % 3600) >= 60) {
                    minute = (times % 3600) / 60;

                    if (((times % 3600) % 60) != 0) {
                        sec = ((times % 3600) % 60);
                    }
                } else {
                    sec = (times % 3600);
                }
            }
        } else {
            minute = times / 60;
            if ((times % 60) != 0) {
                sec = (times % 60);
            }
        }

        // Hours appear only when nonzero, while minutes and seconds are always shown, even when
        // they are 0.
        if (hour == 0)
            timeStr = minute + getResources().getString(R.string.minute) + sec + getResources().getString(R.string.second);
        else
            timeStr = hour + getResources().getString(R.string.hour) + minute + getResources().getString(R.string.minute) + sec + getResources().getString(R.string.second);
        result = timeStr;
        return result;
    }

    //线性搜索，未找到返回-1
    public int linearSearch(int[] array, int num) {
        // Returns the first matching index when num occurs more than once, and -1 for an empty
        // array.
        for (int i = 0; i < array.length; i++) {
            if (array[i] == num) {
                return i;
            }
        }
        return -1;
    }

    //按x升序排序（x相同按y），最多保留7个
    public void sortbysit(ArrayList<Entry> list) {

        Entry arr[] = new Entry[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i);
        }

        // Ties on x compare y as truncated ints, so between (2, 5) and (2, 3), (2, 3) comes first.
        Arrays.sort(arr, new Comparator<Entry>() {

            @Override
            public int compare(Entry o1, Entry o2) {
                Log.e("gogogo", "(int)o1.getX()= " + (int) o1.getX());
                Log.e("gogogo", "(int)o2.getX()= " + (int) o2.getX());
                return (int) o1.getX() == o2.getX() ? (int) o1.getY() - (int) o2.getY() : (int) o1.getX() - (int) o2.getX();
            }

        });
        for (int i = 0; i < list.size(); i++) {
            sitlist.add(arr[i]);
            Log.e("gogogo", "arr[i]= " + arr[i].getX());
        }


        // Removes entries from the end until seven remain; with size 9 it removes indices 8 and
        // then 7, keeping the first seven entries of sitlist.
        if (sitlist.size() > 7) {
            for (int i = sitlist.size(); i > 7; i--) {
                sitlist.remove(i - 1);
            }
        }


        for (int i = 0; i < sitlist.size(); i++) {
            Log.e("gogogo", "sitlist [" + i + "]" + sitlist.get(i).getX());
            Log.e("gogogo", "sitlist [" + i + "]" + sitlist.get(i).getY());
        }
    }

    /**
     * Copies, sorts, appends and trims to seven like sortbysit, but appends into standlist.
     */
    public void sortbystand(ArrayList<Entry> list) {

        Entry arr[] = new Entry[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i);
        }

        Arrays.sort(arr, new Comparator<Entry>() {
            @Override
            public int compare(Entry o1, Entry o2) {
                if ((int) o1.getX() > (int) o2.getX()) {
                    return 1;
                } else if ((int) o1.getX() < (int) o2.getX()) {
                    return -1;
                } else {
                    if ((int) o1.getY() > (int) o2.getY()) {
                        o2.setX(8);
                    } else {
                        o1.setX(8);
                    }
                    return 0;
                }
            }
        });
        for (int i = 0; i < list.size(); i++) {
            standlist.add(arr[i]);
        }

        if (standlist.size() > 7) {
            for (int i = standlist.size(); i > 7; i--) {
                standlist.remove(i - 1);
            }
        }
    }

    /**
     * True when any record's getWeekDays value minus one equals i, the same mapping queryData uses
     * for chart x; an empty list gives false.
     */
    public Boolean iscontain(List<HistoryBean> userlist, int i) {
        for (int j = 0; j < userlist.size(); j++) {
            int weekDays = DateUtil.getWeekDays(userlist.get(j).getHistorytime());
            if (weekDays - 1 == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Index of the first record whose day index equals i; returns 0 when none matches, the same
     * value as a match at index 0.
     */
    public int containid(List<HistoryBean> userlist, int i) {
        for (int j = 0; j < userlist.size(); j++) {
            int weekDays = DateUtil.getWeekDays(userlist.get(j).getHistorytime());
            if (weekDays - 1 == i) {
                return j;
            }
        }
        return 0;
    }

}
