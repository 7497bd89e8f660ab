/*
 * Binds HotelInvoiceActivity in ButterKnife's generated style. The tv_clike view goes into the
 * activity field, and four views get debounced listeners that all forward to onViewClicked with
 * the clicked view, so that method can switch on its id. Each view is kept here so unbind can
 * detach its listener; unbind clears the field and references and throws if called twice.
 */
package com.melbelia.wantong.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class HotelInvoiceActivity_ViewBinding<T extends HotelInvoiceActivity> implements Unbinder {
  protected T target;

  private View tvClikeView;

  private View invoiceSelectHeadView;

  private View invoiceSelectAddressView;

  private View invoiceSelectIsopenView;

  @UiThread
  public HotelInvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_clike is the only view that is also stored into a field; findRequiredView throws if the
    // id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_clike, "field 'tvClike' and method 'onViewClicked'");
    target.tvClike = Utils.castView(view, R.id.tv_clike, "field 'tvClike'", TextView.class);
    tvClikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can tell the sources apart.
        target.onViewClicked(p0);
      }
    });
    // The remaining three views are bound for clicks only and share the same handler.
    view = Utils.findRequiredView(source, R.id.invoice_select_head, "method 'onViewClicked'");
    invoiceSelectHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_select_address, "method 'onViewClicked'");
    invoiceSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_select_isopen, "method 'onViewClicked'");
    invoiceSelectIsopenView = view;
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
    // Clearing target at the end makes this check fail on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClike = null;

    // Listeners are removed before the references are dropped.
    tvClikeView.setOnClickListener(null);
    tvClikeView = null;
    invoiceSelectHeadView.setOnClickListener(null);
    invoiceSelectHeadView = null;
    invoiceSelectAddressView.setOnClickListener(null);
    invoiceSelectAddressView = null;
    invoiceSelectIsopenView.setOnClickListener(null);
    invoiceSelectIsopenView = null;

    this.target = null;
  }
}
