/*
 * Binds a CircleImageView and a TextView from each tab item view into the holder. A missing id, or
 * an iv_tab that is not a CircleImageView, throws at construction. unbind nulls both fields and
 * then target, so it can run only once.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.CircleImageView;
import com.melbelia.wantong.R;

public class MainAdapter$TabHolder_ViewBinding<T extends MainAdapter.TabHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainAdapter$TabHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivTab = Utils.findRequiredViewAsType(source, R.id.iv_tab, "field 'ivTab'", CircleImageView.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTab = null;
    target.tvTab = null;

    this.target = null;
  }
}
