/*
 * Connects TwoTwoFragment's @BindView fields and @OnClick handler to views under a given root
 * view, and undoes that in unbind. The constructor looks up each required view by id and assigns
 * it to the fragment. It then attaches a listener that forwards to onViewClicked to the three tab
 * rows and the start button. The four clickable views are kept in fields so unbind can remove
 * their listeners, and unbind may run only once.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TwoTwoFragment_ViewBinding<T extends TwoTwoFragment> implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the sign that bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View view2131298052;

  private View view2131298053;

  private View view2131298054;

  private View view2131297298;

  @UiThread
  public TwoTwoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing under source or
    // has the wrong type, so the layout must contain every one of these ids.
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'tvType1'", TextView.class);
    target.viewType1 = Utils.findRequiredView(source, R.id.view_type_1, "field 'viewType1'");
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'tvType2'", TextView.class);
    target.viewType2 = Utils.findRequiredView(source, R.id.view_type_2, "field 'viewType2'");
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type_3, "field 'tvType3'", TextView.class);
    target.viewType3 = Utils.findRequiredView(source, R.id.view_type_3, "field 'viewType3'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.toTwoLive = Utils.findRequiredViewAsType(source, R.id.to_twolive, "field 'toTwoLive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_type_1, "method 'onViewClicked'");
    view2131298052 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound fields are null, so fragment code must not touch them once
    // the view is unbound.
    target.tvType1 = null;
    target.viewType1 = null;
    target.tvType2 = null;
    target.viewType2 = null;
    target.tvType3 = null;
    target.viewType3 = null;
    target.rvList = null;
    target.swRefresh = null;
    target.toTwoLive = null;

    // Detaching listeners removes the link from these views back to the fragment through the
    // anonymous listeners.
    view2131298052.setOnClickListener(null);
    view2131298052 = null;
    view2131298053.setOnClickListener(null);
    view2131298053 = null;
    view2131298054.setOnClickListener(null);
    view2131298054 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
  }
}
