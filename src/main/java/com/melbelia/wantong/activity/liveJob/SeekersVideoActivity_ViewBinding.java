/*
 * Binds SeekersVideoActivity's annotated fields to views in the given layout and routes clicks on
 * four views to its onViewClicked. The constructor looks up every required view and installs
 * debouncing click listeners, keeping the clicked views so unbind can later detach those listeners
 * and null the activity's fields.
 */
package com.melbelia.wantong.activity.liveJob;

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

public class SeekersVideoActivity_ViewBinding<T extends SeekersVideoActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four holds one clickable view, kept only so unbind can remove its listener.
   */
  private View view2131298719;

  private View view2131298376;

  private View view2131298568;

  private View view2131298664;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here rather than leaving
   * a null field.
   */
  @UiThread
  public SeekersVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131298376 = view;
    // Debouncing listeners drop a second click that arrives before the first has been handled, so
    // one tap cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    view2131298719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_interview, "method 'onViewClicked'");
    view2131298568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play, "method 'onViewClicked'");
    view2131298664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works once: a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocation = null;
    target.tvAddress = null;
    target.tvScreen = null;
    target.rvList = null;
    target.swRefresh = null;
    target.tipLayout = null;
    target.emptyLayout = null;

    // The listeners are removed so the views no longer reference the activity through their click
    // handlers.
    view2131298376.setOnClickListener(null);
    view2131298376 = null;
    view2131298719.setOnClickListener(null);
    view2131298719 = null;
    view2131298568.setOnClickListener(null);
    view2131298568 = null;
    view2131298664.setOnClickListener(null);
    view2131298664 = null;

    this.target = null;
  }
}
