/*
 * Connects a goods item's ViewHolder to its five views. The constructor finds each view by id
 * inside source and casts it to the field's type, throwing if a view is missing or of the wrong
 * type. unbind clears all five fields and the target reference so the views can be released.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class OnlineShopDetailActivity$ViewHolder_ViewBinding<T extends OnlineShopDetailActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OnlineShopDetailActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPicture = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.tvSales = null;

    this.target = null;
  }
}
