/*
 * Binds NewShopFragment's fields to views found under the fragment's layout: the location label,
 * the recycler, the refresh and tip layouts, and the title view. Clicks on the location label
 * reach onViewClicked through a debouncing listener. unbind clears each field and that listener,
 * and it throws if called again.
 */
package com.melbelia.wantong.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class NewShopFragment_ViewBinding<T extends NewShopFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the location label so that unbind can detach its listener.
   */
  private View view2131298600;

  @UiThread
  public NewShopFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131298600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // viewTitle is bound as a plain View with no type check, because the fragment sets only its
    // visibility and alpha.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled on the last line, so unbinding twice fails here instead of touching a null
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocation = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tipLayout = null;
    target.viewTitle = null;

    view2131298600.setOnClickListener(null);
    view2131298600 = null;

    this.target = null;
  }
}
