/*
 * Binds the shop detail screen's views to the target activity's fields. It also routes clicks on
 * the title icon, the phone row and the address row to target.onClick through debouncing
 * listeners. The three clickable views are kept in fields of their own, so unbind can remove their
 * listeners after nulling the target's fields.
 */
package com.melbelia.wantong.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class ShopDetailActivity_ViewBinding<T extends ShopDetailActivity> implements Unbinder {
  protected T target;

  /**
   * References kept only so unbind can detach the click listeners. The target's own fields are
   * nulled before these are used.
   */
  private View ivRightView;
  private View tvPhoneNumberView;
  private View rlAddressView;

  @UiThread
  public ShopDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // DebouncingOnClickListener passes one click to doClick and drops rapid repeats. All three
    // views forward to the same target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber' and method 'onClick'");
    target.tvPhoneNumber = Utils.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    tvPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws, because target is set to null only at the very end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRight = null;
    target.rlTitle = null;
    target.tvShopName = null;
    target.tvService = null;
    target.tvPhoneNumber = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.ivPicture = null;
    target.tipLayout = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvPhoneNumberView.setOnClickListener(null);
    tvPhoneNumberView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;

    this.target = null;
  }
}
