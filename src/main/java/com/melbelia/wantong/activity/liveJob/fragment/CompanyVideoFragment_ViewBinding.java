/*
 * Finds the recycler view, refresh layout, tip layout and empty layout inside the fragment's root
 * view and assigns them to the fragment's fields. unbind() sets all four fields and the held
 * target to null. Each lookup throws if the id is missing or the view has the wrong class.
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

//公司视频
public class CompanyVideoFragment_ViewBinding<T extends CompanyVideoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyVideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // The empty layout must exist in the layout, because getVideoList and refreshVideoList change
    // its visibility on every call.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind sets target to null as its last step, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.swRefresh = null;
    target.tipLayout = null;
    target.emptyLayout = null;

    this.target = null;
  }
}
