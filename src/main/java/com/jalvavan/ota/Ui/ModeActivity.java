/*
 * Lists the stored ModeDetail rows from the greenDAO session in a RecyclerView and keeps that list
 * in step with EventBus messages. query loads the rows, seeding default modes when fewer than
 * three exist, builds the adapter over historylist and wires two click paths. Tapping a mode
 * copies its fields into MMKV and opens ModedetailActivity; the add row opens
 * CustomizeDetailActivity. The "setposition", "addnew" and "deletesss" handlers each receive a
 * list index as text in User.name and update selection flags, list contents and MMKV keys.
 * setEvents indexes historylist, so it relies on query having filled it.
 */
package com.jalvavan.ota.Ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalvavan.ota.MyApplication;
import com.jalvavan.ota.R;
import com.jalvavan.ota.Utils.SpacesItemDecoration;
import com.jalvavan.ota.adapter.ModeSelectAdapter;
import com.jalvavan.ota.entity.ModeDetail;
import com.jalvavan.ota.entity.User;
import com.jalvavan.ota.greenDao.db.DaoSession;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

// 模式编辑
@Layout(R.layout.activity_mode)
public class ModeActivity extends BasesActivity {
    @BindView(R.id.modeselect_recycler)
    RecyclerView modeselectRecycler;
    /**
     * After query assigns this list, the event handlers change it in place with clear, addAll and
     * remove, then call notifyDataSetChanged.
     */
    public List<ModeDetail> historylist = new ArrayList<>();
    ModeSelectAdapter modeSelectAdapter;
    @BindView(R.id.rl_addmode)
    RelativeLayout rlAddmode;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加item间距
        modeselectRecycler.addItemDecoration(new SpacesItemDecoration(30));
        // Paired with the unregister in onDestroy, so events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar, true, "");
    }


    @Override
    protected void onResume() {


        super.onResume();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        super.initDatas(parameter);

        query();


    }

    @Override
    public void setEvents() {
        // Marks the mode saved under "selectmode" as selected, or the first mode when the key is
        // unset; the stored index must lie within historylist.
        int modeposition = MMKV.defaultMMKV().decodeInt("selectmode", 0);
        historylist.get(modeposition).setIsselect(true);
        super.setEvents();
    }

    public void insert() {
        DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();

        // Seeds three defaults named from the mode string plus " 1" to " 3", with calories 89, 98
        // and 107 and the number pairs 50/10, 40/20 and 30/30.
        ModeDetail modeDetail1 = new ModeDetail(getResources().getString(R.string.mode) + " 1", 50, 10);
        modeDetail1.setCalorie("89");

        daoSession.insertOrReplace(modeDetail1);

        ModeDetail modeDetail2 = new ModeDetail(getResources().getString(R.string.mode) + " 2", 40, 20);
        modeDetail2.setCalorie("98");

        daoSession.insertOrReplace(modeDetail2);


        ModeDetail modeDetail3 = new ModeDetail(getResources().getString(R.string.mode) + " 3", 30, 30);
        modeDetail3.setCalorie("107");

        daoSession.insertOrReplace(modeDetail3);
    }

    public void query() {

        DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
        List<ModeDetail> storedModes = daoSession.loadAll(ModeDetail.class);

        // 模拟插入3条数据

        if (storedModes == null || storedModes.size() < 3) {
            insert();
        }
        // 模拟插入3条数据结束
        List<ModeDetail> allModes;
        allModes = daoSession.loadAll(ModeDetail.class);


        // The add row's visibility uses the count read before seeding: six or more stored modes
        // hide it, and five or fewer show it.
        if (storedModes.size() > 5) {
            rlAddmode.setVisibility(View.GONE);
        } else {
            rlAddmode.setVisibility(View.VISIBLE);
        }
        historylist = allModes;
        //设置item增加和删除时的动画
        modeselectRecycler.setItemAnimator(new DefaultItemAnimator());
        //设置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        modeselectRecycler.setLayoutManager(mLayoutManager);
        modeSelectAdapter = new ModeSelectAdapter(historylist);
        modeselectRecycler.setAdapter(modeSelectAdapter);
        modeSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped mode's id, times, calorie, name, selected flag and list
                // position into MMKV before the detail screen opens; getId must be non-null here.
                MMKV.defaultMMKV().encode("linshiid", historylist.get(position).getId().longValue());
                MMKV.defaultMMKV().encode("linshisit", historylist.get(position).getSittime());
                MMKV.defaultMMKV().encode("linshistand", historylist.get(position).getStandtime());
                MMKV.defaultMMKV().encode("linshikaluli", historylist.get(position).getCalorie());
                MMKV.defaultMMKV().encode("linshiname", historylist.get(position).getModename());
                MMKV.defaultMMKV().encode("position", position);
                MMKV.defaultMMKV().encode("linshiis", historylist.get(position).getIsselect());

                jump(ModedetailActivity.class);
            }
        });

        rlAddmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jump(CustomizeDetailActivity.class);
            }
        });

    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "setposition")
    private void settext(User user) {
        // Clears every flag before setting one, so exactly one mode ends up selected; user.name
        // must be a decimal index inside the list, and for example "2" selects the third mode.
        for (int i = 0; i < historylist.size(); i++) {
            historylist.get(i).setIsselect(false);
        }
        historylist.get(Integer.parseInt(user.name)).setIsselect(true);
        modeSelectAdapter.notifyDataSetChanged();
        MMKV.defaultMMKV().encode("sitclocktime", historylist.get(Integer.parseInt(user.name)).getSittime());
        MMKV.defaultMMKV().encode("standclocktime", historylist.get(Integer.parseInt(user.name)).getStandtime());
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "addnew")
    private void addnew(User user) {
        DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
        // Rebuilds the list in place from the database, then applies the same single-selection
        // rule as setposition.
        List<ModeDetail> allModes = daoSession.loadAll(ModeDetail.class);
        historylist.clear();
        historylist.addAll(allModes);
        for (int i = 0; i < historylist.size(); i++) {
            historylist.get(i).setIsselect(false);
        }
        historylist.get(Integer.parseInt(user.name)).setIsselect(true);
        modeSelectAdapter.notifyDataSetChanged();
        // Here the current list size decides: more than five modes hide the add row.
        if (historylist.size() > 5) {
            rlAddmode.setVisibility(View.GONE);
        } else {
            rlAddmode.setVisibility(View.VISIBLE);
        }
        MMKV.defaultMMKV().encode("sitclocktime", historylist.get(Integer.parseInt(user.name)).getSittime());
        MMKV.defaultMMKV().encode("standclocktime", historylist.get(Integer.parseInt(user.name)).getStandtime());
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "deletesss")
    private void delete(User user) {
        // parseInt yields an int, so this calls remove(int index) and drops the entry at that
        // position; only the in-memory list changes here.
        historylist.remove(Integer.parseInt(user.name));
        modeSelectAdapter.notifyDataSetChanged();
        // Entries after the removed one shift down, so the selected mode's new index is written
        // back: for example, with the selection at 4, deleting 1 stores 3. If nothing is selected,
        // "selectmode" keeps its old value.
        for (int i = 0; i < historylist.size(); i++) {
            if (historylist.get(i).getIsselect()) {
                MMKV.defaultMMKV().encode("selectmode", i);
                Log.e("gogogo", "I: " + i);
            }
        }
        if (historylist.size() > 5) {
            rlAddmode.setVisibility(View.GONE);
        } else {
            rlAddmode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads only when the row count differs from the list or no adapter exists yet, so a changed
     * row with the same count is not picked up.
     */
    public void querynext() {
        DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
        List<ModeDetail> allModes = daoSession.loadAll(ModeDetail.class);

        if (allModes.size() != historylist.size() || modeSelectAdapter == null) {
            historylist.clear();
            historylist.addAll(allModes);
            if (modeSelectAdapter != null) {
                modeSelectAdapter.notifyDataSetChanged();
            }
        }
    }
}
