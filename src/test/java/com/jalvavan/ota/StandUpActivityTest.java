package com.jalvavan.ota;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.inuker.bluetooth.library.BluetoothClient;
import com.jalvavan.ota.Ui.PagerActivity;
import com.jalvavan.ota.Ui.StandUpActivity;
import com.jalvavan.ota.entity.HistoryBean;
import com.jalvavan.ota.greenDao.db.HistoryBeanDao;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The desk screen on a desk that BlueMainActivity has connected. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StandUpActivityTest {

    private static final long DAY = 86400000L;
    private static final byte[] UP = bytes(0xA5, 0x00, 0x20, 0xDF, 0xFF);
    private static final byte[] DOWN = bytes(0xA5, 0x00, 0x40, 0xBF, 0xFF);
    private static final byte[] STOP = bytes(0xA5, 0x00, 0x00, 0xFF, 0xFF);
    private static final byte[] TO_120 = bytes(0xA6, 0xA8, 0x01, 0x04, 0xB0, 0x00, 0x00, 0xB5, 0xFF);
    private static final byte[] TO_70 = bytes(0xA6, 0xA8, 0x01, 0x02, 0xBC, 0x00, 0x00, 0xBF, 0xFF);

    private final Application app = RuntimeEnvironment.getApplication();
    private final TestScheduler clock = new TestScheduler();
    private final TimeZone zone = TimeZone.getDefault();
    private ActivityController<StandUpActivity> screen;

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> clock);
        StandUpActivity.totalsittime = 0;
        StandUpActivity.totalstandtime = 0;
        localTime(12 * 3600000L);
        Desk.switchOn();
        Desk.saved();
    }

    @After
    public void tearDown() throws Exception {
        flushAsync();
        if (screen != null) {
            close();
        }
        RxJavaPlugins.reset();
        TimeZone.setDefault(zone);
    }

    // The height in tenths of a cm moves the desk to its ruler mark; error codes show a tip.
    @Test
    public void showsTheHeightTheDeskReports() throws Exception {
        StandUpActivity a = open();
        TextView label = a.findViewById(R.id.iv_standup_jiantou);
        View ruler = a.findViewById(R.id.iv_standup_ruler);
        View desk = a.findViewById(R.id.deskview);
        assertEquals("60", label.getText().toString());
        assertEquals(mark(ruler, 60), desk.getTop(), 1.5);

        deskAt("0725");
        assertEquals("72", label.getText().toString());
        assertEquals(mark(ruler, 72), desk.getTop(), 1.5);

        Desk.report("E98");
        assertEquals("RST", tip());
        Desk.report("E99");
        assertEquals("HOT", tip());
        Desk.report("E05");
        assertEquals("E05", tip());
        assertEquals("72", label.getText().toString());
    }

    // With "inch" set (Units screen): the reported 72 cm shows as 28.3 in.
    @Test
    public void showsTheHeightInInchesWhenInchIsSet() throws Exception {
        MMKV.defaultMMKV().encode("inch", true);
        StandUpActivity a = open();
        deskAt("0725");
        assertEquals("28.3", ((TextView) a.findViewById(R.id.iv_standup_jiantou)).getText().toString());
    }

    // Holding up / down sends the move frame on press and the stop frame on release.
    @Test
    public void holdingUpOrDownMovesTheDeskUntilRelease() throws Exception {
        StandUpActivity a = open();
        View up = a.findViewById(R.id.ll_setting_boomup);
        View down = a.findViewById(R.id.ll_setting_boomdown);

        touch(up, MotionEvent.ACTION_DOWN, 10);
        assertArrayEquals(UP, Desk.lastWrite());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        flushAsync();
        assertArrayEquals(UP, Desk.lastWrite());
        touch(up, MotionEvent.ACTION_UP, 10);
        assertArrayEquals(STOP, Desk.lastWrite());

        touch(down, MotionEvent.ACTION_DOWN, 10);
        assertArrayEquals(DOWN, Desk.lastWrite());
        touch(down, MotionEvent.ACTION_UP, 10);
        assertArrayEquals(STOP, Desk.lastWrite());

        // a gesture that the system takes over (cancel) stops the desk too
        touch(up, MotionEvent.ACTION_DOWN, 10);
        touch(up, MotionEvent.ACTION_CANCEL, 10);
        assertArrayEquals(STOP, Desk.lastWrite());
        touch(down, MotionEvent.ACTION_DOWN, 10);
        touch(down, MotionEvent.ACTION_CANCEL, 10);
        assertArrayEquals(STOP, Desk.lastWrite());
        assertNull(ShadowDialog.getLatestDialog());
    }

    // "To stand" / "to sit" send the height frame (A6 A8 01 hi lo 00 00 xor FF) twice; the
    // blocks are dragged along the ruler; the presets come back for this desk.
    @Test
    public void presetsAreDraggedSentAndKeptPerDesk() throws Exception {
        StandUpActivity a = open();
        List<byte[]> writes = recordWrites();
        click(a, R.id.rl_standup_bommstand);
        click(a, R.id.rl_standup_bommsit);
        assertArrayEquals(new byte[][] {TO_120, TO_120, TO_70, TO_70}, writes.toArray(new byte[0][]));

        View ruler = a.findViewById(R.id.iv_standup_ruler);
        View stand = a.findViewById(R.id.rl_standup_movestand);
        TextView value = a.findViewById(R.id.tv_standup_movestandnum);
        assertEquals(mark(ruler, 120), middle(stand), 2);

        int step = Math.round(ruler.getHeight() / 110f * 10);
        touch(stand, MotionEvent.ACTION_DOWN, 500);
        touch(stand, MotionEvent.ACTION_MOVE, 500 - step);
        assertEquals(View.VISIBLE, value.getVisibility());
        assertEquals("130", value.getText().toString());
        touch(stand, MotionEvent.ACTION_UP, 500 - step);
        assertEquals(View.INVISIBLE, value.getVisibility());
        assertEquals(mark(ruler, 130), middle(stand), 2);

        click(a, R.id.rl_standup_bommstand);
        assertArrayEquals(bytes(0xA6, 0xA8, 0x01, 0x05, 0x14, 0x00, 0x00, 0x10, 0xFF), Desk.lastWrite());

        // The sit block pushed up into the stand block stays one block below it.
        View sit = a.findViewById(R.id.rl_standup_movesit);
        touch(sit, MotionEvent.ACTION_DOWN, 500);
        touch(sit, MotionEvent.ACTION_MOVE, 100);
        assertEquals("120", ((TextView) a.findViewById(R.id.tv_standup_movesitnum)).getText().toString());
        touch(sit, MotionEvent.ACTION_UP, 100);
        assertEquals(stand.getBottom(), sit.getTop());
        click(a, R.id.rl_standup_bommsit);
        assertArrayEquals(TO_120, Desk.lastWrite());

        close();
        a = open();
        ruler = a.findViewById(R.id.iv_standup_ruler);
        assertEquals(mark(ruler, 130), middle(a.findViewById(R.id.rl_standup_movestand)), 2);
        assertEquals(mark(ruler, 120), middle(a.findViewById(R.id.rl_standup_movesit)), 2);
        click(a, R.id.rl_standup_bommstand);
        assertArrayEquals(bytes(0xA6, 0xA8, 0x01, 0x05, 0x14, 0x00, 0x00, 0x10, 0xFF), Desk.lastWrite());
    }

    // The posture nearest the desk height is counted; today's row is written every minute
    // and on stop, with calories (60 kg: 0.02004 / 0.0334 kcal per kg and started minute).
    @Test
    public void countsSitAndStandTimeIntoTodaysHistory() throws Exception {
        open();
        tick(90);
        minutePasses();
        HistoryBean today = onlyRow();
        assertEquals(90, today.getSittime());
        assertEquals(60 * 0.02004 * 2, today.getCalorie(), 1e-9);

        deskAt("1150");
        tick(30);
        close();
        today = onlyRow();
        assertEquals(90, today.getSittime());
        assertEquals(30, today.getStandtime());
        assertEquals(60 * 0.02004 * 2 + 60 * 0.0334, today.getCalorie(), 1e-9);

        // Reopened with the desk still up: the standing time goes on.
        StandUpActivity a = open();
        assertEquals("115", ((TextView) a.findViewById(R.id.iv_standup_jiantou)).getText().toString());
        tick(60);
        close();
        today = onlyRow();
        assertEquals(90, today.getSittime());
        assertEquals(90, today.getStandtime());
    }

    // At midnight the running count closes yesterday's row; the first minute of the new day
    // starts today's row and must leave yesterday's totals alone.
    @Test
    public void midnightKeepsYesterdaysTotals() throws Exception {
        open();
        // The time zone is set so that local midnight comes in 2 s; the counter ticks meanwhile.
        long midnight = localTime(DAY - 2000);
        tick(100);
        minutePasses();
        long deadline = midnight + 3000;
        while (System.currentTimeMillis() <= midnight + 10) {
            assertTrue(System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
        tick(60);
        minutePasses();
        List<HistoryBean> rows = rows();
        assertEquals(2, rows.size());
        assertEquals(101, rows.get(0).getSittime());
        assertEquals(60 * 0.02004 * 2, rows.get(0).getCalorie(), 1e-9);
        assertEquals(59, rows.get(1).getSittime());
    }

    // With reminders on, the chosen minutes in one posture ring, notify and ask.
    @Test
    public void remindsAfterTheChosenMinutesInOnePosture() throws Exception {
        MMKV.defaultMMKV().encode("isclockopen", true);
        MMKV.defaultMMKV().encode("sitclocktime", 2);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.music)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        open();
        deskAt("0700");

        tick(120);
        assertEquals(0, shadowOf(notifications).size());
        assertNull(ShadowDialog.getLatestDialog());
        tick(1);
        Notification n = shadowOf(notifications).getNotification(1);
        assertNotNull(n);
        assertEquals(app.getString(R.string.longsit), shadowOf(n).getContentTitle().toString());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.longsitclock),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(player[0].isPlaying());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Desk.idle();
        assertFalse(dialog.isShowing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }

    // With the link lost, controls ask; "keep waiting" reconnects, "cancel" goes back to
    // the device list through MainActivity and the "gotoblue" event.
    @Test
    public void lostLinkAsksToWaitOrGoBack() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        StandUpActivity a = open();
        byte[] before = Desk.lastWrite();
        dropLink();
        click(a, R.id.rl_standup_bommsit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.isdis),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertArrayEquals(before, Desk.lastWrite());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Desk.accept();
        click(a, R.id.rl_standup_bommsit);
        assertArrayEquals(TO_70, Desk.lastWrite());
        deskAt("0725");
        assertEquals("72", ((TextView) a.findViewById(R.id.iv_standup_jiantou)).getText().toString());
        Desk.report("E98");
        assertEquals("RST", tip());

        dropLink();
        touch(a.findViewById(R.id.ll_setting_boomup), MotionEvent.ACTION_DOWN, 10);
        touch(a.findViewById(R.id.ll_setting_boomup), MotionEvent.ACTION_UP, 10);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Desk.idle();
        // Latest start first: MainActivity, on "gotoblue", opens the device list.
        assertEquals(BlueMainActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        Intent back = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                back.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        main.destroy();
    }

    // From the desk screen: deleting today's records while the desk screen counts starts
    // today's count again from zero.
    @Test
    public void deletingTodayWhileCountingStartsFromZero() throws Exception {
        ((MyApplication) app).getDaoSession().insert(
                new HistoryBean(System.currentTimeMillis() - 60000, 3600, 0, 0, "0", null, null));
        StandUpActivity a = open();
        tick(10);
        click(a, R.id.tv_standup_detail);
        ActivityController<PagerActivity> stats = Robolectric.buildActivity(PagerActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        stats.get().findViewById(R.id.tv_pager_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Desk.idle();
        tick(5);
        stats.destroy();
        close();
        assertEquals(5, onlyRow().getSittime());
    }

    // converbyteXOR: the check byte is 01 ^ hi ^ lo, one hex digit padded (52 cm: 0B), a high bit
    // kept to one byte (150 cm: D8).
    @Test
    public void heightFrameCarriesTheXorCheckByte() {
        StandUpActivity a = open();
        assertArrayEquals(bytes(0xA6, 0xA8, 0x01, 0x02, 0x08, 0x00, 0x00, 0x0B, 0xFF), a.converbyteXOR(520));
        assertArrayEquals(bytes(0xA6, 0xA8, 0x01, 0x05, 0xDC, 0x00, 0x00, 0xD8, 0xFF), a.converbyteXOR(1500));
    }

    // getjiexi: the payload's leading "0" is dropped, any other text is kept as it is.
    @Test
    public void payloadTextLosesItsLeadingZero() {
        StandUpActivity a = open();
        assertEquals("725", a.getjiexi("0725".getBytes()));
        assertEquals("E05", a.getjiexi("E05".getBytes()));
    }

    // findstatesitorstand: the nearer preset wins; 95, as near 70 as 120, counts as sitting.
    @Test
    public void nearerPresetGivesThePostureATieSits() throws Exception {
        StandUpActivity a = open();
        deskAt("0950");
        assertEquals("sit", a.findstatesitorstand());
        deskAt("0960");
        assertEquals("stand", a.findstatesitorstand());
    }

    // Calories: started minutes times 0.02004 (sit) / 0.0334 (stand) kcal per kg of "tizhong", on
    // the first save of the day (insert) and on later ones (update).
    @Test
    public void caloriesCountStartedMinutesTimesTheWeight() {
        MMKV.defaultMMKV().encode("tizhong", 80);
        StandUpActivity a = open();
        StandUpActivity.totalsittime = 60;
        a.chaxun();
        assertEquals(80 * 0.02004, onlyRow().getCalorie(), 1e-9);
        StandUpActivity.totalstandtime = 61;
        a.chaxun();
        assertEquals(80 * 0.02004 + 80 * 0.0334 * 2, onlyRow().getCalorie(), 1e-9);
    }

    /** As BlueMainActivity leaves it: the desk connected, then the desk screen with the focus. */
    private StandUpActivity open() {
        new BluetoothClient(app).connect(Desk.MAC, (code, profile) -> assertEquals(0, code));
        Desk.accept();
        screen = Robolectric.buildActivity(StandUpActivity.class).setup().windowFocusChanged(true);
        Desk.idle();
        return screen.get();
    }

    private void close() throws InterruptedException {
        screen.pause().stop().destroy();
        screen = null;
        flushAsync();
    }

    /** Every frame written from now on, in order; the desk's gatt passes on only write callbacks. */
    private static List<byte[]> recordWrites() {
        BluetoothGatt gatt = Desk.gatt();
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        List<byte[]> writes = new ArrayList<>();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
                writes.add(ch.getValue().clone());
                app.onCharacteristicWrite(g, ch, status);
            }
        });
        return writes;
    }

    private static void dropLink() {
        shadowOf(Desk.device()).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS,
                BluetoothProfile.STATE_DISCONNECTED);
        Desk.idle();
    }

    /** The desk reports a height; its 100 ms animation runs, then the posture event. */
    private static void deskAt(String payload) throws InterruptedException {
        Desk.report(payload);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        flushAsync();
    }

    private void tick(int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        Desk.idle();
    }

    private void minutePasses() {
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        Desk.idle();
    }

    /** Makes the local time of day now equal to msOfDay; returns when the next local midnight is. */
    private static long localTime(long msOfDay) {
        long now = System.currentTimeMillis();
        long offset = Math.floorMod(msOfDay - now, DAY);
        if (offset >= DAY / 2) {
            offset -= DAY;
        }
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "Test"));
        return now + DAY - msOfDay;
    }

    private List<HistoryBean> rows() {
        return ((MyApplication) app).getDaoSession().queryBuilder(HistoryBean.class)
                .orderAsc(HistoryBeanDao.Properties.Historytime).list();
    }

    private HistoryBean onlyRow() {
        List<HistoryBean> rows = rows();
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    private static void touch(View v, int action, int y) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 10, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        Desk.idle();
        flushAsync();
    }

    private static void click(StandUpActivity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        Desk.idle();
        flushAsync();
    }

    private static float mark(View ruler, int cm) {
        return ruler.getTop() + ruler.getHeight() / 110f * (150 - cm);
    }

    private static float middle(View v) {
        return v.getTop() + v.getHeight() / 2f;
    }

    private static String tip() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return ((TextView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    /** Waits until the EventBus background thread has run what was posted before, then idles. */
    private static void flushAsync() throws InterruptedException {
        Flush flush = new Flush();
        EventBus.getDefault().register(flush);
        EventBus.getDefault().post(flush, "flush");
        assertTrue(flush.done.await(10, TimeUnit.SECONDS));
        EventBus.getDefault().unregister(flush);
        Desk.idle();
    }

    private static final class Flush {
        final CountDownLatch done = new CountDownLatch(1);

        @Subscriber(mode = ThreadMode.ASYNC, tag = "flush")
        private void flush(Flush f) {
            done.countDown();
        }
    }

    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }
}
