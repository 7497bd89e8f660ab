/*
 * ButterKnife view binding for GoodsHorizontalAdapter.ViewHolder. The constructor finds six views
 * in the item view, including the group container, and stores them in the holder's fields. unbind
 * clears every one of those fields and the target reference.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class GoodsHorizontalAdapter$ViewHolder_ViewBinding<T extends GoodsHorizontalAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsHorizontalAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The group container is looked up like the other views, so the layout must include it even in
    // modes where the adapter hides it.
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: after the first call the target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPicture = null;
    target.tvGroupNum = null;
    target.tvName = null;
    target.llGroup = null;
    target.tvPrice = null;
    target.tvPriceOld = null;

    this.target = null;
  }
}
