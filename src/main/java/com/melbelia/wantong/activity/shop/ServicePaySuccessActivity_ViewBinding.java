/*
 * Binds four views of the payment-success screen (the picture, shop name, address and price) to
 * fields on the target activity, and clears them again in unbind. The constructor looks up each
 * view by id in the given root view and assigns it to the matching field. unbind must be called at
 * most once, after the bindings are made.
 */
package com.melbelia.wantong.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class ServicePaySuccessActivity_ViewBinding<T extends ServicePaySuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ServicePaySuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding instance can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPicture = null;
    target.tvShopName = null;
    target.tvAddress = null;
    target.tvPrice = null;

    this.target = null;
  }
}
