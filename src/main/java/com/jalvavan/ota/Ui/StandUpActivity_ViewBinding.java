/*
 * Binds StandUpActivity's view fields to its layout and sends clicks on six of those views to the
 * activity's onViewClicked. Each clickable view is looked up, cast to its field type, stored on
 * the activity and also kept here, then given a debouncing listener that passes on the tapped
 * view. Every other field is only looked up and assigned. unbind clears the 27 activity fields and
 * the six listeners, and throws if it is called a second time.
 */
package com.jalvavan.ota.Ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvavan.ota.R;
import com.jalvavan.ota.wigest.DeskView;
import com.jalvavan.ota.wigest.RulerView;
import com.google.android.material.appbar.AppBarLayout;

public class StandUpActivity_ViewBinding implements Unbinder {
  private StandUpActivity target;

  /**
   * Kept here so unbind can remove the listeners after the matching activity fields are nulled.
   * Each one is the same object as one clickable field assigned below.
   */
  private View settingsClick;
  private View detailClick;
  private View bommstandClick;
  private View bommsitClick;
  private View boomupClick;
  private View boomdownClick;

  @UiThread
  public StandUpActivity_ViewBinding(StandUpActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StandUpActivity_ViewBinding(final StandUpActivity target, View source) {
    this.target = target;

    View view;
    // tvStandupSettings is an ImageView, yet it goes through findRequiredView plus castView so the
    // uncast view can be kept in settingsClick and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_standup_settings, "field 'tvStandupSettings' and method 'onViewClicked'");
    target.tvStandupSettings = Utils.castView(view, R.id.tv_standup_settings, "field 'tvStandupSettings'", ImageView.class);
    settingsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvStandupBlue and toolbarTitle are only typed lookups and get no listener from this class.
    target.tvStandupBlue = Utils.findRequiredViewAsType(source, R.id.tv_standup_blue, "field 'tvStandupBlue'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_standup_detail, "field 'tvStandupDetail' and method 'onViewClicked'");
    target.tvStandupDetail = Utils.castView(view, R.id.tv_standup_detail, "field 'tvStandupDetail'", ImageView.class);
    detailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Bound as a material AppBarLayout. If the view under this id is not that class or a subclass,
    // the call throws and construction fails.
    target.alOoooooooooooo = Utils.findRequiredViewAsType(source, R.id.al_ooooooooooooo, "field 'alOoooooooooooo'", AppBarLayout.class);
    // The bommstand and bommsit rows are set up the same way as the settings and detail views:
    // lookup, cast, store, then a forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_standup_bommstand, "field 'rlStandupBommstand' and method 'onViewClicked'");
    target.rlStandupBommstand = Utils.castView(view, R.id.rl_standup_bommstand, "field 'rlStandupBommstand'", RelativeLayout.class);
    bommstandClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_standup_bommsit, "field 'rlStandupBommsit' and method 'onViewClicked'");
    target.rlStandupBommsit = Utils.castView(view, R.id.rl_standup_bommsit, "field 'rlStandupBommsit'", RelativeLayout.class);
    bommsitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup searches from source independently, so the order of these calls does not affect
    // which view a field receives.
    target.llStandupBoom1 = Utils.findRequiredViewAsType(source, R.id.ll_standup_boom1, "field 'llStandupBoom1'", LinearLayout.class);
    // These two rows use ll_setting_ ids. The ids must still exist in StandUpActivity's layout, or
    // the required lookup throws.
    view = Utils.findRequiredView(source, R.id.ll_setting_boomup, "field 'llSettingBoomup' and method 'onViewClicked'");
    target.llSettingBoomup = Utils.castView(view, R.id.ll_setting_boomup, "field 'llSettingBoomup'", RelativeLayout.class);
    boomupClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_boomdown, "field 'llSettingBoomdown' and method 'onViewClicked'");
    target.llSettingBoomdown = Utils.castView(view, R.id.ll_setting_boomdown, "field 'llSettingBoomdown'", RelativeLayout.class);
    boomdownClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on every field is a plain typed lookup with no listener. The view under each id
    // must be the named class or a subclass, or the cast throws.
    target.llStandupBoom = Utils.findRequiredViewAsType(source, R.id.ll_standup_boom, "field 'llStandupBoom'", LinearLayout.class);
    target.ivStandupDeskconer = Utils.findRequiredViewAsType(source, R.id.iv_standup_deskconer, "field 'ivStandupDeskconer'", ImageView.class);
    target.ivStandupRuler = Utils.findRequiredViewAsType(source, R.id.iv_standup_ruler, "field 'ivStandupRuler'", RulerView.class);
    // ivStandupJiantou is bound as a TextView despite its iv prefix, so the layout must hold a
    // TextView under this id.
    target.ivStandupJiantou = Utils.findRequiredViewAsType(source, R.id.iv_standup_jiantou, "field 'ivStandupJiantou'", TextView.class);
    target.ivStandupMovesit = Utils.findRequiredViewAsType(source, R.id.iv_standup_movesit, "field 'ivStandupMovesit'", ImageView.class);
    target.rlStandupMovesit = Utils.findRequiredViewAsType(source, R.id.rl_standup_movesit, "field 'rlStandupMovesit'", RelativeLayout.class);
    target.ivStandupMovestand = Utils.findRequiredViewAsType(source, R.id.iv_standup_movestand, "field 'ivStandupMovestand'", ImageView.class);
    target.rlStandupMovestand = Utils.findRequiredViewAsType(source, R.id.rl_standup_movestand, "field 'rlStandupMovestand'", RelativeLayout.class);
    target.vireSf = Utils.findRequiredViewAsType(source, R.id.vire_sf, "field 'vireSf'", ImageView.class);
    // tvStandupDeskmiddle and tvStandupDesktop are bound as ImageViews despite their tv prefix.
    target.tvStandupDeskmiddle = Utils.findRequiredViewAsType(source, R.id.tv_standup_deskmiddle, "field 'tvStandupDeskmiddle'", ImageView.class);
    target.tvStandupDesktop = Utils.findRequiredViewAsType(source, R.id.tv_standup_desktop, "field 'tvStandupDesktop'", ImageView.class);
    target.deskview = Utils.findRequiredViewAsType(source, R.id.deskview, "field 'deskview'", DeskView.class);
    target.tvStandupMinruler = Utils.findRequiredViewAsType(source, R.id.tv_standup_minruler, "field 'tvStandupMinruler'", TextView.class);
    target.tvStandupMaxruler = Utils.findRequiredViewAsType(source, R.id.tv_standup_maxruler, "field 'tvStandupMaxruler'", TextView.class);
    target.tvStandupMovesitnum = Utils.findRequiredViewAsType(source, R.id.tv_standup_movesitnum, "field 'tvStandupMovesitnum'", TextView.class);
    target.tvStandupMovestandnum = Utils.findRequiredViewAsType(source, R.id.tv_standup_movestandnum, "field 'tvStandupMovestandnum'", TextView.class);
  }

  /**
   * The first call nulls target, so any later call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    StandUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 27 fields are nulled, including the six clickable ones, which is why the listeners below
    // are removed through the stored views.
    target.tvStandupSettings = null;
    target.tvStandupBlue = null;
    target.toolbarTitle = null;
    target.tvStandupDetail = null;
    target.toolbar = null;
    target.alOoooooooooooo = null;
    target.rlStandupBommstand = null;
    target.rlStandupBommsit = null;
    target.llStandupBoom1 = null;
    target.llSettingBoomup = null;
    target.llSettingBoomdown = null;
    target.llStandupBoom = null;
    target.ivStandupDeskconer = null;
    target.ivStandupRuler = null;
    target.ivStandupJiantou = null;
    target.ivStandupMovesit = null;
    target.rlStandupMovesit = null;
    target.ivStandupMovestand = null;
    target.rlStandupMovestand = null;
    target.vireSf = null;
    target.tvStandupDeskmiddle = null;
    target.tvStandupDesktop = null;
    target.deskview = null;
    target.tvStandupMinruler = null;
    target.tvStandupMaxruler = null;
    target.tvStandupMovesitnum = null;
    target.tvStandupMovestandnum = null;

    // Each removed DebouncingOnClickListener holds a reference to target, so clearing them stops
    // these views from keeping the activity reachable.
    settingsClick.setOnClickListener(null);
    settingsClick = null;
    detailClick.setOnClickListener(null);
    detailClick = null;
    bommstandClick.setOnClickListener(null);
    bommstandClick = null;
    bommsitClick.setOnClickListener(null);
    bommsitClick = null;
    boomupClick.setOnClickListener(null);
    boomupClick = null;
    boomdownClick.setOnClickListener(null);
    boomdownClick = null;
  }
}
