/*
 * Robolectric tests of the device-list screen, driven through its views and faked system
 * broadcasts. Adapter state changes and ACTION_FOUND discoveries are sent to the application, and
 * taps go to RecyclerView rows. Results are read from view visibility, toasts, started intents,
 * the greenDAO DeviceModel table and the default MMKV store. Each test opens the screen through
 * open(), which keeps the controller so tearDown can destroy it. Desk supplies the desk's address,
 * name, GATT UUIDs and adapter. Tests call its steps in this order: set up state, open, act, then
 * Desk.idle() before asserting.
 */
package com.jalvavan.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvavan.ota.Ui.StandUpActivity;
import com.jalvavan.ota.entity.DeviceModel;
import com.jalvavan.ota.greenDao.db.DaoSession;
import com.jalvavan.ota.wigest.SwitchButton;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** The device list (Bluetooth switch, discovery, connecting, saved desks). */
@RunWith(RobolectricTestRunner.class)
public class BlueMainActivityTest {
    /**
     * A second saved desk's address, distinct from Desk.MAC, used for the "BLT-OLD" row.
     */
    private static final String OTHER = "AA:BB:CC:DD:EE:02";

    /**
     * Kept so tearDown destroys the screen even after a failed assertion; a test that destroys it
     * itself sets this to null so it is not destroyed twice.
     */
    private ActivityController<BlueMainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    private BlueMainActivity open() {
        controller = Robolectric.buildActivity(BlueMainActivity.class).setup();
        Desk.idle();
        return controller.get();
    }

    /**
     * Sends the adapter-state broadcast with only EXTRA_STATE set, then calls Desk.idle() before
     * the caller asserts.
     */
    private static void adapterReports(int state) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, state));
        Desk.idle();
    }

    /**
     * EXTRA_RSSI is carried as a short, hence the cast. A null name gives a device without a name,
     * which the discovery test relies on.
     */
    private static void found(String mac, String name, int rssi) {
        BluetoothDevice device = Desk.adapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_RSSI, (short) rssi));
        Desk.idle();
    }

    /**
     * The application's own DaoSession, so tests see what the screen wrote.
     */
    private static DaoSession db() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getDaoSession();
    }

    /** Row views of a list as laid out on screen. */
    private static List<View> rows(RecyclerView list) {
        // Without a measure and layout the RecyclerView creates no child rows. The width is
        // exactly 1080 and the height at most 1920, so all rows of these short lists are laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(((TextView) row.findViewById(R.id.tv_choosehistory_name)).getText().toString());
        }
        return names;
    }

    private static View row(RecyclerView list, String name) {
        for (View row : rows(list)) {
            if (((TextView) row.findViewById(R.id.tv_choosehistory_name)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * The click goes to the name TextView's grandparent, the clickable container two levels up.
     */
    private static void tap(RecyclerView list, String name) {
        ((View) row(list, name).findViewById(R.id.tv_choosehistory_name).getParent().getParent()).performClick();
        Desk.idle();
    }

    private static void saveOther() {
        DeviceModel other = new DeviceModel();
        other.setMacaddress(OTHER);
        other.setDevicename("BLT-OLD");
        db().insert(other);
    }

    /**
     * The default "" means no desk is remembered.
     */
    private static String macadd() {
        return MMKV.defaultMMKV().decodeString("macadd", "");
    }

    private static String started(BlueMainActivity activity) {
        // Removes the next started intent, so each call reports only starts since the previous
        // call; null when nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    // The switch asks the adapter to change; the screen follows the adapter's broadcasts.
    // The discovery receiver goes with the screen.
    @Test
    public void closingTheListUnregistersItsDiscoveryReceiver() {
        open();
        controller.destroy();
        controller = null;
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // After destroy, no registered receiver may still be of the screen's foundReceiver
            // class.
            assertFalse(w.getBroadcastReceiver() instanceof BlueMainActivity.foundReceiver);
        }
    }

    @Test
    public void switchTurnsBluetoothOnAndOff() {
        BlueMainActivity activity = open();
        SwitchButton sw = activity.findViewById(R.id.switch_blue);
        View found = activity.findViewById(R.id.rl_bluemain_two);
        assertFalse(sw.isChecked());
        assertEquals(View.INVISIBLE, found.getVisibility());

        sw.performClick();
        Desk.idle();
        assertTrue(Desk.adapter().isEnabled());
        // A click only asks the adapter to change, so the switch keeps its old state until the
        // broadcast arrives; STATE_ON then checks it, shows the found area and starts discovery.
        assertFalse(sw.isChecked());
        adapterReports(BluetoothAdapter.STATE_ON);
        assertTrue(sw.isChecked());
        assertEquals(View.VISIBLE, found.getVisibility());
        assertTrue(Desk.adapter().isDiscovering());

        sw.performClick();
        Desk.idle();
        assertFalse(Desk.adapter().isEnabled());
        assertTrue(sw.isChecked());
        adapterReports(BluetoothAdapter.STATE_OFF);
        assertFalse(sw.isChecked());
        assertEquals(View.INVISIBLE, found.getVisibility());
    }

    // Refresh turns Bluetooth on when it is off; when on, it empties the found list and
    // runs a new discovery, cut off after 6 s.
    @Test
    public void refreshOpensBluetoothOrRestartsDiscovery() {
        BlueMainActivity activity = open();
        View refresh = activity.findViewById(R.id.iv_blue_refresh);
        RecyclerView find = activity.findViewById(R.id.buleconnectfind_recycler);
        refresh.performClick();
        Desk.idle();
        assertTrue(Desk.adapter().isEnabled());

        adapterReports(BluetoothAdapter.STATE_ON);
        found("AA:BB:CC:DD:EE:03", "BLT-A", -60);
        // Moving the main looper clock 6 s forward reaches the discovery cutoff; the desk found
        // before it stays listed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertFalse(Desk.adapter().isDiscovering());
        assertEquals(1, names(find).size());

        refresh.performClick();
        Desk.idle();
        assertTrue(Desk.adapter().isDiscovering());
        // The second refresh clears the list before the new discovery finds anything.
        assertTrue(names(find).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertFalse(Desk.adapter().isDiscovering());
    }

    // Only named "BLT" desks that are not saved, each once (two desks of one name are
    // two desks), strongest signal first.
    @Test
    public void discoveryListsNewBltDesksOnceStrongestFirst() {
        Desk.switchOn();
        Desk.saved();
        BlueMainActivity activity = open();
        found("AA:BB:CC:DD:EE:03", "BLT-A", -70);
        found("AA:BB:CC:DD:EE:04", "BLT-B", -40);
        found("AA:BB:CC:DD:EE:05", "Phone", -30);
        found("AA:BB:CC:DD:EE:06", null, -20);
        found("AA:BB:CC:DD:EE:08", "NULL", -20);
        found("AA:BB:CC:DD:EE:03", "BLT-A", -70);
        found("AA:BB:CC:DD:EE:09", "BLT-B", -80);
        found("AA:BB:CC:DD:EE:07", "BLT-C", -90);
        found(Desk.MAC, Desk.NAME, -10);
        // Trace: "Phone", the unnamed device and "NULL" are dropped, the repeated ...:03 counts
        // once and Desk.MAC is already saved. That leaves -40, -70, -80 and -90, so the two BLT-B
        // rows are kept apart by address.
        assertEquals(Arrays.asList("BLT-B", "BLT-A", "BLT-B", "BLT-C"),
                names(activity.findViewById(R.id.buleconnectfind_recycler)));
    }

    // Tapping a found desk connects, saves it with its profile, and opens the desk screen;
    // back on the list it is a saved desk, marked as the last one.
    @Test
    public void tapFoundDeskConnectsSavesItAndOpensDeskScreen() {
        Desk.switchOn();
        BlueMainActivity activity = open();
        RecyclerView find = activity.findViewById(R.id.buleconnectfind_recycler);
        found(Desk.MAC, Desk.NAME, -50);
        tap(find, Desk.NAME);
        // The connecting dialog is showing until Desk.accept() runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Desk.accept();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        List<DeviceModel> rows = db().loadAll(DeviceModel.class);
        assertEquals(1, rows.size());
        assertEquals(Desk.MAC, rows.get(0).getMacaddress());
        assertEquals(Desk.NAME, rows.get(0).getDevicename());
        assertEquals(Desk.SERVICE.toString(), rows.get(0).getServiceid());
        assertEquals(Desk.RECEIVE.toString(), rows.get(0).getRecharacteristicsid());
        assertEquals(Desk.SEND.toString(), rows.get(0).getSendcharacteristicsid());
        // The connected desk is remembered in MMKV under "macadd" and "bluename".
        assertEquals(Desk.MAC, macadd());
        assertEquals(Desk.NAME, MMKV.defaultMMKV().decodeString("bluename", ""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StandUpActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<StandUpActivity> desk = Robolectric.buildActivity(StandUpActivity.class, next).setup();
        assertEquals(Desk.NAME, ((TextView) desk.get().findViewById(R.id.toolbar_title)).getText().toString());
        desk.pause().stop().destroy();

        // Pausing and resuming reloads both lists: the desk is now saved, so it leaves the found
        // list and shows the last-desk mark in the saved list.
        controller.pause().resume();
        Desk.idle();
        assertTrue(names(find).isEmpty());
        RecyclerView history = activity.findViewById(R.id.buleconnecthistory_recycler);
        assertEquals(View.VISIBLE, row(history, Desk.NAME).findViewById(R.id.tv_choosehistory_last).getVisibility());
    }

    // The rule behind connecting: insertdao saves the ff00 service among several and its ff01/ff02
    // characteristics, each found by substring; a profile without them is saved as "" (also when
    // an earlier desk had them).
    @Test
    public void insertdaoSavesFf00ServiceAndCharacteristicsOrEmpty() {
        BlueMainActivity activity = open();
        String sig = "-0000-1000-8000-00805f9b34fb", vendor = "-b5a3-f393-e0a9-e50e24dcca9e";
        activity.insertdao(new BleGattProfile(Arrays.asList(
                service("00001800" + sig, "0000ff01" + sig, "0000ff02" + sig),
                service("6e40ff00" + vendor, "00002a00" + sig, "6e40ff02" + vendor, "6e40ff01" + vendor),
                service("0000180a" + sig))), "BLT-A", "AA:BB:CC:DD:EE:03");
        activity.insertdao(new BleGattProfile(Arrays.asList(
                service("0000180a" + sig, "00002a29" + sig))), "BLT-B", "AA:BB:CC:DD:EE:04");
        // Trace: service 00001800 has ff01/ff02 characteristics but is not an ff00 service, so it
        // is passed over. 6e40ff00 is chosen, 00002a00 is skipped, and ff01 and ff02 are saved in
        // that order although listed ff02 first. The receive id is ff01 and the send id ff02.
        assertEquals(Arrays.asList("6e40ff00" + vendor, "6e40ff01" + vendor, "6e40ff02" + vendor),
                savedUuids("AA:BB:CC:DD:EE:03"));
        assertEquals(Arrays.asList("", "", ""), savedUuids("AA:BB:CC:DD:EE:04"));
    }

    /**
     * Builds a GATT service from UUID strings; UUID.fromString throws on a malformed string.
     */
    private static BleGattService service(String uuid, String... characters) {
        List<BleGattCharacter> list = new ArrayList<>();
        for (String c : characters) {
            list.add(new BleGattCharacter(UUID.fromString(c)));
        }
        return new BleGattService(UUID.fromString(uuid), list);
    }

    private static List<String> savedUuids(String mac) {
        // The clause is appended to greenDAO's SELECT for DeviceModel. The assertion below makes
        // sure each address was saved exactly once.
        List<DeviceModel> rows = db().queryRaw(DeviceModel.class, " where macaddress = ?", mac);
        assertEquals(1, rows.size());
        DeviceModel row = rows.get(0);
        return Arrays.asList(row.getServiceid(), row.getRecharacteristicsid(), row.getSendcharacteristicsid());
    }

    // Desks found while connecting re-sort the found list; back still aborts the tapped
    // desk's connection, and a second try saves the tapped desk.
    @Test
    public void desksFoundWhileConnectingDoNotChangeTheChosenDesk() {
        Desk.switchOn();
        BlueMainActivity activity = open();
        RecyclerView find = activity.findViewById(R.id.buleconnectfind_recycler);
        found(Desk.MAC, Desk.NAME, -50);
        tap(find, Desk.NAME);
        found("AA:BB:CC:DD:EE:04", "BLT-B", -40);
        // Back on the dialog aborts the connection to the tapped desk, so the accept after it ends
        // in the failure toast and nothing is started.
        ShadowDialog.getLatestDialog().onBackPressed();
        Desk.accept();
        assertEquals(activity.getString(R.string.connectbluefailed), ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));

        tap(find, Desk.NAME);
        found("AA:BB:CC:DD:EE:05", "BLT-C", -30);
        Desk.accept();
        // The new BLT-C at -30 now sorts above the tapped desk, yet the tapped desk is the one
        // saved, so the choice follows the tap, not a row position.
        assertEquals(Desk.MAC, db().loadAll(DeviceModel.class).get(0).getMacaddress());
        assertEquals(Desk.MAC, macadd());
        assertEquals(StandUpActivity.class.getName(), started(activity));
    }

    // A failed connection, from the found list (desk refuses) or the saved list
    // (Bluetooth off), shows the failure toast and stays on the list without saving anything.
    @Test
    public void failedConnectShowsToast() {
        Desk.switchOn();
        saveOther();
        BlueMainActivity activity = open();
        String failed = activity.getString(R.string.connectbluefailed);
        found(Desk.MAC, Desk.NAME, -50);
        tap(activity.findViewById(R.id.buleconnectfind_recycler), Desk.NAME);
        Desk.refuse();
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // The single row is the one saveOther added, so the refused desk was not saved and nothing
        // was remembered in MMKV.
        assertEquals(1, db().loadAll(DeviceModel.class).size());
        assertEquals("", macadd());
        assertNull(started(activity));

        // Saved desks stay listed with Bluetooth off; tapping one then fails at once.
        ShadowToast.reset();
        // Disables the shadow adapter directly, without a state broadcast, so the saved list stays
        // on screen.
        shadowOf(Desk.adapter()).setEnabled(false);
        tap(activity.findViewById(R.id.buleconnecthistory_recycler), "BLT-OLD");
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
    }

    // Saved desks are listed on open, the last connected one marked; tapping one
    // reconnects, remembers it as the last one, and opens the desk screen.
    @Test
    public void savedDesksListedLastMarkedAndTapReconnects() {
        Desk.switchOn();
        Desk.saved();
        saveOther();
        MMKV.defaultMMKV().encode("macadd", OTHER);
        BlueMainActivity activity = open();
        RecyclerView history = activity.findViewById(R.id.buleconnecthistory_recycler);
        assertEquals(2, names(history).size());
        // The mark follows "macadd", preset to OTHER before opening.
        assertEquals(View.VISIBLE, row(history, "BLT-OLD").findViewById(R.id.tv_choosehistory_last).getVisibility());
        assertEquals(View.INVISIBLE, row(history, Desk.NAME).findViewById(R.id.tv_choosehistory_last).getVisibility());

        tap(history, Desk.NAME);
        Desk.accept();
        assertEquals(Desk.MAC, macadd());
        assertEquals(StandUpActivity.class.getName(), started(activity));
        // Reconnecting a saved desk adds no second row for it.
        assertEquals(2, db().loadAll(DeviceModel.class).size());
    }

    // The swipe menu's delete button removes that desk from the list and the database.
    @Test
    public void swipeMenuDeleteRemovesDesk() {
        Desk.saved();
        saveOther();
        BlueMainActivity activity = open();
        RecyclerView history = activity.findViewById(R.id.buleconnecthistory_recycler);
        for (String name : new String[]{"BLT-OLD", Desk.NAME}) {
            View row = row(history, name);
            // The delete button is the first child of the row's right swipe menu, clicked without
            // swiping it open.
            View delete = ((ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right)).getChildAt(0);
            delete.performClick();
            Desk.idle();
            assertFalse(names(history).contains(name));
            assertEquals(activity.getString(R.string.deletesuccess), ShadowToast.getTextOfLatestToast());
        }
        // Both deletions also removed their rows from the table.
        assertTrue(db().loadAll(DeviceModel.class).isEmpty());
    }
}
