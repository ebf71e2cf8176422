/*
 * Lets the user pick a Bluetooth desk to connect to, showing a swipeable list of devices saved in
 * the greenDAO database above a list of newly discovered devices whose names contain "BLT".
 * Classic discovery is started through BluetoothAdapter and cancelled scantime milliseconds later.
 * Each ACTION_FOUND broadcast goes to foundReceiver, which skips saved devices, drops duplicates
 * and sorts by RSSI. Tapping an entry connects through the BluetoothClient; on success a new
 * desk's GATT UUIDs are saved by insertdao, MMKV records its name and MAC, and StandUpActivity
 * opens. The state listener, the refresh icon and onResume run the same rescan steps, and
 * onDestroy releases the receiver and listener registered in initDatas.
 */
package com.jalvavan.ota;

import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalvavan.ota.Ui.BasesActivity;
import com.jalvavan.ota.Ui.StandUpActivity;
import com.jalvavan.ota.Utils.ToastHelper;
import com.jalvavan.ota.adapter.ChooseHistoryAdapter;
import com.jalvavan.ota.entity.DeviceModel;
import com.jalvavan.ota.entity.Mydevice;
import com.jalvavan.ota.greenDao.db.DaoSession;
import com.jalvavan.ota.greenDao.db.DeviceModelDao;
import com.jalvavan.ota.wigest.SwitchButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothLog;
import com.inuker.bluetooth.library.utils.BluetoothUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.WaitDialog;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import org.greenrobot.greendao.query.QueryBuilder;

@Layout(R.layout.activity_blue_main)
public class BlueMainActivity extends BasesActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.switch_blue)
    SwitchButton switchBlue;
    @BindView(R.id.iv_blue_refresh)
    ImageView iv_refresh;
    @BindView(R.id.buleconnecthistory_recycler)
    SwipeRecyclerView buleconnecthistoryRecycler;//previously connected devices
    @BindView(R.id.buleconnectfind_recycler)
    RecyclerView buleconnectfindRecycler;//search results
    @BindView(R.id.rl_bluemain_two)
    RelativeLayout rlBluemainTwo;
    @BindView(R.id.tv_bluemain_other)
    TextView tvBluemainOther;

    /**
     * Adapter for the search list, built in initDatas over BlueSearchlist. It keeps that list
     * object, so the list must be changed in place. removeDuplicate returns the same instance it
     * was given, which keeps every reassignment of BlueSearchlist pointing at the list the adapter
     * shows.
     */
    ChooseHistoryAdapter chooseSearchAdapter;
    /**
     * Created lazily by querymydevices the first time the database holds saved devices, so it
     * stays null while none are stored; callers outside that method check for null before
     * notifying it.
     */
    ChooseHistoryAdapter chooseHistoryAdapter;
    List<Mydevice> historylist = new ArrayList<>();
    List<Mydevice> BlueSearchlist = new ArrayList<>();

    BluetoothAdapter bAdapter;
    BluetoothClient mClient;
    int scantime = 6000;//discovery duration in ms

    /**
     * Written by insertdao from the connected device's GATT profile and read only there when the
     * database row is built.
     */
    private UUID SERVICE_UUID, send_characteristics, receive_characteristics_UUID;
    private final BluetoothStateListener mBluetoothStateListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
            // Bluetooth was reported on. The screen spins the refresh icon, starts a fresh classic
            // discovery, empties the search list and reloads saved devices, then posts a cancel
            // that stops discovery scantime ms later, 6000 ms with the current value.
            if (openOrClosed) {//Bluetooth turned on: restart discovery
                rlBluemainTwo.setVisibility(View.VISIBLE);
                tvBluemainOther.setVisibility(View.VISIBLE);
                switchBlue.setChecked(true);
                switchBlue.startAnimate();
                shuaxin();
                bAdapter.startDiscovery();
                // Clearing after startDiscovery is still early enough, because ACTION_FOUND
                // broadcasts reach mFoundReceiver on the main thread only after this callback
                // returns.
                BlueSearchlist.clear();
                querymydevices();
                chooseSearchAdapter.notifyDataSetChanged();
                if (chooseHistoryAdapter != null) {
                    chooseHistoryAdapter.notifyDataSetChanged();
                }

                // Each rescan posts its own cancel. A Handler built here uses the main thread's
                // looper, so the cancel runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        bAdapter.cancelDiscovery();
                    }
                }, scantime);
            } else {
                // While Bluetooth is off, both device sections are hidden and the switch is shown
                // unchecked.
                rlBluemainTwo.setVisibility(View.INVISIBLE);
                tvBluemainOther.setVisibility(View.INVISIBLE);
                switchBlue.setChecked(false);
                switchBlue.startAnimate();
            }
        }
    };

    //swipe-to-delete menu for the history list
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Menu width comes from the dp_90 dimension. Only a right-side item is added, so only
            // RIGHT_DIRECTION taps reach the delete branch below.
            int width = BluetoothUtils.getContext().getResources().getDimensionPixelSize(R.dimen.dp_90);
            rightMenu.addMenuItem(new SwipeMenuItem(BlueMainActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setText("\u5220\u9664").setTextColor(Color.WHITE).setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };


    /**
     * Handles taps on a swipe menu. Here i is the row position and is used directly as an index
     * into historylist, the list behind chooseHistoryAdapter.
     */
    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge, int i) {
            swipeMenuBridge.closeMenu();
            int direction = swipeMenuBridge.getDirection();
            // The right-side menu is the only side given items by mSwipeMenuCreator.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {//right-side menu: delete the saved device
                // Removes the database row first and then the list entry at the same index, so
                // screen and storage agree. Once the row is gone, querymydevicess no longer hides
                // that MAC from search results.
                delete(historylist.get(i).getMac());
                historylist.remove(i);
                chooseHistoryAdapter.notifyDataSetChanged();
            }
        }
    };

    OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        /**
         * Drag callback; moving items is not allowed.
         */
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // Returning false refuses every drag, so users can never reorder the saved list.
            return false;
        }

        /**
         * Swipe-dismiss callback.
         */
        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        super.initViews();
        ToastHelper.init(this);
        Log.e("ota", "initViews: ");
        bAdapter = BluetoothAdapter.getDefaultAdapter();
        initToolBar(toolbar, true, "");
        // One client serves connect, disconnect, search and the Bluetooth on/off requests for this
        // screen; its state listener is attached in initDatas.
        mClient = new BluetoothClient(this);
        buleconnecthistoryRecycler.setItemAnimator(new DefaultItemAnimator());
        buleconnecthistoryRecycler.setSwipeMenuCreator(mSwipeMenuCreator);
        buleconnecthistoryRecycler.setOnItemMenuClickListener(mItemMenuClickListener);
        buleconnecthistoryRecycler.setOnItemMoveListener(mItemMoveListener);
        buleconnecthistoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        historylist.clear();
        // Builds the saved-device list and, if any rows exist, its adapter and tap handler.
        querymydevices();
    }

    @Override
    public void initDatas(JumpParameter parameters) {
        super.initDatas(parameters);
        //receive classic discovery results
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        // Registered here and unregistered in onDestroy, so each found classic device reaches
        // foundReceiver.onReceive only while this activity exists.
        registerReceiver(mFoundReceiver, filter);
        mClient.registerBluetoothStateListener(mBluetoothStateListener);
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Bluetooth is off, the tap only asks the client to turn it on. The rescan
                // then runs from mBluetoothStateListener once the adapter reports it is on.
                if (mClient.isBluetoothOpened()) {
                    shuaxin();
                    bAdapter.startDiscovery();
                    BlueSearchlist.clear();
                    querymydevices();
                    chooseSearchAdapter.notifyDataSetChanged();
                    if (chooseHistoryAdapter != null) {
                        chooseHistoryAdapter.notifyDataSetChanged();
                    }
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            bAdapter.cancelDiscovery();
                        }
                    }, scantime);
                } else {
                    mClient.openBluetooth();
                }
            }
        });
        buleconnectfindRecycler.setItemAnimator(new DefaultItemAnimator());
        buleconnectfindRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares BlueSearchlist with the receiver, so later additions appear after
        // notifyDataSetChanged.
        chooseSearchAdapter = new ChooseHistoryAdapter(BlueSearchlist);
        buleconnectfindRecycler.setAdapter(chooseSearchAdapter);
        chooseSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Kept, because later ACTION_FOUND results re-sort BlueSearchlist while connecting.
                final Mydevice chosen = BlueSearchlist.get(position);
                WaitDialog.show(BlueMainActivity.this, getResources().getString(R.string.connecting))
                        .setTheme(DialogSettings.THEME.LIGHT)
                        .setOnBackClickListener(new OnBackClickListener() {
                            @Override
                            public boolean onBackClick() {
                                WaitDialog.dismiss();//back pressed: abort the connection
                                mClient.disconnect(chosen.getMac());
                                return false;
                            }
                        });
                // On success the GATT profile is saved, then MMKV gets the connected flag, the
                // name and the MAC under macadd, and only then does StandUpActivity open.
                // querymydevices later reads macadd to flag this desk in the saved list.
                mClient.connect(chosen.getMac(), new BleConnectResponse() {
                    @Override
                    public void onResponse(int code, BleGattProfile data) {
                        Log.e("gogogo", "\u70b9\u51fb\u7684mac\u5730\u5740\u662f: " + chosen.getMac());
                        if (code == REQUEST_SUCCESS) {
                            insertdao(data, chosen.getName(), chosen.getMac());
                            WaitDialog.dismiss();
                            MMKV.defaultMMKV().encode("isconnectdesk", true);
                            MMKV.defaultMMKV().encode("bluename", chosen.getName());
                            MMKV.defaultMMKV().encode("macadd", chosen.getMac());
                            jump(StandUpActivity.class);
                        } else {
                            WaitDialog.dismiss();
                            // Any code other than REQUEST_SUCCESS closes the wait dialog and shows
                            // a failure toast without saving anything.
                            Toast.makeText(BlueMainActivity.this, getResources().getString(R.string.connectbluefailed), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        switchBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Depending on getCheckboxstate, the click asks the client to switch Bluetooth on
                // or off and sets the switch the opposite way. mBluetoothStateListener later sets
                // it checked on open and unchecked on close once the change is reported.
                if (switchBlue.getCheckboxstate()) {
                    mClient.openBluetooth();
                    switchBlue.setChecked(false);
                } else {
                    switchBlue.setChecked(true);
                    mClient.closeBluetooth();
                }
            }
        });
    }

    @Override
    public void setEvents() {
        super.setEvents();

    }

    @Override
    protected void onDestroy() {
        // Stops any search started through mClient and detaches the state listener and the
        // discovery receiver before the activity goes away.
        mClient.stopSearch();
        mClient.unregisterBluetoothStateListener(mBluetoothStateListener);
        unregisterReceiver(mFoundReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same rescan as the state listener, run on every return to this screen so both lists are
        // rebuilt with the current database and MMKV values.
        if (mClient.isBluetoothOpened()) {
            rlBluemainTwo.setVisibility(View.VISIBLE);
            tvBluemainOther.setVisibility(View.VISIBLE);
            switchBlue.setChecked(true);
            switchBlue.startAnimate();
            shuaxin();
            querymydevices();
            bAdapter.startDiscovery();
            BlueSearchlist.clear();
            chooseSearchAdapter.notifyDataSetChanged();
            if (chooseHistoryAdapter != null) {
                chooseHistoryAdapter.notifyDataSetChanged();
            }
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    bAdapter.cancelDiscovery();
                }
            }, scantime);
        } else {
            switchBlue.setChecked(false);
            rlBluemainTwo.setVisibility(View.INVISIBLE);
            tvBluemainOther.setVisibility(View.INVISIBLE);
        }
    }

    public void search() {
        // Queues LE, classic and then LE scan phases, each given 2000 ms, all reported through the
        // one SearchResponse below.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(2000, 1)
                .searchBluetoothClassicDevice(2000)
                .searchBluetoothLeDevice(2000)
                .build();

        mClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                BlueSearchlist.clear();
                chooseSearchAdapter.notifyDataSetChanged();
                chooseHistoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                if (device.getName() == null || device.getName().equals("NULL")) {
                } else {
                    BluetoothLog.v(String.format("beacon for %s", device.getAddress()));
                    BluetoothLog.e("device.getName()=" + device.getName());
                }
                // Same filter as foundReceiver. These results carry no RSSI, so each entry gets
                // the fixed signal value 3 and the list is not sorted.
                if (device.getName() == null || device.getName().equals("NULL") || querymydevicess(device.getAddress()) || !device.getName().contains("BLT"))
                    return;//unnamed, already saved, or not a "BLT" device
                BlueSearchlist.add(new Mydevice("1", device.getName(), device.getAddress(), 3, 0));
                BlueSearchlist = removeDuplicate(BlueSearchlist);
                chooseSearchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSearchStopped() {
            }

            @Override
            public void onSearchCanceled() {
            }

        });
    }

    //sorts by signal strength, strongest first
    class deviceComparator implements Comparator<Mydevice> {

        @Override
        public int compare(Mydevice lhs, Mydevice rhs) {
            // Subtracting lhs from rhs orders by descending signal. For example, lhs at -70 and
            // rhs at -40 give 30, so the -40 device comes first.
            return rhs.getSignal() - lhs.getSignal();
        }
    }

    // unregistered in onDestroy
    private final BroadcastReceiver mFoundReceiver = new foundReceiver();

    class foundReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device.getName() == null || device.getName().equals("NULL")) {

            } else {
                BluetoothLog.v(String.format("beacon for %s", device.getAddress()));
                BluetoothLog.e("device.getName()=" + device.getName());
            }

            // querymydevicess reloads every saved row for each broadcast, so a saved desk never
            // shows in both lists.
            if (device.getName() == null || device.getName().equals("NULL") || querymydevicess(device.getAddress()) || !device.getName().contains("BLT"))
                return;//unnamed, already saved, or not a "BLT" device
            // EXTRA_RSSI is a short in dBm. Bundle.getShort gives 0 when it is absent, and the
            // string round trip turns, for example, -62 into the int -62.
            short rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);
            BlueSearchlist.add(new Mydevice("1", device.getName(), device.getAddress(), Integer.parseInt(rssi + ""), 0));
            // Duplicates are judged by Mydevice's equals and hashCode. The HashSet pass loses
            // insertion order, so the sort must run after it.
            BlueSearchlist = removeDuplicate(BlueSearchlist);
            Collections.sort(BlueSearchlist, new deviceComparator());
            chooseSearchAdapter.notifyDataSetChanged();
        }
    }

    // removes duplicate entries in place (order is not kept)
    public static List<Mydevice> removeDuplicate(List list) {
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    public void querymydevices() {//loads saved devices, marking the last connected one
        // Rebuilt from scratch on every call, so deleted rows disappear and new ones appear.
        historylist.clear();
        DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
        List<DeviceModel> devices = daoSession.loadAll(DeviceModel.class);
        if (devices == null || devices.size() == 0) {

        } else {
            // A saved row whose MAC equals the stored macadd value gets 1 as the last constructor
            // argument, and every other row gets 0. For example, two saved desks where the second
            // was connected last give 0 then 1.
            String mac = MMKV.defaultMMKV().decodeString("macadd", "");
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).getMacaddress().equals(mac)) {
                    historylist.add(new Mydevice("1", devices.get(i).getDevicename(), devices.get(i).getMacaddress(), 3, 1));
                } else {
                    historylist.add(new Mydevice("1", devices.get(i).getDevicename(), devices.get(i).getMacaddress(), 3, 0));
                }
            }
            // Collapses duplicate rows, but the HashSet pass replaces database order with set
            // order.
            historylist = removeDuplicate(historylist);
            // The first call with saved rows creates and attaches the adapter and its tap handler.
            // Later calls only notify it, because historylist is still the same object.
            if (chooseHistoryAdapter == null) {
                chooseHistoryAdapter = new ChooseHistoryAdapter(historylist);
                buleconnecthistoryRecycler.setAdapter(chooseHistoryAdapter);
                chooseHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                        WaitDialog.show(BlueMainActivity.this, getResources().getString(R.string.connecting))
                                .setTheme(DialogSettings.THEME.LIGHT)
                                .setOnBackClickListener(new OnBackClickListener() {
                                    @Override
                                    public boolean onBackClick() {
                                        WaitDialog.dismiss();//back pressed: abort the connection
                                        mClient.disconnect(historylist.get(position).getMac());
                                        return false;
                                    }
                                });
                        // Saved devices skip insertdao since their row already exists; only the
                        // MMKV keys are refreshed before the jump.
                        mClient.connect(historylist.get(position).getMac(), new BleConnectResponse() {
                            @Override
                            public void onResponse(int code, BleGattProfile data) {
                                if (code == REQUEST_SUCCESS) {
                                    WaitDialog.dismiss();
                                    MMKV.defaultMMKV().encode("bluename", historylist.get(position).getName());
                                    MMKV.defaultMMKV().encode("macadd", historylist.get(position).getMac());
                                    MMKV.defaultMMKV().encode("isconnectdesk", true);
                                    jump(StandUpActivity.class);
                                } else {
                                    WaitDialog.dismiss();
                                    Toast.makeText(BlueMainActivity.this, getResources().getString(R.string.connectbluefailed), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            } else {
                chooseHistoryAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Scans every saved row with an exact string compare. It returns false for an empty table or
     * when no MAC matches.
     */
    public boolean querymydevicess(String mac) {
        DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
        List<DeviceModel> devices = daoSession.loadAll(DeviceModel.class);
        if (devices == null || devices.size() == 0) {
            return false;
        } else {
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).getMacaddress().equals(mac)) {
                    return true;
                }
            }
            return false;
        }
    }

    public void insertdao(BleGattProfile data, String name, String mac) {
        //find the ff00 service and its ff02 (send) / ff01 (receive) characteristics
        // Cleared first, so a desk without them is not saved with an earlier desk's UUIDs.
        SERVICE_UUID = send_characteristics = receive_characteristics_UUID = null;
        // position stays 0 when no service UUID contains ff00, so characteristics are then read
        // from the first service. If several services match, the last one wins.
        int position = 0;
        for (int i = 0; i < data.getServices().size(); i++) {
            if (data.getServices().get(i).getUUID().toString().contains("ff00")) {
                SERVICE_UUID = data.getServices().get(i).getUUID();
                position = i;
            }

        }

        List<BleGattCharacter> cha = data.getServices().get(position).getCharacters();
        // Both checks run on every characteristic, and later matches replace earlier ones. A
        // service with neither text leaves both characteristic fields null.
        for (int a = 0; a < cha.size(); a++) {
            if (cha.get(a).getUuid().toString().indexOf("ff02") != -1) {
                send_characteristics = cha.get(a).getUuid();
            }
            if (cha.get(a).getUuid().toString().indexOf("ff01") != -1) {
                receive_characteristics_UUID = cha.get(a).getUuid();
            }
        }
        DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
        // Inserts only when no row has this MAC, so an already saved desk keeps the UUIDs it was
        // first stored with.
        List<DeviceModel> list = daoSession.queryRaw(DeviceModel.class, " where macaddress = ?", mac);
        if (list == null || list.size() == 0) {
            DeviceModel models = new DeviceModel();
            models.setDevicename(name);
            models.setMacaddress(mac);
            // UUIDs that were not found are stored as empty strings rather than null.
            if (receive_characteristics_UUID == null) {
                models.setRecharacteristicsid("");
            } else {
                models.setRecharacteristicsid(receive_characteristics_UUID.toString());
            }
            if (send_characteristics == null) {
                models.setSendcharacteristicsid("");
            } else {
                models.setSendcharacteristicsid(send_characteristics.toString());
            }
            if (SERVICE_UUID == null) {
                models.setServiceid("");
            } else {
                models.setServiceid(SERVICE_UUID.toString());
            }
            daoSession.insert(models);
        }
    }

    public void shuaxin() {//spins the refresh icon
        // Turns the icon counter-clockwise about its centre. A duration of 1500 ms with repeat
        // count 2 plays three times, about 4500 ms in all.
        Animation rotate = new RotateAnimation(0, -360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1500);
        rotate.setRepeatCount(2);
        rotate.setInterpolator(new LinearInterpolator());
        iv_refresh.startAnimation(rotate);
    }

    public void delete(String mac) {
        DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
        QueryBuilder<DeviceModel> queryBuilder = daoSession.queryBuilder(DeviceModel.class).where(DeviceModelDao.Properties.Macaddress.eq(mac));
        // The success message appears only when a matching row exists. The bulk delete then
        // removes every row with that MAC without detaching cached entities.
        if (queryBuilder.list().size() > 0) {
            ToastHelper.showLongMessage(getResources().getString(R.string.deletesuccess));
            queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

}
