/*
 * Finds the recycler view, refresh layout and tip layout inside the fragment's root view and
 * assigns them to the fragment's fields. unbind() sets those fields and the held target to null,
 * and may run only once.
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

//人才列表
public class CompanyListFragment_ViewBinding<T extends CompanyListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.swRefresh = null;
    target.tipLayout = null;

    this.target = null;
  }
}
