/*
 * Binds and releases ModeActivity's toolbar, mode list and add-mode row: the constructor finds
 * each one by id with a type check, and unbind sets them back to null.
 */
package com.jalvavan.ota.Ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvavan.ota.R;

public class ModeActivity_ViewBinding implements Unbinder {
  private ModeActivity target;

  @UiThread
  public ModeActivity_ViewBinding(ModeActivity target) {
    // Defaults the lookup root to the window's decor view, which needs the content view already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModeActivity_ViewBinding(ModeActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup fail with the quoted field name.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.modeselectRecycler = Utils.findRequiredViewAsType(source, R.id.modeselect_recycler, "field 'modeselectRecycler'", RecyclerView.class);
    target.rlAddmode = Utils.findRequiredViewAsType(source, R.id.rl_addmode, "field 'rlAddmode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModeActivity target = this.target;
    // Throws on a repeated unbind because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.modeselectRecycler = null;
    target.rlAddmode = null;
  }
}
