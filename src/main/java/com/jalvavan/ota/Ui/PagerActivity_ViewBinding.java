/*
 * Connects PagerActivity's toolbar, tab strip, pager and delete icon to its layout views and
 * clears them again. The constructor looks up each view by id, casting it to the field's type and
 * failing at once if a view is absent. unbind nulls the four fields and throws if called a second
 * time.
 */
package com.jalvavan.ota.Ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvavan.ota.R;
import com.jalvavan.ota.wigest.ViewPagers;
import com.google.android.material.tabs.TabLayout;

public class PagerActivity_ViewBinding implements Unbinder {
  private PagerActivity target;

  @UiThread
  public PagerActivity_ViewBinding(PagerActivity target) {
    // Uses the window's decor view as the search root, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PagerActivity_ViewBinding(PagerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayot = Utils.findRequiredViewAsType(source, R.id.tablayot, "field 'tablayot'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagers.class);
    target.tvPagerDelete = Utils.findRequiredViewAsType(source, R.id.tv_pager_delete, "field 'tvPagerDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagerActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tablayot = null;
    target.viewPager = null;
    target.tvPagerDelete = null;
  }
}
