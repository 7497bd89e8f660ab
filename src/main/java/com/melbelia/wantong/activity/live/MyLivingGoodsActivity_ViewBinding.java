/*
 * Fills MyLivingGoodsActivity's title bar, container and tab fields from a source view, and clears
 * them again in unbind. The constructor only looks up views and registers no listeners, so unbind
 * has nothing to detach.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class MyLivingGoodsActivity_ViewBinding<T extends MyLivingGoodsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyLivingGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup takes the id, a description used in its error message, and the type the
    // view is cast to.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.frGoodsList = Utils.findRequiredViewAsType(source, R.id.fr_goods_list, "field 'frGoodsList'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The object cannot be reused once unbound: the target is set to null at the end, so a
    // repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.frGoodsList = null;
    target.tabLayout = null;

    this.target = null;
  }
}
