/*
 * Wires the store-header views of a cart list to a CartAdapter.ShopHolder. The constructor
 * resolves six views by id from the header view into holder fields. unbind nulls them and then
 * target. After that a second unbind throws IllegalStateException.
 */
package com.melbelia.wantong.activity.cart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class CartAdapter$ShopHolder_ViewBinding<T extends CartAdapter.ShopHolder> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws, naming the quoted field, if the header layout lacks the id or
   * holds another widget type.
   */
  @UiThread
  public CartAdapter$ShopHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llSelfEmployed = Utils.findRequiredViewAsType(source, R.id.ll_self_employed, "field 'llSelfEmployed'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    target.tvCleanGoods = Utils.findRequiredViewAsType(source, R.id.tv_clean_goods, "field 'tvCleanGoods'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.btnGetCoupon = Utils.findRequiredViewAsType(source, R.id.btn_get_coupon, "field 'btnGetCoupon'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target here means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSelfEmployed = null;
    target.tvShopName = null;
    target.tvInvalid = null;
    target.tvCleanGoods = null;
    target.ivSelect = null;
    target.btnGetCoupon = null;

    this.target = null;
  }
}
