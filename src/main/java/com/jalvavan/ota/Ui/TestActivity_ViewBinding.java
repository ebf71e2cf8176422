/*
 * Connects TestActivity's annotated fields to views found under a source view, and forwards clicks
 * on six of those views to onViewClicked. The one-argument constructor uses the activity window's
 * decor view as the source. The two-argument constructor looks up each id, fails if a required
 * view is absent or of the wrong type, and assigns the field. For each clickable id it also keeps
 * the view in a private field here and attaches a debouncing listener. unbind reverses all of
 * this: it clears every activity field, removes the six listeners and drops its own references,
 * and it may run only once.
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

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private TestActivity target;

  /**
   * The six clickable views are held here, apart from the activity's fields, so that unbind can
   * still reach them to remove listeners after it has nulled the activity fields.
   */
  private View tvStandupSettingsView;
  private View tvStandupDetailView;
  private View llSettingBoomupView;
  private View llSettingBoomdownView;
  private View rlStandupBommsitView;
  private View rlStandupBommstandView;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // The decor view is the root of the whole window, so lookups cover both the content layout and
    // the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: the view is found first with a message naming both the field
    // and the click method, then cast to the field's type.
    View view;
    // findRequiredView throws with the given description if no view under source has this id, so a
    // layout missing any bound id fails at bind time rather than on later use.
    view = Utils.findRequiredView(source, R.id.tv_standup_settings, "field 'tvStandupSettings' and method 'onViewClicked'");
    target.tvStandupSettings = Utils.castView(view, R.id.tv_standup_settings, "field 'tvStandupSettings'", ImageView.class);
    tvStandupSettingsView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset has run, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Fields without a listener use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.tvStandupBlue = Utils.findRequiredViewAsType(source, R.id.tv_standup_blue, "field 'tvStandupBlue'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_standup_detail, "field 'tvStandupDetail' and method 'onViewClicked'");
    target.tvStandupDetail = Utils.castView(view, R.id.tv_standup_detail, "field 'tvStandupDetail'", ImageView.class);
    tvStandupDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.alOoooooooooooo = Utils.findRequiredViewAsType(source, R.id.al_ooooooooooooo, "field 'alOoooooooooooo'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_standup_bommstand, "field 'rlStandupBommstand' and method 'onViewClicked'");
    target.rlStandupBommstand = Utils.castView(view, R.id.rl_standup_bommstand, "field 'rlStandupBommstand'", RelativeLayout.class);
    rlStandupBommstandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_standup_bommsit, "field 'rlStandupBommsit' and method 'onViewClicked'");
    target.rlStandupBommsit = Utils.castView(view, R.id.rl_standup_bommsit, "field 'rlStandupBommsit'", RelativeLayout.class);
    rlStandupBommsitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llStandupBoom1 = Utils.findRequiredViewAsType(source, R.id.ll_standup_boom1, "field 'llStandupBoom1'", LinearLayout.class);
    // These three are bound as plain View, so no cast is needed.
    target.viewSadaswewqe = Utils.findRequiredView(source, R.id.view_sadaswewqe, "field 'viewSadaswewqe'");
    target.viewSadaswewqe1 = Utils.findRequiredView(source, R.id.view_sadaswewqe1, "field 'viewSadaswewqe1'");
    target.viewSadaswewqe11 = Utils.findRequiredView(source, R.id.view_sadaswewqe11, "field 'viewSadaswewqe11'");
    view = Utils.findRequiredView(source, R.id.ll_setting_boomup, "field 'llSettingBoomup' and method 'onViewClicked'");
    target.llSettingBoomup = Utils.castView(view, R.id.ll_setting_boomup, "field 'llSettingBoomup'", RelativeLayout.class);
    llSettingBoomupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_boomdown, "field 'llSettingBoomdown' and method 'onViewClicked'");
    target.llSettingBoomdown = Utils.castView(view, R.id.ll_setting_boomdown, "field 'llSettingBoomdown'", RelativeLayout.class);
    llSettingBoomdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llStandupBoom = Utils.findRequiredViewAsType(source, R.id.ll_standup_boom, "field 'llStandupBoom'", LinearLayout.class);
    target.ivStandupDeskconer = Utils.findRequiredViewAsType(source, R.id.iv_standup_deskconer, "field 'ivStandupDeskconer'", ImageView.class);
    // The desk and ruler are bound as their own view types, which lets the activity call getkedu,
    // setdeskkedu, setdesknum and getdesknum without casting.
    target.deskview = Utils.findRequiredViewAsType(source, R.id.deskview, "field 'deskview'", DeskView.class);
    target.tvStandupDeskmiddle = Utils.findRequiredViewAsType(source, R.id.tv_standup_deskmiddle, "field 'tvStandupDeskmiddle'", ImageView.class);
    target.tvStandupDesktop = Utils.findRequiredViewAsType(source, R.id.tv_standup_desktop, "field 'tvStandupDesktop'", ImageView.class);
    target.ivStandupRuler = Utils.findRequiredViewAsType(source, R.id.iv_standup_ruler, "field 'ivStandupRuler'", RulerView.class);
    target.vireSf = Utils.findRequiredViewAsType(source, R.id.vire_sf, "field 'vireSf'", ImageView.class);
    target.ivStandupJiantou = Utils.findRequiredViewAsType(source, R.id.iv_standup_jiantou, "field 'ivStandupJiantou'", TextView.class);
    target.tvStandupMinruler = Utils.findRequiredViewAsType(source, R.id.tv_standup_minruler, "field 'tvStandupMinruler'", TextView.class);
    target.tvStandupMaxruler = Utils.findRequiredViewAsType(source, R.id.tv_standup_maxruler, "field 'tvStandupMaxruler'", TextView.class);
    target.ivStandupMovesit = Utils.findRequiredViewAsType(source, R.id.iv_standup_movesit, "field 'ivStandupMovesit'", ImageView.class);
    target.tvStandupMovesitnum = Utils.findRequiredViewAsType(source, R.id.tv_standup_movesitnum, "field 'tvStandupMovesitnum'", TextView.class);
    target.ivStandupLine1 = Utils.findRequiredViewAsType(source, R.id.iv_standup_line1, "field 'ivStandupLine1'", ImageView.class);
    target.rlStandupMovesit = Utils.findRequiredViewAsType(source, R.id.rl_standup_movesit, "field 'rlStandupMovesit'", RelativeLayout.class);
    target.ivStandupMovestand = Utils.findRequiredViewAsType(source, R.id.iv_standup_movestand, "field 'ivStandupMovestand'", ImageView.class);
    target.tvStandupMovestandnum = Utils.findRequiredViewAsType(source, R.id.tv_standup_movestandnum, "field 'tvStandupMovestandnum'", TextView.class);
    target.ivStandupLine2 = Utils.findRequiredViewAsType(source, R.id.iv_standup_line2, "field 'ivStandupLine2'", ImageView.class);
    target.rlStandupMovestand = Utils.findRequiredViewAsType(source, R.id.rl_standup_movestand, "field 'rlStandupMovestand'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second call finds target already cleared and throws, instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the view tree.
    target.tvStandupSettings = null;
    target.tvStandupBlue = null;
    target.toolbarTitle = null;
    target.tvStandupDetail = null;
    target.toolbar = null;
    target.alOoooooooooooo = null;
    target.rlStandupBommstand = null;
    target.rlStandupBommsit = null;
    target.llStandupBoom1 = null;
    target.viewSadaswewqe = null;
    target.viewSadaswewqe1 = null;
    target.viewSadaswewqe11 = null;
    target.llSettingBoomup = null;
    target.llSettingBoomdown = null;
    target.llStandupBoom = null;
    target.ivStandupDeskconer = null;
    target.deskview = null;
    target.tvStandupDeskmiddle = null;
    target.tvStandupDesktop = null;
    target.ivStandupRuler = null;
    target.vireSf = null;
    target.ivStandupJiantou = null;
    target.tvStandupMinruler = null;
    target.tvStandupMaxruler = null;
    target.ivStandupMovesit = null;
    target.tvStandupMovesitnum = null;
    target.ivStandupLine1 = null;
    target.rlStandupMovesit = null;
    target.ivStandupMovestand = null;
    target.tvStandupMovestandnum = null;
    target.ivStandupLine2 = null;
    target.rlStandupMovestand = null;

    // Listeners are removed through this object's own references, because the matching activity
    // fields were nulled above. Each reference is then cleared as well.
    tvStandupSettingsView.setOnClickListener(null);
    tvStandupSettingsView = null;
    tvStandupDetailView.setOnClickListener(null);
    tvStandupDetailView = null;
    llSettingBoomupView.setOnClickListener(null);
    llSettingBoomupView = null;
    llSettingBoomdownView.setOnClickListener(null);
    llSettingBoomdownView = null;
    rlStandupBommsitView.setOnClickListener(null);
    rlStandupBommsitView = null;
    rlStandupBommstandView.setOnClickListener(null);
    rlStandupBommstandView = null;
  }
}
