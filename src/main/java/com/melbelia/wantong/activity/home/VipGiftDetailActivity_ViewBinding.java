/*
 * Binds VipGiftDetailActivity's swipe refresh layout and list view to its fields, and nulls them
 * on unbind. Each lookup throws if the id is missing or the view has a different type. unbind
 * clears target, so a second call throws IllegalStateException.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class VipGiftDetailActivity_ViewBinding<T extends VipGiftDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VipGiftDetailActivity_ViewBinding(T target, View source) {
    // Kept for unbind, which nulls this object's fields.
    this.target = target;

    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swRefresh = null;
    target.recyclerView = null;

    this.target = null;
  }
}
