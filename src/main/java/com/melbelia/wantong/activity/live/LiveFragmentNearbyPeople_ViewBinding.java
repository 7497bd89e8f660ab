/*
 * Connects LiveFragmentNearbyPeople's three view fields to views in the inflated layout and later
 * releases them. The constructor looks each id up with ButterKnife's findRequiredViewAsType, which
 * fails if a view is missing or has a different type. unbind nulls the fields.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class LiveFragmentNearbyPeople_ViewBinding<T extends LiveFragmentNearbyPeople> implements Unbinder {
  protected T target;

  @UiThread
  public LiveFragmentNearbyPeople_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared before the fields, so a second unbind call finds null and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tipLayout = null;
  }
}
