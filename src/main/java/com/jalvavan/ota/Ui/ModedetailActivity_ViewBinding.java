/*
 * Connects ModedetailActivity's annotated view fields to the views in its layout and later clears
 * them. Construction looks up each view by id and casts it to the field's type, failing at once if
 * a view is missing or of another type. unbind nulls every field so the activity no longer holds
 * the views, and it can run only once per binding.
 */
package com.jalvavan.ota.Ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvavan.ota.R;
import com.jalvavan.ota.wigest.RingView;
import com.jalvavan.ota.wigest.legend.LegendView;
import com.google.android.material.appbar.AppBarLayout;

public class ModedetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which marks the binding as spent.
   */
  private ModedetailActivity target;

  /**
   * Convenience form that searches the activity's whole window, so its content view must already
   * be set.
   */
  @UiThread
  public ModedetailActivity_ViewBinding(ModedetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup names its field in the message so a missing or mistyped view fails with a readable
   * IllegalStateException instead of a later NullPointerException.
   */
  @UiThread
  public ModedetailActivity_ViewBinding(ModedetailActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvModedetailDelete = Utils.findRequiredViewAsType(source, R.id.tv_modedetail_delete, "field 'tvModedetailDelete'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.alOoooooooooooo = Utils.findRequiredViewAsType(source, R.id.al_ooooooooooooo, "field 'alOoooooooooooo'", AppBarLayout.class);
    target.tvCustomize111 = Utils.findRequiredViewAsType(source, R.id.tv_customize_111, "field 'tvCustomize111'", TextView.class);
    target.legendRv = Utils.findRequiredViewAsType(source, R.id.legendRv, "field 'legendRv'", RingView.class);
    target.legendLv = Utils.findRequiredViewAsType(source, R.id.legendLv, "field 'legendLv'", LegendView.class);
    target.consLayout = Utils.findRequiredViewAsType(source, R.id.cons_layout, "field 'consLayout'", ConstraintLayout.class);
    target.ivCustome1111 = Utils.findRequiredViewAsType(source, R.id.iv_custome_1111, "field 'ivCustome1111'", ImageView.class);
    target.tvCustomizeSit = Utils.findRequiredViewAsType(source, R.id.tv_customize_sit, "field 'tvCustomizeSit'", TextView.class);
    target.tvCustomizeSitdetail = Utils.findRequiredViewAsType(source, R.id.tv_customize_sitdetail, "field 'tvCustomizeSitdetail'", TextView.class);
    target.rlCustomizeOne = Utils.findRequiredViewAsType(source, R.id.rl_customize_one, "field 'rlCustomizeOne'", RelativeLayout.class);
    target.ivCustome11111 = Utils.findRequiredViewAsType(source, R.id.iv_custome_11111, "field 'ivCustome11111'", ImageView.class);
    target.tvCustomizeStand = Utils.findRequiredViewAsType(source, R.id.tv_customize_stand, "field 'tvCustomizeStand'", TextView.class);
    target.tvCustomizeStanddetail = Utils.findRequiredViewAsType(source, R.id.tv_customize_standdetail, "field 'tvCustomizeStanddetail'", TextView.class);
    target.rlCustomizeTwo = Utils.findRequiredViewAsType(source, R.id.rl_customize_two, "field 'rlCustomizeTwo'", RelativeLayout.class);
    target.btnModedetailChoose = Utils.findRequiredViewAsType(source, R.id.btn_modedetail_choose, "field 'btnModedetailChoose'", Button.class);
  }

  /**
   * Subclasses that override this must call it, or the fields stay populated.
   */
  @Override
  @CallSuper
  public void unbind() {
    ModedetailActivity target = this.target;
    // A second call finds target already null and throws, which makes double unbinding an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the activity reference is dropped even while the views are
    // being released.
    this.target = null;

    // Every field set in the constructor is nulled here, including the app bar and legend views
    // the activity itself never reads.
    target.toolbarTitle = null;
    target.tvModedetailDelete = null;
    target.toolbar = null;
    target.alOoooooooooooo = null;
    target.tvCustomize111 = null;
    target.legendRv = null;
    target.legendLv = null;
    target.consLayout = null;
    target.ivCustome1111 = null;
    target.tvCustomizeSit = null;
    target.tvCustomizeSitdetail = null;
    target.rlCustomizeOne = null;
    target.ivCustome11111 = null;
    target.tvCustomizeStand = null;
    target.tvCustomizeStanddetail = null;
    target.rlCustomizeTwo = null;
    target.btnModedetailChoose = null;
  }
}
