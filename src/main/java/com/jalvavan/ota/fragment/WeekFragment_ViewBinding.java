/*
 * Fills each view field of a WeekFragment from the inflated layout by resource id, and later
 * clears those fields again. The constructor looks up every id and casts the view to the field's
 * type. unbind nulls the same fields and drops the fragment, and it can succeed only once.
 */
package com.jalvavan.ota.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvavan.ota.R;
import com.jalvavan.ota.wigest.legend.LegendView;
import com.github.mikephil.charting.charts.LineChart;

public class WeekFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private WeekFragment target;

    /**
     * findRequiredViewAsType looks up each id under source and casts the view to the given class,
     * and the quoted text names the field in the error raised when a view is missing or has
     * another type.
     */
    @UiThread
    public WeekFragment_ViewBinding(WeekFragment target, View source) {
        this.target = target;

        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
        target.tvFragmentWeek = Utils.findRequiredViewAsType(source, R.id.tv_fragment_week, "field 'tvFragmentWeek'", TextView.class);
        target.tvFragmentThisweek = Utils.findRequiredViewAsType(source, R.id.tv_fragment_thisweek, "field 'tvFragmentThisweek'", TextView.class);
        target.legendLvzz = Utils.findRequiredViewAsType(source, R.id.legendLvzz, "field 'legendLvzz'", LegendView.class);
        target.btnLegendLv = Utils.findRequiredViewAsType(source, R.id.btn_legendLv, "field 'btnLegendLv'", Button.class);
        target.tvFragmentStand = Utils.findRequiredViewAsType(source, R.id.tv_fragment_stand, "field 'tvFragmentStand'", TextView.class);
        target.tvFragmentStandtime = Utils.findRequiredViewAsType(source, R.id.tv_fragment_standtime, "field 'tvFragmentStandtime'", TextView.class);
        target.tvFragmentSit = Utils.findRequiredViewAsType(source, R.id.tv_fragment_sit, "field 'tvFragmentSit'", TextView.class);
        target.tvFragmentSittime = Utils.findRequiredViewAsType(source, R.id.tv_fragment_sittime, "field 'tvFragmentSittime'", TextView.class);
        target.tvFragmentLostcarrl = Utils.findRequiredViewAsType(source, R.id.tv_fragment_lostcarrl, "field 'tvFragmentLostcarrl'", TextView.class);
        target.tvFragmentLostdetail = Utils.findRequiredViewAsType(source, R.id.tv_fragment_lostdetail, "field 'tvFragmentLostdetail'", TextView.class);
        target.tvFragmentConvert = Utils.findRequiredViewAsType(source, R.id.tv_fragment_convert, "field 'tvFragmentConvert'", TextView.class);
        target.tvFragmentConvertdetail = Utils.findRequiredViewAsType(source, R.id.tv_fragment_convertdetail, "field 'tvFragmentConvertdetail'", TextView.class);
        target.rlCustomizeOne = Utils.findRequiredViewAsType(source, R.id.rl_customize_one, "field 'rlCustomizeOne'", RelativeLayout.class);
    }

    /**
     * Nulling this.target before the fields makes a second call throw the IllegalStateException
     * instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        WeekFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, the fragment's view fields read null, so any fragment method that touches
        // them, such as queryData, needs a new binding first.
        target.chart = null;
        target.tvFragmentWeek = null;
        target.tvFragmentThisweek = null;
        target.legendLvzz = null;
        target.btnLegendLv = null;
        target.tvFragmentStand = null;
        target.tvFragmentStandtime = null;
        target.tvFragmentSit = null;
        target.tvFragmentSittime = null;
        target.tvFragmentLostcarrl = null;
        target.tvFragmentLostdetail = null;
        target.tvFragmentConvert = null;
        target.tvFragmentConvertdetail = null;
        target.rlCustomizeOne = null;
    }
}
