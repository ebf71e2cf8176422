/*
 * Connects SettingActivity's annotated fields to views in its layout and sends row clicks to its
 * onViewClicked. The constructor looks up each view by id under a root view and stores it on the
 * activity. For the eight clickable rows it also keeps its own reference, so unbind can remove
 * their listeners later. unbind undoes all of this once: it clears the activity's twelve view
 * fields and the eight listeners, and a second call throws.
 */
package com.jalvavan.ota.Ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvavan.ota.R;
import com.jalvavan.ota.wigest.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. When it is null, the bindings have already been
   * released.
   */
  private SettingActivity target;

  /**
   * The eight clickable rows are kept apart from the activity's fields so that unbind can still
   * reach them after those fields are nulled.
   */
  private View connectdeskClick;
  private View clockClick;
  private View lishifenxiClick;
  private View zidinyiClick;
  private View languClick;
  private View gongzhiClick;
  private View changeClick;
  private View shiyongshuomClick;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.switchBlue = Utils.findRequiredViewAsType(source, R.id.switch_blue, "field 'switchBlue'", SwitchButton.class);
    // Clickable rows are first found as plain Views, then cast separately. The same object is
    // stored in the click field and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_setting_connectdesk, "field 'llSettingConnectdesk' and method 'onViewClicked'");
    target.llSettingConnectdesk = Utils.castView(view, R.id.ll_setting_connectdesk, "field 'llSettingConnectdesk'", RelativeLayout.class);
    connectdeskClick = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so a fast double tap
    // opens one screen, not two. doClick passes on the tapped view so that onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchClock = Utils.findRequiredViewAsType(source, R.id.switch_clock, "field 'switchClock'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.ll_setting_clock, "field 'llSettingClock' and method 'onViewClicked'");
    target.llSettingClock = Utils.castView(view, R.id.ll_setting_clock, "field 'llSettingClock'", RelativeLayout.class);
    clockClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_lishifenxi, "field 'llSettingLishifenxi' and method 'onViewClicked'");
    target.llSettingLishifenxi = Utils.castView(view, R.id.ll_setting_lishifenxi, "field 'llSettingLishifenxi'", RelativeLayout.class);
    lishifenxiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_zidingyi, "field 'llSettingZidingyi' and method 'onViewClicked'");
    target.llSettingZidingyi = Utils.castView(view, R.id.ll_setting_zidingyi, "field 'llSettingZidingyi'", RelativeLayout.class);
    zidinyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_langu, "field 'llSettingLangu' and method 'onViewClicked'");
    target.llSettingLangu = Utils.castView(view, R.id.ll_setting_langu, "field 'llSettingLangu'", RelativeLayout.class);
    languClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_gongzhi, "field 'llSettingGongzhi' and method 'onViewClicked'");
    target.llSettingGongzhi = Utils.castView(view, R.id.ll_setting_gongzhi, "field 'llSettingGongzhi'", RelativeLayout.class);
    gongzhiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_change, "field 'llSettingChange' and method 'onViewClicked'");
    target.llSettingChange = Utils.castView(view, R.id.ll_setting_change, "field 'llSettingChange'", RelativeLayout.class);
    changeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_shiyongshuom, "field 'llSettingShiyongshuom' and method 'onViewClicked'");
    target.llSettingShiyongshuom = Utils.castView(view, R.id.ll_setting_shiyongshuom, "field 'llSettingShiyongshuom'", RelativeLayout.class);
    shiyongshuomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // switchClockmode gets no click binding here, because SettingActivity attaches its own
    // checked-change listener to it.
    target.switchClockmode = Utils.findRequiredViewAsType(source, R.id.switch_clockmode, "field 'switchClockmode'", SwitchButton.class);
  }

  /**
   * The null check on target makes a second call throw IllegalStateException rather than
   * continuing with fields and listeners that are already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views bound above.
    target.toolbar = null;
    target.switchBlue = null;
    target.llSettingConnectdesk = null;
    target.switchClock = null;
    target.llSettingClock = null;
    target.llSettingLishifenxi = null;
    target.llSettingZidingyi = null;
    target.llSettingLangu = null;
    target.llSettingGongzhi = null;
    target.llSettingChange = null;
    target.llSettingShiyongshuom = null;
    target.switchClockmode = null;

    // Listeners are removed through the stored row views, since target's fields for those rows
    // were just set to null. Each removed listener also holds a reference to the activity.
    connectdeskClick.setOnClickListener(null);
    connectdeskClick = null;
    clockClick.setOnClickListener(null);
    clockClick = null;
    lishifenxiClick.setOnClickListener(null);
    lishifenxiClick = null;
    zidinyiClick.setOnClickListener(null);
    zidinyiClick = null;
    languClick.setOnClickListener(null);
    languClick = null;
    gongzhiClick.setOnClickListener(null);
    gongzhiClick = null;
    changeClick.setOnClickListener(null);
    changeClick = null;
    shiyongshuomClick.setOnClickListener(null);
    shiyongshuomClick = null;
  }
}
