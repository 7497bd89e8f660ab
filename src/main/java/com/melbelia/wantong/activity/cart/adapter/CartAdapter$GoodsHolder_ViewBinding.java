/*
 * Wires the goods-row views of a cart list to a CartAdapter.GoodsHolder. The constructor looks up
 * each view by id inside the row view and stores it in the matching holder field. unbind sets
 * those fields to null and then drops its own reference to the holder. Calls must come in that
 * order. unbind works once per binding, and a second call finds target already null and throws.
 */
package com.melbelia.wantong.activity.cart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.QuantityView;

public class CartAdapter$GoodsHolder_ViewBinding<T extends CartAdapter.GoodsHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from source or the view has a different type, and the
   * quoted field name appears in the error. So the goods row layout must contain all nine ids with
   * these widget types.
   */
  @UiThread
  public CartAdapter$GoodsHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.quantityView, "field 'quantityView'", QuantityView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", RelativeLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
  }

  /**
   * The null check at entry makes a repeated unbind fail loudly instead of doing nothing. Clearing
   * the holder fields, then target, lets the row's views be released.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSelect = null;
    target.ivPicture = null;
    target.tvName = null;
    target.tvSku = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.quantityView = null;
    target.llPrice = null;
    target.llGoods = null;

    this.target = null;
  }
}
