/*
 * Fills the holder's ivCoupon with the ImageView found under the item view by id iv_coupon, and
 * throws at bind time if it is missing or of another type. unbind nulls that field and then
 * target, so calling it twice throws.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class MainAdapter$CouponHolder_ViewBinding<T extends MainAdapter.CouponHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainAdapter$CouponHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCoupon = null;

    this.target = null;
  }
}
