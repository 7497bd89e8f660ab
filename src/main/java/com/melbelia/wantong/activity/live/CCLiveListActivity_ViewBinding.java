/*
 * Connects CCLiveListActivity to its layout: each @BindView field is set to the view with the
 * matching id in source, and clicks on the three tab rows and the start button are sent to
 * onViewClicked. The click views are kept in fields so unbind can detach their listeners. unbind
 * reverses everything and can run only once, because the second call throws.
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
import com.library.widget.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Generic over the activity type so subclasses of CCLiveListActivity can use the same binder.
 */
public class CCLiveListActivity_ViewBinding<T extends CCLiveListActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewRlType1;

  private View viewRlType2;

  private View viewRlType3;

  private View viewIvStart;

  @UiThread
  public CCLiveListActivity_ViewBinding(final T target, View source) {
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
    target.toTwoLive = Utils.findRequiredViewAsType(source, R.id.to_twolive, "field 'toTwoLive'", ImageView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.loc = Utils.findRequiredViewAsType(source, R.id.loc, "field 'loc'", TextView.class);
    target.loc1 = Utils.findRequiredViewAsType(source, R.id.loc1, "field 'loc1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type_1, "method 'onViewClicked'");
    viewRlType1 = view;
    // The ButterKnife debouncing listener ignores a repeated click that arrives before the current
    // click has been handled, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type_2, "method 'onViewClicked'");
    viewRlType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type_3, "method 'onViewClicked'");
    viewRlType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "method 'onViewClicked'");
    viewIvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the view fields first, then removes the click listeners, then drops target, so the
   * binder no longer keeps the activity or its views reachable.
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
    target.toTwoLive = null;
    target.tipLayout = null;
    target.loc = null;
    target.loc1 = null;

    viewRlType1.setOnClickListener(null);
    viewRlType1 = null;
    viewRlType2.setOnClickListener(null);
    viewRlType2 = null;
    viewRlType3.setOnClickListener(null);
    viewRlType3 = null;
    viewIvStart.setOnClickListener(null);
    viewIvStart = null;

    this.target = null;
  }
}
