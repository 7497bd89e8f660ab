/*
 * Binds PointsFragment's five view fields by id from an inflated view and clears them again on
 * unbind, implementing Butter Knife's Unbinder.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class PointsFragment_ViewBinding<T extends PointsFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: findRequiredViewAsType fails if an id is missing from source or its
   * view is not of the given class. The layout must therefore contain all five ids.
   */
  @UiThread
  public PointsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvPointType = Utils.findRequiredViewAsType(source, R.id.tv_point_type, "field 'tvPointType'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind is called at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.tvPointType = null;
    target.refreshLayout = null;
    target.tipLayout = null;
    target.tvCount = null;

    // Clearing the reference is what makes the check above fire on any later call.
    this.target = null;
  }
}
