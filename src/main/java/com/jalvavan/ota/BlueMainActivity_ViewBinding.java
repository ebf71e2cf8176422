/*
 * Connects BlueMainActivity's view fields to the views in its layout and clears them again later.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. Each looks up seven views by id, checks them against the field's class and
 * writes them straight into the activity's fields, so those fields cannot be private. unbind nulls
 * the same seven fields and drops the activity reference.
 */
package com.jalvavan.ota;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvavan.ota.wigest.SwitchButton;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BlueMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written here; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private BlueMainActivity target;

  @UiThread
  public BlueMainActivity_ViewBinding(BlueMainActivity target) {
    // The decor view is the lookup root, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlueMainActivity_ViewBinding(BlueMainActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws when binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.switchBlue = Utils.findRequiredViewAsType(source, R.id.switch_blue, "field 'switchBlue'", SwitchButton.class);
    // The field name iv_refresh differs from the id iv_blue_refresh; the quoted string only labels
    // the error message.
    target.iv_refresh = Utils.findRequiredViewAsType(source, R.id.iv_blue_refresh, "field 'iv_refresh'", ImageView.class);
    // The history list must be a SwipeRecyclerView, while the list of found devices below is a
    // plain RecyclerView.
    target.buleconnecthistoryRecycler = Utils.findRequiredViewAsType(source, R.id.buleconnecthistory_recycler, "field 'buleconnecthistoryRecycler'", SwipeRecyclerView.class);
    target.buleconnectfindRecycler = Utils.findRequiredViewAsType(source, R.id.buleconnectfind_recycler, "field 'buleconnectfindRecycler'", RecyclerView.class);
    target.rlBluemainTwo = Utils.findRequiredViewAsType(source, R.id.rl_bluemain_two, "field 'rlBluemainTwo'", RelativeLayout.class);
    target.tvBluemainOther = Utils.findRequiredViewAsType(source, R.id.tv_bluemain_other, "field 'tvBluemainOther'", TextView.class);
  }

  /**
   * A subclass that overrides this must call super, or these fields are never cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    BlueMainActivity target = this.target;
    // unbind works once. Calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor, so the views can be collected even while the
    // activity object is still held.
    target.toolbar = null;
    target.switchBlue = null;
    target.iv_refresh = null;
    target.buleconnecthistoryRecycler = null;
    target.buleconnectfindRecycler = null;
    target.rlBluemainTwo = null;
    target.tvBluemainOther = null;
  }
}
