/*
 * Shows one saved sit/stand mode read from MMKV: a toolbar title, sit and stand minutes, and a
 * two-segment ring with a calorie-per-hour figure in its centre. initViews reads the list position
 * and initDatas reads the mode's temporary values, fills the views and chooses which buttons show.
 * The delete icon asks for confirmation, removes the matching ModeDetail row through the
 * application's DAO session, posts "deletesss" on EventBus and finishes. The choose button posts
 * "setposition", saves the position under "selectmode" and finishes.
 */
package com.jalvavan.ota.Ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.jalvavan.ota.MyApplication;
import com.jalvavan.ota.R;
import com.jalvavan.ota.entity.CircleBean;
import com.jalvavan.ota.entity.ModeDetail;
import com.jalvavan.ota.entity.User;
import com.jalvavan.ota.wigest.RingView;
import com.jalvavan.ota.wigest.legend.LegendView;
import com.google.android.material.appbar.AppBarLayout;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

@Layout(R.layout.activity_modedetail)
public class ModedetailActivity extends BasesActivity {
    @BindView(R.id.iv_custome_1111)
    ImageView ivCustome1111;
    @BindView(R.id.tv_customize_sit)
    TextView tvCustomizeSit;
    @BindView(R.id.tv_customize_sitdetail)
    TextView tvCustomizeSitdetail;
    @BindView(R.id.rl_customize_one)
    RelativeLayout rlCustomizeOne;
    @BindView(R.id.iv_custome_11111)
    ImageView ivCustome11111;
    @BindView(R.id.tv_customize_stand)
    TextView tvCustomizeStand;
    @BindView(R.id.tv_customize_standdetail)
    TextView tvCustomizeStanddetail;
    @BindView(R.id.rl_customize_two)
    RelativeLayout rlCustomizeTwo;
    @BindView(R.id.btn_modedetail_choose)
    Button btnModedetailChoose;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_customize_111)
    TextView tvCustomize111;
    @BindView(R.id.legendLv)
    LegendView legendLv;
    @BindView(R.id.legendRv)
    RingView legendRv;
    @BindView(R.id.cons_layout)
    ConstraintLayout consLayout;
    @BindView(R.id.tv_modedetail_delete)
    ImageView tvModedetailDelete;
    @BindView(R.id.al_ooooooooooooo)
    AppBarLayout alOoooooooooooo;
    /**
     * Position of this mode in the list it was opened from; read from MMKV in initViews and sent
     * in both EventBus posts so the receiver knows which entry was deleted or chosen.
     */
    int position=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar, true, "");
        // Read here rather than in a click handler, so both handlers use the same value even if
        // the stored "position" changes later.
        position = MMKV.defaultMMKV().decodeInt("position", 0);
    }

    @Override
    public void initDatas(JumpParameter parameters) {
        super.initDatas(parameters);
        // Stored as an int but widened to long because the ModeDetail built for deletion takes a
        // long id.
        long id = MMKV.defaultMMKV().decodeInt("linshiid", 0);
        int linshisit = MMKV.defaultMMKV().decodeInt("linshisit", 0);
        int linshistand = MMKV.defaultMMKV().decodeInt("linshistand", 0);
        String linshikaluli = MMKV.defaultMMKV().decodeString("linshikaluli", "");
        String linshiname = MMKV.defaultMMKV().decodeString("linshiname", "");
        boolean linshiis = MMKV.defaultMMKV().decodeBool("linshiis", false);
        toolbarTitle.setText(linshiname);
        // Falls back to 60 when "tizhong" was never saved, and that 60 feeds both calorie products
        // below.
        int weight= MMKV.defaultMMKV().decodeInt("tizhong", 60);
        tvCustomizeSitdetail.setText(linshisit + getResources().getString(R.string.minute));
        tvCustomizeStanddetail.setText(linshistand + getResources().getString(R.string.minute));
        double total;
        // The minutes are read back from the label text through getnum, so only the digits count.
        // With weight 60, stand 20 and sit 40: 0.0334*60*20 = 40.08 plus 0.02004*60*40 = 48.096
        // gives 88.176, shown as 88 after the int cast.
        double standcal = 0.0334*weight*getnum(tvCustomizeStanddetail.getText().toString());
        double sitcal = 0.02004*weight*getnum(tvCustomizeSitdetail.getText().toString());
        total = standcal+ sitcal;
        // When linshiis is set, both actions are hidden. Otherwise, ids up to 3 hide only the
        // delete icon and leave the choose button at its layout visibility, and larger ids show
        // both.
        if (linshiis){
            btnModedetailChoose.setVisibility(View.INVISIBLE);
            tvModedetailDelete.setVisibility(View.INVISIBLE);
            // Ids up to 3 show the stored linshikaluli text. Any other id shows the figure
            // computed above.
            if (id<=3){
                showRingView(linshisit,linshistand,linshikaluli);
            }else {
                showRingView(linshisit,linshistand,(int) total+"");
            }
        }else {
            if (id <= 3) {
                tvModedetailDelete.setVisibility(View.INVISIBLE);
                showRingView(linshisit, linshistand, linshikaluli);
            } else {
                showRingView(linshisit,linshistand, (int) total+"");
                btnModedetailChoose.setVisibility(View.VISIBLE);
                tvModedetailDelete.setVisibility(View.VISIBLE);
            }
        }
        // The ModeDetail is rebuilt from the stored values so the DAO can delete the row by its
        // key; the receiver of "deletesss" gets the position as the User string.
        tvModedetailDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
                MessageDialog.show(ModedetailActivity.this,getResources().getString(R.string.tishi),
                        getResources().getString(R.string.suretodelete),getResources().getString(R.string.sure),getResources().getString(R.string.cancel))
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                ((MyApplication) getApplication()).getDaoSession()
                                        .delete(new ModeDetail(id, linshiname, linshisit, linshistand, linshikaluli));
                                // Posted before finish so the list screen can drop the entry while
                                // this activity closes.
                                EventBus.getDefault().post(new User(position+""), "deletesss");
                                finish();
                                return false;
                            }
                        }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                });
            }
        });

    }

    /**
     * Strips every non-digit and parses the rest, so "20 min" gives 20. If no digit remains,
     * Integer.parseInt throws NumberFormatException, and a value too large for int throws the
     * same.
     */
    public int getnum(String kalu){
        return Integer.parseInt(Pattern.compile("[^0-9]").matcher(kalu).replaceAll("").trim());
    }
    @Override
    public void setEvents() {
        super.setEvents();
        btnModedetailChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position travels as a String inside a User, tagged "setposition"; the same
                // number is also saved under "selectmode" so it outlasts this screen.
                EventBus.getDefault().post(new User(position+""), "setposition");
                MMKV.defaultMMKV().encode("selectmode", position);
                finish();
            }
        });
    }

    /**
     * Builds two ring segments, stand first and then sit, each sized as its minutes out of 60
     * times the ring's max. Every segment starts where the previous one ended.
     */
    public void showRingView(int linshisit, int linshistand, String kaluli) {
        List<CircleBean> listData = new ArrayList<>();
        float mPercentPro = 0;
        // Scaling by getMax keeps the segments in the ring's own units. If max is 360, stand 20
        // and sit 40 give spans of 120 and 240.
        int max = legendRv.getMax();
        float standtime = 16;
        for (int i = 0; i < 2; i++) {
            CircleBean mCircleDataBean = new CircleBean();
            mCircleDataBean.setStartPro(mPercentPro);
            switch (i) {
                case 0:
                    // EndPro holds the segment's span, not an absolute end; the running total
                    // mPercentPro supplies the start.
                    mCircleDataBean.setEndPro(((float)linshistand/60)*max);
                    break;
                case 1:
                    mCircleDataBean.setEndPro(((float)linshisit/60)*max);
                    break;
                default:
                    mCircleDataBean.setEndPro((standtime/60)*max);
            }
            // Midpoint of the segment. With max 360, stand 20 and sit 40, segment 0 covers 0 to
            // 120 with centre 60, and segment 1 starts at 120 with span 240 and centre 240.
            float mCenterPro = (mCircleDataBean.getEndPro() / 2 + mPercentPro);
            mPercentPro += mCircleDataBean.getEndPro();
            mCircleDataBean.setCenterPro(mCenterPro);
            listData.add(mCircleDataBean);
        }
        legendRv.setData(listData);
        // The centre label joins the calorie text with the calorie and hour strings around a
        // slash.
        legendRv.setCenterTxt(kaluli + getResources().getString(R.string.calorie)+"/"+getResources().getString(R.string.hour),"123");
        legendRv.setListener(new RingView.OuterListener() {
            @Override
            public void onOuterClick(String label) {
                Log.e("okgo", "onOuterClick: " + label);
            }

        });
    }
}
