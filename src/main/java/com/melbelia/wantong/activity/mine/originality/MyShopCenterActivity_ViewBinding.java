/*
 * Fills MyShopCenterActivity's five view fields from its layout with ButterKnife helpers. It makes
 * the title bar's tv_right view call the argument-less onViewClicked through a debouncing
 * listener. unbind nulls those fields, detaches the listener and clears target, and throws
 * IllegalStateException on a second call.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.CircleImageView;

public class MyShopCenterActivity_ViewBinding<T extends MyShopCenterActivity> implements Unbinder {
  protected T target;

  private View view2131298711;

  @UiThread
  public MyShopCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CircleImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    // tv_right is both a field and a click target, so it is found once, type-checked with
    // castView, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so the fields and listener below are not cleared
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.ivImg = null;
    target.tvTotal = null;
    target.tvName = null;
    target.tvRight = null;

    view2131298711.setOnClickListener(null);
    view2131298711 = null;

    this.target = null;
  }
}
