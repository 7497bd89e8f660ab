/*
 * Connects the shipping address screen's layout to a ShippingAddressActivity. The constructor
 * stores the list, refresh layout, tip layout and add button in the activity's fields and sends
 * debounced taps on the add button to its onClick. unbind clears those fields and detaches the
 * listener, and it throws if called a second time.
 */
package com.melbelia.wantong.activity.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class ShippingAddressActivity_ViewBinding<T extends ShippingAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after nulling
   * btnAddAddress.
   */
  private View btnAddAddressClickView;

  @UiThread
  public ShippingAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // Throws if source has no view with this id or it is not a Button, so binding fails at once
    // rather than on a later tap.
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onClick'");
    target.btnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", Button.class);
    btnAddAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.refreshLayout = null;
    target.tipLayout = null;
    target.btnAddAddress = null;

    btnAddAddressClickView.setOnClickListener(null);
    btnAddAddressClickView = null;

    this.target = null;
  }
}
