package com.jalvavan.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.jalvavan.ota.Ui.PagerActivity;
import com.jalvavan.ota.Ui.StandUpActivity;
import com.jalvavan.ota.entity.HistoryBean;
import com.jalvavan.ota.fragment.DayFragment;
import com.jalvavan.ota.fragment.MonthFragment;
import com.jalvavan.ota.fragment.WeekFragment;
import com.jalvavan.ota.greenDao.db.DaoSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Job 12: the statistics screen (day ring and totals, week and month totals and charts, delete today). */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private ActivityController<PagerActivity> pager;

    @After
    public void tearDown() {
        StandUpActivity.totalsittime = 0;
        StandUpActivity.totalstandtime = 0;
        if (pager != null) {
            pager.destroy();
        }
    }

    private static DaoSession db() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession();
    }

    /** A history row as StandUpActivity saves it: seconds sat and stood, calories. */
    private static void record(long time, long sit, long stand) {
        HistoryBean bean = new HistoryBean();
        bean.setHistorytime(time);
        bean.setSittime(sit);
        bean.setStandtime(stand);
        bean.setCalorie(0.0334 * 60 * ((stand + 59) / 60) + 0.02004 * 60 * ((sit + 59) / 60));
        bean.setDistance("0");
        db().insert(bean);
    }

    private PagerActivity open() {
        pager = Robolectric.buildActivity(PagerActivity.class).setup();
        Desk.idle();
        return pager.get();
    }

    /** Taps a tab and returns the page it shows. */
    private static View page(PagerActivity activity, int tab, Class<? extends Fragment> type) {
        ((TabLayout) activity.findViewById(R.id.tablayot)).getTabAt(tab).select();
        Desk.idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** stand time, sit time, calories, distance as the page shows them */
    private static String totals(View page) {
        return text(page, R.id.tv_fragment_standtime) + " " + text(page, R.id.tv_fragment_sittime) + " "
                + text(page, R.id.tv_fragment_lostdetail) + " " + text(page, R.id.tv_fragment_convertdetail);
    }

    private static ShadowCanvas draw(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas);
    }

    private static List<String> texts(ShadowCanvas canvas) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            texts.add(canvas.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    /** How many points the chart draws (one per posture and record). */
    private static int points(View page) {
        return draw(page.findViewById(R.id.chart)).getCirclePaintHistoryCount();
    }

    @Test
    public void showsTodayWeekMonthAndDeletesToday() {
        // Today so far: 30 min standing, 2 h sitting, counted and saved by the desk screen.
        StandUpActivity.totalstandtime = 1800;
        StandUpActivity.totalsittime = 7200;
        record(System.currentTimeMillis(), 7200, 1800);
        PagerActivity activity = open();

        View day = page(activity, 0, DayFragment.class);
        // 0.0334*60*30 + 0.02004*60*120 = 204.408 kcal; 204.408 / 60 / 1.036 = 3.3 km
        String expected = "30minute0second 2hour0minute0second 204kcal 3.3km";
        assertEquals(expected, totals(day));
        ShadowCanvas ring = draw(day.findViewById(R.id.legendRv));
        assertEquals(2, ring.getArcPaintHistoryCount());
        assertEquals(72f, ring.getDrawnArc(0).sweepAngle, 0.01f);   // stand: 30 of 150 minutes
        assertEquals(288f, ring.getDrawnArc(1).sweepAngle, 0.01f);  // sit
        assertTrue(texts(ring).contains("2hour30minute0second"));
        List<String> legend = texts(draw(day.findViewById(R.id.legendLv)));
        assertEquals("[Sit, Stand]", legend.toString());

        View week = page(activity, 1, WeekFragment.class);
        assertEquals(expected, totals(week));
        assertEquals(2, points(week));
        View month = page(activity, 2, MonthFragment.class);
        assertEquals(expected, totals(month));
        assertEquals(2, points(month));

        activity.findViewById(R.id.tv_pager_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Desk.idle();
        assertEquals(0, db().loadAll(HistoryBean.class).size());
        Dialog done = ShadowDialog.getLatestDialog();
        assertNotSame(confirm, done);
        assertTrue(done.isShowing());

        String zero = "0minute0second 0minute0second 0kcal 0.0km";
        assertEquals(zero, totals(day));
        assertEquals(0, draw(day.findViewById(R.id.legendRv)).getArcPaintHistoryCount());
        assertEquals(zero, totals(week));
        assertEquals(0, points(week));
        assertEquals(zero, totals(month));
        assertEquals(0, points(month));
    }

    @Test
    public void weekAndMonthCountOnlyTheirOwnDays() {
        Calendar monday = Calendar.getInstance();
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        monday.set(Calendar.HOUR_OF_DAY, 0);
        monday.set(Calendar.MINUTE, 0);
        monday.set(Calendar.SECOND, 0);
        monday.set(Calendar.MILLISECOND, 0);
        record(monday.getTimeInMillis(), 60, 3660);
        record(monday.getTimeInMillis() - 1, 5000, 5000);  // last week's Sunday
        View week = page(open(), 1, WeekFragment.class);
        // 61 min standing and 1 min sitting: 122.244 + 1.2024 kcal
        assertEquals("1hour1minute0second 1minute0second 123kcal 2.0km", totals(week));
        assertTrue(texts(draw(week.findViewById(R.id.chart))).contains("M"));
        pager.destroy();

        db().deleteAll(HistoryBean.class);
        Calendar first = Calendar.getInstance();
        first.set(first.get(Calendar.YEAR), first.get(Calendar.MONTH), 1, 0, 0, 0);
        first.set(Calendar.MILLISECOND, 0);
        record(first.getTimeInMillis(), 3600, 120);
        record(first.getTimeInMillis() - 1, 5000, 5000);   // last day of the month before
        View month = page(open(), 2, MonthFragment.class);
        assertEquals("2minute0second 1hour0minute0second 76kcal 1.2km", totals(month));
        assertTrue(texts(draw(month.findViewById(R.id.chart))).contains("1"));
    }

    @Test
    public void deleteRemovesOnlyTodayAfterConfirming() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(midnight.get(Calendar.YEAR), midnight.get(Calendar.MONTH), midnight.get(Calendar.DATE), 0, 0, 0);
        long yesterday = midnight.getTimeInMillis() - 1000;
        record(yesterday, 600, 600);
        PagerActivity activity = open();
        View delete = activity.findViewById(R.id.tv_pager_delete);

        // nothing today: no success message, yesterday stays
        delete.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Desk.idle();
        assertSame(confirm, ShadowDialog.getLatestDialog());
        assertFalse(confirm.isShowing());
        assertEquals(1, db().loadAll(HistoryBean.class).size());

        record(System.currentTimeMillis(), 60, 60);
        delete.performClick();
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, db().loadAll(HistoryBean.class).size());

        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Desk.idle();
        List<HistoryBean> left = db().loadAll(HistoryBean.class);
        assertEquals(1, left.size());
        assertEquals(yesterday, left.get(0).getHistorytime());
    }
}
