/*
 * Binds the voucher list screen the same way as the address list. The header text and RecyclerView
 * go into the activity's fields, and taps on the header text and add control reach onViewClicked
 * through debounced listeners. unbind clears fields and listeners together and throws if run
 * twice.
 */
package com.melbelia.wantong.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class HotelInvoiceVoucherListActivity_ViewBinding<T extends HotelInvoiceVoucherListActivity> implements Unbinder {
  protected T target;

  private View clikeView;

  private View addView;

  @UiThread
  public HotelInvoiceVoucherListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_clike, "field 'tvClike' and method 'onViewClicked'");
    target.tvClike = Utils.castView(view, R.id.tv_clike, "field 'tvClike'", TextView.class);
    clikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListrlv = Utils.findRequiredViewAsType(source, R.id.hotel_voucher_list_listrlv, "field 'mListrlv'", RecyclerView.class);
    // The add control has only a click method and no activity field, so its view is kept here for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.hotel_voucher_list_add, "method 'onViewClicked'");
    addView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClike = null;
    target.mListrlv = null;

    // Removing the listeners drops the reference to the activity that each one captured, so these
    // views no longer keep it alive.
    clikeView.setOnClickListener(null);
    clikeView = null;
    addView.setOnClickListener(null);
    addView = null;

    this.target = null;
  }
}
