/*
 * Connects the activity's @BindView fields and @OnClick handler to the views of its layout. The
 * constructor finds each view by id in the source tree, stores it on the target and, for the six
 * clickable ones, installs a debouncing listener that calls onViewClicked, keeping a reference so
 * it can be detached later. A missing id or a view of the wrong type stops binding with an error
 * naming the field. unbind reverses everything and may be called only once.
 */
package com.jalvavan.ota.Ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvavan.ota.R;

public class InfomationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private InfomationActivity target;

  /**
   * These six references exist only so unbind can remove the click listeners it installed.
   */
  private View sexDetailClickView;
  private View sgDetailClickView;
  private View ageDetailClickView;
  private View tizhongDetailClickView;
  private View clockringOkClickView;
  private View headClickView;

  @UiThread
  public InfomationActivity_ViewBinding(InfomationActivity target) {
    // Binding against the window's decor view makes every id in the activity's layout reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfomationActivity_ViewBinding(final InfomationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etInfoName = Utils.findRequiredViewAsType(source, R.id.et_info_name, "field 'etInfoName'", EditText.class);
    // findRequiredView fails with this description in its message if the id is absent, so a layout
    // change that drops the view shows up at bind time, not at the first click.
    view = Utils.findRequiredView(source, R.id.tv_info_sexdetail, "field 'tvInfoSexdetail' and method 'onViewClicked'");
    target.tvInfoSexdetail = Utils.castView(view, R.id.tv_info_sexdetail, "field 'tvInfoSexdetail'", TextView.class);
    sexDetailClickView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on a label leads to
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_sgdetail, "field 'tvInfoSgdetail' and method 'onViewClicked'");
    target.tvInfoSgdetail = Utils.castView(view, R.id.tv_info_sgdetail, "field 'tvInfoSgdetail'", TextView.class);
    sgDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_agedetail, "field 'tvInfoAgedetail' and method 'onViewClicked'");
    target.tvInfoAgedetail = Utils.castView(view, R.id.tv_info_agedetail, "field 'tvInfoAgedetail'", TextView.class);
    ageDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_tizhongdetail, "field 'tvInfoTizhongdetail' and method 'onViewClicked'");
    target.tvInfoTizhongdetail = Utils.castView(view, R.id.tv_info_tizhongdetail, "field 'tvInfoTizhongdetail'", TextView.class);
    tizhongDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clockring_ok, "field 'tvClockringOk' and method 'onViewClicked'");
    // The layout view with this id must be an ImageView, or castView fails during binding.
    target.tvClockringOk = Utils.castView(view, R.id.tv_clockring_ok, "field 'tvClockringOk'", ImageView.class);
    clockringOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info_head, "field 'ivInfoHead' and method 'onViewClicked'");
    target.ivInfoHead = Utils.castView(view, R.id.iv_info_head, "field 'ivInfoHead'", ImageView.class);
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only bound, not clicked, so no reference is kept for unbind.
    target.tvAsfjkregrelxz = Utils.findRequiredViewAsType(source, R.id.tv_asfjkregrelxz, "field 'tvAsfjkregrelxz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfomationActivity target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.toolbar = null;
    target.etInfoName = null;
    target.tvInfoSexdetail = null;
    target.tvInfoSgdetail = null;
    target.tvInfoAgedetail = null;
    target.tvInfoTizhongdetail = null;
    target.tvClockringOk = null;
    target.ivInfoHead = null;
    target.tvAsfjkregrelxz = null;

    // Each listener is removed before its reference is cleared, so the views no longer call into
    // the activity.
    sexDetailClickView.setOnClickListener(null);
    sexDetailClickView = null;
    sgDetailClickView.setOnClickListener(null);
    sgDetailClickView = null;
    ageDetailClickView.setOnClickListener(null);
    ageDetailClickView = null;
    tizhongDetailClickView.setOnClickListener(null);
    tizhongDetailClickView = null;
    clockringOkClickView.setOnClickListener(null);
    clockringOkClickView = null;
    headClickView.setOnClickListener(null);
    headClickView = null;
  }
}
