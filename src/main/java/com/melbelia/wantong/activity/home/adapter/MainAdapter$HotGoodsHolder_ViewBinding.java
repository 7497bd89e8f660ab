/*
 * Binds the hot-goods item's picture and five text views into the holder, and throws at
 * construction if any id is missing or has another widget type. unbind nulls all six fields and
 * then target, so a repeated unbind throws.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class MainAdapter$HotGoodsHolder_ViewBinding<T extends MainAdapter.HotGoodsHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainAdapter$HotGoodsHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    // The field is named tvTitle but is filled from the tv_goods_name id. A layout edit must keep
    // that id, or this lookup throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvTitle'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPicture = null;
    target.tvTitle = null;
    target.tvPriceOld = null;
    target.tvPrice = null;
    target.tvSales = null;
    target.tvPoints = null;

    this.target = null;
  }
}
