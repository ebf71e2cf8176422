/*
 * Connects DayFragment's annotated fields to its views for ButterKnife, whose bind call in
 * initView finds this class by the fragment's class name plus _ViewBinding. The constructor looks
 * up each of the eleven views by id in the inflated layout and assigns it straight into the
 * fragment's package-private fields. unbind nulls those same fields and drops the fragment
 * reference, after which the binding is spent.
 */
package com.jalvavan.ota.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvavan.ota.R;
import com.jalvavan.ota.wigest.RingView;
import com.jalvavan.ota.wigest.legend.LegendView;

public class DayFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; once it is null, the binding counts as cleared.
   */
  private DayFragment target;

  @UiThread
  public DayFragment_ViewBinding(DayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from the layout or the
    // view has another type; the quoted field name only goes into that error message.
    target.tvFragmentDay = Utils.findRequiredViewAsType(source, R.id.tv_fragment_day, "field 'tvFragmentDay'", TextView.class);
    target.tvFragmentToday = Utils.findRequiredViewAsType(source, R.id.tv_fragment_today, "field 'tvFragmentToday'", TextView.class);
    target.legendRv = Utils.findRequiredViewAsType(source, R.id.legendRv, "field 'legendRv'", RingView.class);
    target.legendLv = Utils.findRequiredViewAsType(source, R.id.legendLv, "field 'legendLv'", LegendView.class);
    target.consLayout = Utils.findRequiredViewAsType(source, R.id.cons_layout, "field 'consLayout'", ConstraintLayout.class);
    target.btnFragmentState = Utils.findRequiredViewAsType(source, R.id.btn_fragment_state, "field 'btnFragmentState'", Button.class);
    target.tvFragmentStandtime = Utils.findRequiredViewAsType(source, R.id.tv_fragment_standtime, "field 'tvFragmentStandtime'", TextView.class);
    target.tvFragmentSittime = Utils.findRequiredViewAsType(source, R.id.tv_fragment_sittime, "field 'tvFragmentSittime'", TextView.class);
    target.tvFragmentLostdetail = Utils.findRequiredViewAsType(source, R.id.tv_fragment_lostdetail, "field 'tvFragmentLostdetail'", TextView.class);
    target.tvFragmentConvertdetail = Utils.findRequiredViewAsType(source, R.id.tv_fragment_convertdetail, "field 'tvFragmentConvertdetail'", TextView.class);
    target.rlCustomizeOne = Utils.findRequiredViewAsType(source, R.id.rl_customize_one, "field 'rlCustomizeOne'", RelativeLayout.class);
  }

  /**
   * CallSuper obliges any overriding subclass to call this method as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    DayFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field becomes null, so fragment code that touches these views after unbind gets
    // a NullPointerException.
    target.tvFragmentDay = null;
    target.tvFragmentToday = null;
    target.legendRv = null;
    target.legendLv = null;
    target.consLayout = null;
    target.btnFragmentState = null;
    target.tvFragmentStandtime = null;
    target.tvFragmentSittime = null;
    target.tvFragmentLostdetail = null;
    target.tvFragmentConvertdetail = null;
    target.rlCustomizeOne = null;
  }
}
