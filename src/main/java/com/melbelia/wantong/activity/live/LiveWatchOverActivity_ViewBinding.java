/*
 * Fills LiveWatchOverActivity's view fields from a source view and attaches a debounced click
 * handler to the rl_back view that calls the activity's onViewClicked. The constructor does all
 * the binding, and unbind() reverses it. A binding object can be unbound only once.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class LiveWatchOverActivity_ViewBinding<T extends LiveWatchOverActivity> implements Unbinder {
  protected T target;

  private View rlBack;

  @UiThread
  public LiveWatchOverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    View view;
    // The rl_back view is kept in a field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBack = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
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
    // The last step of unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackground = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tipLayout = null;
    target.viewTop = null;

    // Removing the listener drops the anonymous class, which still refers to the activity.
    rlBack.setOnClickListener(null);
    rlBack = null;

    this.target = null;
  }
}
