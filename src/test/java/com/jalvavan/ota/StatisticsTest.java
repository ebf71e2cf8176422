/*
 * Tests the day, week and month pages of PagerActivity against history rows seeded directly into
 * the app's database. Rows must be recorded before open(), because the pages take their totals
 * when they are built; the first test shows that the week and month pages are not refreshed after
 * a delete. Text totals are read from TextViews. The ring and chart are checked by drawing the
 * views onto a ShadowCanvas and counting the arcs, circles and strings it recorded. The static
 * totals on StandUpActivity, the "tizhong" weight in MMKV and the database are all shared with the
 * app under test.
 */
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
import com.tencent.mmkv.MMKV;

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
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The statistics screen (day ring and totals, week and month totals and charts, delete today). */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    /**
     * Holds the last controller open() built, so tearDown can destroy it. A test that opens twice
     * must destroy the first itself.
     */
    private ActivityController<PagerActivity> pager;

    @After
    public void tearDown() {
        // These totals are static and outlive a test, so they are zeroed for the next one.
        StandUpActivity.totalsittime = 0;
        StandUpActivity.totalstandtime = 0;
        if (pager != null) {
            pager.destroy();
        }
    }

    /**
     * The cast assumes the running application is MyApplication.
     */
    private static DaoSession db() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession();
    }

    /** A history row as StandUpActivity saves it: seconds sat and stood, calories at the stored weight. */
    private static void record(long time, long sit, long stand) {
        // The weight defaults to 60 when "tizhong" is unset.
        int weight = MMKV.defaultMMKV().decodeInt("tizhong", 60);
        HistoryBean bean = new HistoryBean();
        bean.setHistorytime(time);
        bean.setSittime(sit);
        bean.setStandtime(stand);
        // (s + 59) / 60 rounds seconds up to whole minutes by integer division: 90 gives 2, 60
        // gives 1, 30 gives 1 and 0 gives 0. Calories are therefore charged per started minute of
        // each posture.
        bean.setCalorie(0.0334 * weight * ((stand + 59) / 60) + 0.02004 * weight * ((sit + 59) / 60));
        // Distance is stored as "0", yet the expected totals show nonzero km, so the pages do not
        // read km from this field.
        bean.setDistance("0");
        db().insert(bean);
    }

    /**
     * The controller is kept in the field before the activity is returned, so tearDown still
     * destroys it if an assertion later fails.
     */
    private PagerActivity open() {
        pager = Robolectric.buildActivity(PagerActivity.class).setup();
        Desk.idle();
        return pager.get();
    }

    /**
     * Returns the first attached fragment of the type. Otherwise it throws an AssertionError
     * naming the class, which fails the test.
     */
    private static Fragment fragment(PagerActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Taps a tab and returns the page it shows. */
    private static View page(PagerActivity activity, int tab, Class<? extends Fragment> type) {
        ((TabLayout) activity.findViewById(R.id.tablayot)).getTabAt(tab).select();
        // Lets the tab switch settle before the page's view is read.
        Desk.idle();
        return fragment(activity, type).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** stand time, sit time, calories, distance as the page shows them */
    private static String totals(View page) {
        // The fields are joined with single spaces, e.g. "1minute30second 10minute1second 23kcal
        // 0.3km".
        return text(page, R.id.tv_fragment_standtime) + " " + text(page, R.id.tv_fragment_sittime) + " "
                + text(page, R.id.tv_fragment_lostdetail) + " " + text(page, R.id.tv_fragment_convertdetail);
    }

    private static ShadowCanvas draw(View view) {
        // A view that was never laid out reports zero size, and createBitmap rejects zero, hence
        // Math.max(1, ...). The shadow records the draw calls whatever the bitmap size.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas);
    }

    private static List<String> texts(ShadowCanvas canvas) {
        List<String> texts = new ArrayList<>();
        // Collects every drawText string, in the order drawn.
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            texts.add(canvas.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    /** How many points the chart draws (one per posture and record). */
    private static int points(View page) {
        // Counts the circles drawn on the chart view.
        return draw(page.findViewById(R.id.chart)).getCirclePaintHistoryCount();
    }

    @Test
    public void showsTodayWeekMonthAndDeletesToday() {
        // Today so far at 80 kg: 90 s standing, 601 s sitting, counted and saved by the desk screen.
        MMKV.defaultMMKV().encode("tizhong", 80);
        // The day ring reads these static totals, while the week and month pages read the saved
        // row recorded next.
        StandUpActivity.totalstandtime = 90;
        StandUpActivity.totalsittime = 601;
        record(System.currentTimeMillis(), 601, 90);
        PagerActivity activity = open();

        View day = page(activity, 0, DayFragment.class);
        // minutes round up to 2 and 11: 0.0334*80*2 + 0.02004*80*11 = 22.9792, rounded half up to 23 kcal;
        // 22.9792 / 80 / 1.036 = 0.28 km
        String expected = "1minute30second 10minute1second 23kcal 0.3km";
        assertEquals(expected, totals(day));
        ShadowCanvas ring = draw(day.findViewById(R.id.legendRv));
        // One arc per posture. With the minutes rounded up to 2 and 11 (13 in all), the sweeps are
        // 360 * 2 / 13 = 55.38 and 360 * 11 / 13 = 304.62 degrees.
        assertEquals(2, ring.getArcPaintHistoryCount());
        assertEquals(55.38f, ring.getDrawnArc(0).sweepAngle, 0.01f);   // stand: 2 of 13 minutes
        assertEquals(304.62f, ring.getDrawnArc(1).sweepAngle, 0.01f);  // sit
        // The ring's centre text is the unrounded sum: 601 + 90 = 691 s = 11 min 31 s.
        assertTrue(texts(ring).contains("11minute31second"));
        List<String> legend = texts(draw(day.findViewById(R.id.legendLv)));
        // The legend lists sit before stand.
        assertEquals("[Sit, Stand]", legend.toString());

        View week = page(activity, 1, WeekFragment.class);
        assertEquals(expected, totals(week));
        // One record with two postures gives two chart points.
        assertEquals(2, points(week));
        View month = page(activity, 2, MonthFragment.class);
        assertEquals(expected, totals(month));
        assertEquals(2, points(month));

        // Delete asks for confirmation first; nothing is removed until the positive button is
        // pressed.
        activity.findViewById(R.id.tv_pager_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Desk.idle();
        assertEquals(0, db().loadAll(HistoryBean.class).size());
        Dialog done = ShadowDialog.getLatestDialog();
        // After a real deletion a second, different dialog is shown and left open.
        assertNotSame(confirm, done);
        assertTrue(done.isShowing());

        // today's totals are zeroed and the day page shows them (the week and month pages are not refreshed)
        assertEquals(0, StandUpActivity.totalsittime + StandUpActivity.totalstandtime);
        assertEquals("0minute0second 0minute0second 0kcal 0.0km", totals(day));
        // With both totals zero, the ring draws no arcs.
        assertEquals(0, draw(day.findViewById(R.id.legendRv)).getArcPaintHistoryCount());
    }

    @Test
    public void calFormatsOfTheThreePages() {
        // cal splits a count of seconds into hours, minutes and seconds without rounding: 3600
        // gives 1hour0minute0second, 3659 gives 1hour0minute59second and 3660 gives
        // 1hour1minute0second. The three fragments are looked up without selecting any tab, so all
        // three are attached as soon as the pager opens.
        PagerActivity activity = open();
        // exactly an hour shows as an hour on every page
        String[] expected = {"1hour0minute0second 1hour0minute59second 1hour1minute0second",
                "1hour0minute0second 1hour0minute59second 1hour1minute0second",
                "1hour0minute0second 1hour0minute59second 1hour1minute0second"};
        DayFragment day = (DayFragment) fragment(activity, DayFragment.class);
        WeekFragment week = (WeekFragment) fragment(activity, WeekFragment.class);
        MonthFragment month = (MonthFragment) fragment(activity, MonthFragment.class);
        assertEquals(expected[0], day.cal(3600) + " " + day.cal(3659) + " " + day.cal(3660));
        assertEquals(expected[1], week.cal(3600) + " " + week.cal(3659) + " " + week.cal(3660));
        assertEquals(expected[2], month.cal(3600) + " " + month.cal(3659) + " " + month.cal(3660));
    }

    @Test
    public void weekAndMonthCountOnlyTheirOwnDays() {
        // With Monday as the first day of the week, setting DAY_OF_WEEK to MONDAY moves to this
        // week's Monday. The next lines zero its time to midnight.
        Calendar monday = Calendar.getInstance();
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        monday.set(Calendar.HOUR_OF_DAY, 0);
        monday.set(Calendar.MINUTE, 0);
        monday.set(Calendar.SECOND, 0);
        monday.set(Calendar.MILLISECOND, 0);
        Calendar next = (Calendar) monday.clone();
        // The following Monday's midnight is the exclusive end of this week.
        next.add(Calendar.DATE, 7);
        long nextMonday = next.getTimeInMillis();
        // Two rows fall inside the week: Monday 00:00 and Sunday 23:59:59. The other two lie just
        // outside on either side.
        record(monday.getTimeInMillis(), 60, 3660);
        record(nextMonday - 1000, 120, 0);                 // Sunday 23:59:59
        record(monday.getTimeInMillis() - 1, 5000, 5000);  // last week's Sunday
        record(nextMonday, 5000, 5000);
        View week = page(open(), 1, WeekFragment.class);
        // 61 min standing and 3 min sitting: 122.244 + 1.2024 + 2.4048 kcal
        assertEquals("1hour1minute0second 3minute0second 126kcal 2.0km", totals(week));
        // Two in-week records times two postures; the out-of-week rows add no points.
        assertEquals(4, points(week));
        assertTrue(texts(draw(week.findViewById(R.id.chart))).containsAll(Arrays.asList("M", "F")));  // Monday to Sunday
        // open() is about to replace the field, and tearDown only destroys the last controller, so
        // this one is destroyed here.
        pager.destroy();

        // The week rows are cleared so the month totals count only the rows below.
        db().deleteAll(HistoryBean.class);
        Calendar first = Calendar.getInstance();
        // set(year, month, day, h, m, s) leaves milliseconds unchanged, so the next line zeroes
        // them.
        first.set(first.get(Calendar.YEAR), first.get(Calendar.MONTH), 1, 0, 0, 0);
        first.set(Calendar.MILLISECOND, 0);
        next = (Calendar) first.clone();
        next.add(Calendar.MONTH, 1);
        record(first.getTimeInMillis(), 3600, 120);
        record(first.getTimeInMillis() - 1, 5000, 5000);   // last day of the month before
        record(next.getTimeInMillis(), 5000, 5000);
        // Stepping one day back from next month's first day gives this month's last day at 00:00,
        // which lies inside the month.
        next.add(Calendar.DATE, -1);
        record(next.getTimeInMillis(), 0, 30);             // the month's last day
        View month = page(open(), 2, MonthFragment.class);
        // Stand is 120 + 30 = 150 s and sit is 3600 s. Stand minutes round up to 2 + 1 and sit to
        // 60: 0.0334 * 60 * 3 + 0.02004 * 60 * 60 = 78.156, shown as 78 kcal, and 78.156 / 60 /
        // 1.036 = 1.26, shown as 1.3 km.
        assertEquals("2minute30second 1hour0minute0second 78kcal 1.3km", totals(month));
        assertEquals(4, points(month));
        assertTrue(texts(draw(month.findViewById(R.id.chart))).contains("1"));
    }

    @Test
    public void deleteRemovesOnlyTodayAfterConfirming() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(midnight.get(Calendar.YEAR), midnight.get(Calendar.MONTH), midnight.get(Calendar.DATE), 0, 0, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        // One millisecond before today's midnight falls on yesterday.
        long yesterday = midnight.getTimeInMillis() - 1;
        record(yesterday, 600, 600);
        PagerActivity activity = open();
        View delete = activity.findViewById(R.id.tv_pager_delete);

        // nothing today: no success message, yesterday stays
        delete.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Desk.idle();
        // With no row today, confirming shows no second dialog and closes the confirmation.
        assertSame(confirm, ShadowDialog.getLatestDialog());
        assertFalse(confirm.isShowing());
        assertEquals(1, db().loadAll(HistoryBean.class).size());

        // Midnight itself counts as today.
        record(midnight.getTimeInMillis(), 60, 60);  // the first instant of today
        delete.performClick();
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button leaves both rows.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, db().loadAll(HistoryBean.class).size());

        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Desk.idle();
        List<HistoryBean> left = db().loadAll(HistoryBean.class);
        assertEquals(1, left.size());
        // Only today's row was removed; yesterday's remains.
        assertEquals(yesterday, left.get(0).getHistorytime());
    }
}
