/*
 * Binds the two ImageViews with ids iv_live and iv_living from the item view into the holder, and
 * throws if either is missing or of another type. unbind clears both fields and then target, so a
 * second call throws.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class MainAdapter$LiveHolder_ViewBinding<T extends MainAdapter.LiveHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainAdapter$LiveHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
    target.ivLiving = Utils.findRequiredViewAsType(source, R.id.iv_living, "field 'ivLiving'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLive = null;
    target.ivLiving = null;

    this.target = null;
  }
}
