/*
 * Binds and releases MetricActivity's toolbar, both radio buttons and the radio group. The
 * constructor looks each one up by id with a type check, and unbind sets all four fields back to
 * null.
 */
package com.jalvavan.ota.Ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvavan.ota.R;

public class MetricActivity_ViewBinding implements Unbinder {
  private MetricActivity target;

  @UiThread
  public MetricActivity_ViewBinding(MetricActivity target) {
    // Looks views up from the window's decor view, so this form suits binding after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MetricActivity_ViewBinding(MetricActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rbGong = Utils.findRequiredViewAsType(source, R.id.rb_gong, "field 'rbGong'", RadioButton.class);
    target.rbYing = Utils.findRequiredViewAsType(source, R.id.rb_ying, "field 'rbYing'", RadioButton.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MetricActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rbGong = null;
    target.rbYing = null;
    target.rgGender = null;
  }
}
