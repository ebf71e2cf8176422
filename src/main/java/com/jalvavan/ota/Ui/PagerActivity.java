/*
 * Statistics screen with three tabs (day, week and month) backed by a ViewPager of fragments, plus
 * a button that deletes today's history. initViews styles the tab strip, creates the three
 * fragments, wires the pager to the tabs and installs the delete handler. Deletion queries
 * HistoryBean rows whose Historytime falls within today's bounds from DateUtil. When any exist, it
 * shows a success dialog, resets StandUpActivity's static sit and stand totals and posts
 * "updateday" on EventBus, then runs a bulk delete.
 */
package com.jalvavan.ota.Ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavan.ota.MyApplication;
import com.jalvavan.ota.R;
import com.jalvavan.ota.Utils.DateUtil;
import com.jalvavan.ota.entity.HistoryBean;
import com.jalvavan.ota.entity.User;
import com.jalvavan.ota.fragment.DayFragment;
import com.jalvavan.ota.fragment.MonthFragment;
import com.jalvavan.ota.fragment.WeekFragment;
import com.jalvavan.ota.greenDao.db.HistoryBeanDao;
import com.jalvavan.ota.wigest.ViewPagers;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;

import java.text.SimpleDateFormat;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;
import org.simple.eventbus.EventBus;

/**
 * 数据统计
 */
@Layout(R.layout.activity_pager)
public class PagerActivity extends BasesActivity {
    /**
     * Index of the tab last picked by tapping; swipes update the tab strip but not this field.
     */
    public int currentpostion = 0;
    private PagerAdapter adapter;
    @BindView(R.id.view_pager)
    ViewPagers viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayot)
    TabLayout tablayot;
    @BindView(R.id.tv_pager_delete)
    ImageView tvPagerDelete;
    Fragment dayfragment;
    Fragment weekfragment;
    Fragment monthfragment;
    /**
     * Bounds of today, refreshed on every confirmed delete so a screen left open past midnight
     * still uses the current day.
     */
    private long todayMinTime;
    private long todayMaxTime;
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar, true, "");
        // Removes the selected-tab underline; the tabs are told apart by the dividers added below
        // instead.
        tablayot.setSelectedTabIndicatorHeight(0);
        tablayot.setSelectedTabIndicator(null);
        // The TabLayout's first child is the strip holding the tab views, so dividers set on it
        // appear between tabs and, with SHOW_DIVIDER_MIDDLE, never at the edges.
        LinearLayout linearLayout = (LinearLayout) tablayot.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(25);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
        // Created before initPager because the adapter's getItem hands back these same instances
        // instead of making new ones.
        dayfragment = new DayFragment();
        weekfragment = new WeekFragment();
        monthfragment = new MonthFragment();
        initPager();
        btnPagerDelete();

    }

    private void btnPagerDelete() {
        tvPagerDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
                MessageDialog.show(PagerActivity.this, getResources().getString(R.string.importss),
                        getResources().getString(R.string.suretodeletetoday),getResources().getString(R.string.deletezzz),getResources().getString(R.string.cancel))
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The range check uses ge and le, so records stamped exactly at
                                // either bound are included.
                                todayMinTime = DateUtil.gettodayMinTime();
                                todayMaxTime = DateUtil.gettodayMaxTime();
                                // today's history records
                                QueryBuilder<HistoryBean> qb = ((MyApplication) (getApplication())).getDaoSession()
                                        .queryBuilder(HistoryBean.class).where(HistoryBeanDao.Properties.Historytime.ge(todayMinTime),
                                        HistoryBeanDao.Properties.Historytime.le(todayMaxTime));
                                // The query runs here only to decide whether to report success and
                                // reset the totals; the delete below runs either way and removes
                                // nothing when today is empty.
                                if (qb.list().size()>0){
                                    MessageDialog.show(PagerActivity.this, getResources().getString(R.string.tishi),
                                            getResources().getString(R.string.deletesuccess),getResources().getString(R.string.sure));
                                    // The static totals are cleared before "updateday" is posted,
                                    // so anything redrawing on that event reads zero.
                                    StandUpActivity.totalsittime = 0;
                                    StandUpActivity.totalstandtime = 0;
                                    EventBus.getDefault().post(new User("1"), "updateday");
                                }
                                DeleteQuery<HistoryBean> bd = qb.buildDelete();
                                // Deletes in the database without detaching entities, so copies
                                // already held in the DAO session are not removed from it.
                                bd.executeDeleteWithoutDetachingEntities();
                                return false;
                            }
                        });

            }
        });
    }

    @Override
    public void initDatas(JumpParameter parameters) {
        super.initDatas(parameters);

    }

    @Override
    public void setEvents() {
        super.setEvents();
    }


    private void initPager() {
        adapter = new MainFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs never rebuilds a fragment.
        viewPager.setOffscreenPageLimit(2);
        // Keeps the tab strip in step when the user swipes pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayot));
        tablayot.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Jumps without a scroll animation; the pager-to-tab listener above then reselects
                // the same tab, so the two stay in sync without looping.
                viewPager.setCurrentItem(tab.getPosition(), false);
                currentpostion=tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public class MainFragmentAdapter extends FragmentPagerAdapter {

        public MainFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Positions 0 to 2 map to the three fragments made in initViews; no other index is
            // requested because getCount returns 3.
            Fragment fragment = null;
            switch (i) {
                case 0:
                    fragment = dayfragment;
                    break;
                case 1:
                    fragment = weekfragment;
                    break;
                case 2:
                    fragment = monthfragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind searches the window's views, so it must come after the content layout is in place;
        // super.onCreate runs first.
        ButterKnife.bind(this);
    }
}
