/*
 * Connects SeekerVideoFragment's four view fields, including the empty layout, to views found by
 * id inside the given root view. On unbind it sets them all back to null and drops its own
 * reference to the fragment.
 */
package com.melbelia.wantong.activity.liveJob.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SeekerVideoFragment_ViewBinding<T extends SeekerVideoFragment> implements Unbinder {
  protected T target;

  @UiThread public SeekerVideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has another type, so the layout
    // must hold all four ids.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.swRefresh = null;
    target.tipLayout = null;
    target.emptyLayout = null;

    this.target = null;
  }
}
