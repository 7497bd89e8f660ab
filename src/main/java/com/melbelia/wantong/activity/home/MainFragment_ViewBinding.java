/*
 * Looks up the fragment's views under the given root, fills the fragment's fields, and sends taps
 * on the search bar and the message button to the fragment's onClick. Every lookup is required:
 * Butter Knife's Utils throws IllegalStateException if an id is missing or its view has the wrong
 * type. unbind clears the six fragment fields, detaches both listeners and may be called only
 * once.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.TipLayout;
import com.melbelia.wantong.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  /**
   * The fragment being filled. It is set to null at the end of unbind, which makes a repeated
   * unbind detectable.
   */
  protected T target;

  /**
   * Views that carry a listener are kept here so unbind can detach them after the fragment's
   * fields are cleared.
   */
  private View btnMessageView;

  private View rlSearchView;

  @UiThread
  public MainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onClick'");
    target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", ImageButton.class);
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    // tvLocation is bound without a click listener, so taps on it do not reach onClick through
    // this binding.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlSearch = null;
    target.btnMessage = null;
    target.rvList = null;
    target.swRefresh = null;
    target.tvLocation = null;
    target.tipLayout = null;

    // The listeners capture target, so detaching them stops these views from holding the fragment.
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;

    this.target = null;
  }
}
