/*
 * Wires the voucher title form. It binds the header text, both inputs and the company radio button
 * to the activity, and attaches a debounced click listener to five views that all call
 * onViewClicked. Each view that gets a listener is also kept in its own field, because unbind
 * needs it to detach that listener. Views with no listener are only stored on the activity. After
 * unbind clears the fields and listeners, the target is null and a repeat call throws.
 */
package com.melbelia.wantong.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class HotelInvoiceVoucherAddActivity_ViewBinding<T extends HotelInvoiceVoucherAddActivity> implements Unbinder {
  protected T target;

  private View clikeView;

  private View companyView;

  /**
   * This view and the two after it are bound for clicks only. The activity has no field for them,
   * so these references are their sole handles.
   */
  private View notCompanyView;

  private View personView;

  private View addIsopenView;

  @UiThread
  public HotelInvoiceVoucherAddActivity_ViewBinding(final T target, View source) {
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
    target.ed_CompanyName = Utils.findRequiredViewAsType(source, R.id.hotel_voucher_company_name, "field 'ed_CompanyName'", EditText.class);
    target.ed_Number = Utils.findRequiredViewAsType(source, R.id.hotel_voucher_add_number, "field 'ed_Number'", EditText.class);
    // The radio button is both a field and a click source, so it is found once, cast to
    // RadioButton, and then given its listener.
    view = Utils.findRequiredView(source, R.id.hotel_voucher_company, "field 'rb_Company' and method 'onViewClicked'");
    target.rb_Company = Utils.castView(view, R.id.hotel_voucher_company, "field 'rb_Company'", RadioButton.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_voucher_not_company, "method 'onViewClicked'");
    notCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_voucher_person, "method 'onViewClicked'");
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_voucher_add_isopen, "method 'onViewClicked'");
    addIsopenView = view;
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
    // A null target means unbind already ran. The check stops a second pass from calling
    // setOnClickListener on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClike = null;
    target.ed_CompanyName = null;
    target.ed_Number = null;
    target.rb_Company = null;

    clikeView.setOnClickListener(null);
    clikeView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    notCompanyView.setOnClickListener(null);
    notCompanyView = null;
    personView.setOnClickListener(null);
    personView = null;
    addIsopenView.setOnClickListener(null);
    addIsopenView = null;

    this.target = null;
  }
}
