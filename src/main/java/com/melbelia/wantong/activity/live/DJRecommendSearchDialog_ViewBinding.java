/*
 * Connects the dialog's annotated view fields to views found by id in a source view, and routes
 * clicks on the cart-count area to the dialog's onClick through a debouncing listener. unbind
 * reverses this by clearing every field and detaching that listener, and may be called only once.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.TipLayout;

public class DJRecommendSearchDialog_ViewBinding<T extends DJRecommendSearchDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the cart-count view so unbind can remove its click listener.
   */
  private View view2131297954;

  @UiThread
  public DJRecommendSearchDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of the wrong type, so the layout must contain
    // every bound id.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cart_num, "field 'rlCartNum' and method 'onClick'");
    target.rlCartNum = Utils.castView(view, R.id.rl_cart_num, "field 'rlCartNum'", RelativeLayout.class);
    view2131297954 = view;
    // The debouncing listener ignores a second click that arrives before the first one is handled,
    // so a quick double tap opens the cart once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_toPay, "field 'tvToPay'", TextView.class);
    target.tvSumCart = Utils.findRequiredViewAsType(source, R.id.tv_sum_cart, "field 'tvSumCart'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.refreshLayout = null;
    target.tipLayout = null;
    target.tvConfirm = null;
    target.tvCartNum = null;
    target.rlCartNum = null;
    target.tvToPay = null;
    target.tvSumCart = null;
    target.tvClose = null;

    view2131297954.setOnClickListener(null);
    view2131297954 = null;

    this.target = null;
  }
}
