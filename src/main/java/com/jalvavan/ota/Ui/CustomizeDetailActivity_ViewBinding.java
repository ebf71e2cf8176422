/*
 * Binds the activity's annotated view fields by resource ID and clears them again, in the form
 * ButterKnife generates. The constructor fills all eight fields from the given root view, and
 * unbind sets each of them to null, after which this binding cannot be unbound a second time.
 */
package com.jalvavan.ota.Ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvavan.ota.R;
import com.jalvavan.ota.wigest.RingView;
import com.jalvavan.ota.wigest.legend.LegendView;

public class CustomizeDetailActivity_ViewBinding implements Unbinder {
  private CustomizeDetailActivity target;

  @UiThread
  public CustomizeDetailActivity_ViewBinding(CustomizeDetailActivity target) {
    // Uses the window's decor view as the root, so every ID is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizeDetailActivity_ViewBinding(CustomizeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has a different type, naming
    // the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.legendRv = Utils.findRequiredViewAsType(source, R.id.legendRv, "field 'legendRv'", RingView.class);
    target.legendLv = Utils.findRequiredViewAsType(source, R.id.legendLv, "field 'legendLv'", LegendView.class);
    target.btnCustomizeChoose = Utils.findRequiredViewAsType(source, R.id.btn_customize_choose, "field 'btnCustomizeChoose'", Button.class);
    target.rlCustomizeOne = Utils.findRequiredViewAsType(source, R.id.rl_customize_one, "field 'rlCustomizeOne'", RelativeLayout.class);
    target.rlCustomizeTwo = Utils.findRequiredViewAsType(source, R.id.rl_customize_two, "field 'rlCustomizeTwo'", RelativeLayout.class);
    target.tvCustomizeSitdetail = Utils.findRequiredViewAsType(source, R.id.tv_customize_sitdetail, "field 'tvCustomizeSitdetail'", TextView.class);
    target.tvCustomizeStanddetail = Utils.findRequiredViewAsType(source, R.id.tv_customize_standdetail, "field 'tvCustomizeStanddetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizeDetailActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.legendRv = null;
    target.legendLv = null;
    target.btnCustomizeChoose = null;
    target.rlCustomizeOne = null;
    target.rlCustomizeTwo = null;
    target.tvCustomizeSitdetail = null;
    target.tvCustomizeStanddetail = null;
  }
}
