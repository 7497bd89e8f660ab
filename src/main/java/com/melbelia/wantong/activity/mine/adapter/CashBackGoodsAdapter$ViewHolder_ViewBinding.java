/*
 * Binds six views of one cash-back goods row into a ViewHolder's fields when it is constructed.
 * unbind nulls those fields and then the target. No click listeners are set here, because the
 * adapter attaches them itself.
 */
package com.melbelia.wantong.activity.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class CashBackGoodsAdapter$ViewHolder_ViewBinding<T extends CashBackGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CashBackGoodsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so a layout
    // change that drops one of these ids fails at bind time.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.llContainer = null;
    target.tvStatus = null;
    target.statusLayout = null;

    this.target = null;
  }
}
