/*
 * Binds and releases the five view fields of LanguageActivity: the two language rows, their tick
 * icons and the toolbar. The constructor resolves each one by id and type, and unbind sets them
 * all back to null.
 */
package com.jalvavan.ota.Ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvavan.ota.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // Uses the window's decor view as the lookup root, so the content view has to be in place
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when an id is missing or the view
    // has another type, so the layout must contain all five views.
    target.rlLanguageChinese = Utils.findRequiredViewAsType(source, R.id.rl_language_chinese, "field 'rlLanguageChinese'", RelativeLayout.class);
    target.rlLanguageEnglish = Utils.findRequiredViewAsType(source, R.id.rl_language_english, "field 'rlLanguageEnglish'", RelativeLayout.class);
    target.ivLanguageChinese = Utils.findRequiredViewAsType(source, R.id.iv_language_chinese, "field 'ivLanguageChinese'", ImageView.class);
    target.ivLanguageEnglish = Utils.findRequiredViewAsType(source, R.id.iv_language_english, "field 'ivLanguageEnglish'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLanguageChinese = null;
    target.rlLanguageEnglish = null;
    target.ivLanguageChinese = null;
    target.ivLanguageEnglish = null;
    target.toolbar = null;
  }
}
