/*
 * Looks up the invoice address screen's views in a root view, writes them into the activity's
 * fields, and routes taps on the header text and the address row to the activity's onViewClicked.
 * The constructor must run after the layout is inflated. unbind clears every field and listener it
 * set, and a second call throws.
 */
package com.melbelia.wantong.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class HotelInvoiceAddressActivity_ViewBinding<T extends HotelInvoiceAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener. The EditTexts get no listener, so they need
   * no such reference.
   */
  private View clikeView;

  private View addressView;

  @UiThread
  public HotelInvoiceAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time when the id is absent from the layout, so a renamed or removed view
    // fails at once instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_clike, "field 'tvClike' and method 'onViewClicked'");
    target.tvClike = Utils.castView(view, R.id.tv_clike, "field 'tvClike'", TextView.class);
    clikeView = view;
    // With the debouncing listener, taps that arrive before the main thread runs its next posted
    // task are ignored, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoiceaddress_address, "field 'tv_Address' and method 'onViewClicked'");
    target.tv_Address = Utils.castView(view, R.id.invoiceaddress_address, "field 'tv_Address'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_Name = Utils.findRequiredViewAsType(source, R.id.invoiceaddress_name, "field 'ed_Name'", EditText.class);
    target.ed_Mobile = Utils.findRequiredViewAsType(source, R.id.invoiceaddress_mobile, "field 'ed_Mobile'", EditText.class);
    target.ed_DetailedAddress = Utils.findRequiredViewAsType(source, R.id.invoiceaddress_detailed_address, "field 'ed_DetailedAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClike = null;
    target.tv_Address = null;
    target.ed_Name = null;
    target.ed_Mobile = null;
    target.ed_DetailedAddress = null;

    clikeView.setOnClickListener(null);
    clikeView = null;
    addressView.setOnClickListener(null);
    addressView = null;

    this.target = null;
  }
}
