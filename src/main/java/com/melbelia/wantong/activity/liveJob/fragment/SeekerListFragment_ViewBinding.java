/*
 * Connects SeekerListFragment's three view fields to the views with ids rv_list, sw_refresh and
 * tipLayout inside the given root view, and sets them back to null on unbind.
 */
package com.melbelia.wantong.activity.liveJob.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SeekerListFragment_ViewBinding<T extends SeekerListFragment> implements Unbinder {
  protected T target;

  @UiThread public SeekerListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so the layout must contain all three ids.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // unbind may run only once, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.swRefresh = null;
    target.tipLayout = null;

    this.target = null;
  }
}
