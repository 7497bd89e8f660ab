/*
 * Connects TwoOneFragment's annotated fields to views looked up by id in the given root view. It
 * also routes clicks on four views to onViewClicked through debouncing listeners. The constructor
 * must run before the fragment touches those fields, and unbind reverses all of it exactly once.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TwoOneFragment_ViewBinding<T extends TwoOneFragment> implements Unbinder {
  protected T target;

  /**
   * Holds a clickable view so that unbind can detach its listener; there is one such field for
   * each of the four click ids.
   */
  private View view2131298052;

  private View view2131298053;

  private View view2131298054;

  private View view2131297298;

  /**
   * Every lookup is required. A missing id or a wrong view type fails here, and the error message
   * names the quoted field or method.
   */
  @UiThread
  public TwoOneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'tvType1'", TextView.class);
    target.viewType1 = Utils.findRequiredView(source, R.id.view_type_1, "field 'viewType1'");
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'tvType2'", TextView.class);
    target.viewType2 = Utils.findRequiredView(source, R.id.view_type_2, "field 'viewType2'");
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type_3, "field 'tvType3'", TextView.class);
    target.viewType3 = Utils.findRequiredView(source, R.id.view_type_3, "field 'viewType3'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_type_1, "method 'onViewClicked'");
    view2131298052 = view;
    // The debouncing listener forwards one click at a time to onViewClicked, which tells the views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type_2, "method 'onViewClicked'");
    view2131298053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type_3, "method 'onViewClicked'");
    view2131298054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "method 'onViewClicked'");
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is set to null at the end of the
   * first call. Every bound field is nulled and each click listener is removed, so the fragment's
   * views are no longer reachable from here.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType1 = null;
    target.viewType1 = null;
    target.tvType2 = null;
    target.viewType2 = null;
    target.tvType3 = null;
    target.viewType3 = null;
    target.rvList = null;
    target.swRefresh = null;
    target.tipLayout = null;
    target.emptyLayout = null;

    // Each listener is removed before its reference is dropped, because once the reference is null
    // the view can no longer be reached.
    view2131298052.setOnClickListener(null);
    view2131298052 = null;
    view2131298053.setOnClickListener(null);
    view2131298053 = null;
    view2131298054.setOnClickListener(null);
    view2131298054 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;

    this.target = null;
  }
}
