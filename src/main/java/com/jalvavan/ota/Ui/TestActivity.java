/*
 * Drives a desk screen in which a DeskView changes height against a RulerView scale while a text
 * label shows the current number. initDatas waits for the ruler's first layout, then copies its
 * scale into kedu and into the desk. The click handler opens other screens, runs verticalRun from
 * the desk's number up to 100, or plays a vertical squash on the desk. verticalRun maps a number n
 * to a height of (n - 40) * kedu plus 107dp, inverts that mapping for the label on every frame,
 * and stores the target number in the desk when the run ends.
 */
package com.jalvavan.ota.Ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvavan.ota.R;
import com.jalvavan.ota.Utils.DensityUtil;
import com.jalvavan.ota.wigest.DeskView;
import com.jalvavan.ota.wigest.RulerView;
import com.google.android.material.appbar.AppBarLayout;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

//升降桌
@Layout(R.layout.activity_test)
public class TestActivity extends BasesActivity {
    /**
     * Scale shared by the forward mapping in verticalRun and the reverse mapping in its update
     * listener. It stays 0 until the posted read in initDatas runs, so verticalRun relies on being
     * called after that.
     */
    private float kedu;
    @BindView(R.id.al_ooooooooooooo)
    AppBarLayout alOoooooooooooo;
    @BindView(R.id.vire_sf)
    ImageView vireSf;

    @BindView(R.id.view_sadaswewqe)
    View viewSadaswewqe;
    @BindView(R.id.view_sadaswewqe1)
    View viewSadaswewqe1;
    @BindView(R.id.view_sadaswewqe11)
    View viewSadaswewqe11;
    @BindView(R.id.iv_standup_deskconer)
    ImageView ivStandupDeskconer;
    @BindView(R.id.deskview)
    DeskView deskview;
    @BindView(R.id.tv_standup_deskmiddle)
    ImageView tvStandupDeskmiddle;
    @BindView(R.id.tv_standup_desktop)
    ImageView tvStandupDesktop;
    @BindView(R.id.ll_setting_boomup)
    RelativeLayout llSettingBoomup;
    @BindView(R.id.ll_setting_boomdown)
    RelativeLayout llSettingBoomdown;
    @BindView(R.id.iv_standup_ruler)
    RulerView ivStandupRuler;
    @BindView(R.id.iv_standup_jiantou)
    TextView ivStandupJiantou;
    @BindView(R.id.tv_standup_minruler)
    TextView tvStandupMinruler;
    @BindView(R.id.tv_standup_maxruler)
    TextView tvStandupMaxruler;
    @BindView(R.id.ll_standup_boom)
    LinearLayout llStandupBoom;
    @BindView(R.id.tv_standup_settings)
    ImageView tvStandupSettings;
    @BindView(R.id.tv_standup_blue)
    ImageView tvStandupBlue;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_standup_detail)
    ImageView tvStandupDetail;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_standup_movesit)
    ImageView ivStandupMovesit;
    @BindView(R.id.tv_standup_movesitnum)
    TextView tvStandupMovesitnum;
    @BindView(R.id.iv_standup_line1)
    ImageView ivStandupLine1;
    @BindView(R.id.iv_standup_movestand)
    ImageView ivStandupMovestand;
    @BindView(R.id.tv_standup_movestandnum)
    TextView tvStandupMovestandnum;
    @BindView(R.id.iv_standup_line2)
    ImageView ivStandupLine2;


    @BindView(R.id.ll_standup_boom1)
    LinearLayout llStandupBoom1;
    @BindView(R.id.rl_standup_bommsit)
    RelativeLayout rlStandupBommsit;
    @BindView(R.id.rl_standup_movesit)
    RelativeLayout rlStandupMovesit;
    @BindView(R.id.rl_standup_movestand)
    RelativeLayout rlStandupMovestand;
    @BindView(R.id.rl_standup_bommstand)
    RelativeLayout rlStandupBommstand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        super.initDatas(parameter);
        // kedu comes from the ruler and is the pixel length of one ruler unit; verticalRun divides
        // by it. The ruler reports it only once measured, so it is read after the first layout.
        ivStandupRuler.post(() -> {
            kedu = ivStandupRuler.getkedu();
            deskview.setdeskkedu(kedu);
            // The desk starts at 60, the first start value that the "up" button passes to
            // verticalRun.
            deskview.setdesknum(60);
        });
    }

    @Override
    public void setEvents() {
        super.setEvents();
    }

    /**
     * Clicks reach this method through the debounced listeners attached in the binding class, and
     * the view's id picks the action.
     */
    @OnClick({R.id.tv_standup_settings, R.id.tv_standup_detail, R.id.ll_setting_boomup, R.id.ll_setting_boomdown, R.id.rl_standup_bommsit, R.id.rl_standup_bommstand})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_standup_settings:
                jump(SettingActivity.class);
                break;
            case R.id.tv_standup_detail:
                jump(PagerActivity.class);
                break;
            case R.id.ll_setting_boomup:
                // Runs from the desk's current number, so a desk already at 100 stays there.
                verticalRun(deskview.getdesknum(), 100);
                break;
            case R.id.ll_setting_boomdown:
                showdonghua();
                break;
        }
    }

    /**
     * The ScaleAnimation keeps x at 1 and shrinks y from 1 to 0 around its default top-left pivot
     * over 1.5 s. setFillAfter keeps the flattened drawing after it ends, but only the drawing is
     * transformed, not the layout height that verticalRun changes.
     */
    public void showdonghua(){
        //y轴从1缩放到0
        Animation animation=new ScaleAnimation(1f,1f,1f,0);
        animation.setDuration(1500);
        animation.setFillAfter(true);
        deskview.startAnimation(animation);
    }
    /**
     * Steps an int from 0 to 400 over one second, and on each step calls layout on the desk
     * directly, bypassing its LayoutParams.
     */
    private void doAnimation(){
        // 实现平移则需要属性动画，这里采用 int 型的值作为属性，设置了起始和结束值
        ValueAnimator valueAnimator = ValueAnimator.ofInt( 0,400);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 每次属性值更新都会回调一次
                int value = (int) animation.getAnimatedValue();

                // Left and right both equal the value, which gives zero width, and top and bottom
                // sit one desk height on either side of the value.
                deskview.layout(value, value-deskview.getHeight(), value, value+ deskview.getHeight());
            }
        });
        valueAnimator.start();
    }
    /**
     * startnum is the desk's current number and stopnum is the target. Both go through the same
     * linear mapping, so the animation interpolates height in pixels, not in numbers.
     */
    public void verticalRun(final int startnum, final int stopnum) {
        float a = DensityUtil.dp2px(107.0f);
        // With kedu 10 px and a 321 px (107dp at density 3), 40 maps to 321 px, 60 maps to 521 px
        // and 100 maps to 921 px.
        ValueAnimator animator = ValueAnimator.ofFloat((startnum - 40) * kedu + a, (stopnum - 40) * kedu + a);
        // 50 ms per unit, so 60 to 100 lasts 2000 ms. Equal numbers give a zero-length run.
        animator.setDuration(Math.abs(startnum - stopnum) * 50);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Reverses the mapping and adds 0.5 so that the int cast below rounds to the
                // nearest number. With the numbers above, 521 px gives 60.5, which is shown as 60.
                float changge = (value - DensityUtil.dp2px(107.0f)) / kedu + 0.5f + 40;

                ivStandupJiantou.setText("" + (int) changge);
                ViewGroup.LayoutParams layoutParams = deskview.getLayoutParams();
                // The desk's layout height follows the animated value on every frame, keeping it
                // in step with the label.
                layoutParams.height= (int)value;
                deskview.setLayoutParams(layoutParams);
            }
        });
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Storing stopnum here is what the "up" button reads back through getdesknum on
                // its next press.
                deskview.setdesknum(stopnum);
                Log.e("gogogo", "onAnimationEnd:");
                super.onAnimationEnd(animation);
            }
        });

    }



}
