/*
 * Binds the views of one goods row to the fields of SearchResultGoodsActivity.ViewHolder and later
 * releases them. The constructor looks up six required views in the row and stores each on the
 * target. unbind nulls the same six fields and then drops the target, so a second call finds no
 * target and throws.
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

public class SearchResultGoodsActivity$ViewHolder_ViewBinding<T extends SearchResultGoodsActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchResultGoodsActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife fails when the id is missing from the row or has
    // another view type, and the quoted field name is used in that error.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPicture = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.tvSales = null;
    target.tv_points = null;

    this.target = null;
  }
}
