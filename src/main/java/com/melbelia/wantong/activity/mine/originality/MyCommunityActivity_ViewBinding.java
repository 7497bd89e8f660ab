/*
 * Connects MyCommunityActivity to its layout with ButterKnife helpers. The constructor fills five
 * view fields on the target and sends clicks on the ll_integral_new row to the argument-less
 * onViewClicked. It keeps that row so unbind can detach its listener. unbind nulls the fields, the
 * listener and then the target, and throws IllegalStateException if called again.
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
import com.library.widget.refreshlayout.RefreshLayout;

public class MyCommunityActivity_ViewBinding<T extends MyCommunityActivity> implements Unbinder {
  protected T target;

  private View view2131297439;

  @UiThread
  public MyCommunityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'tvConsume'", TextView.class);
    target.tvIntegralNew = Utils.findRequiredViewAsType(source, R.id.tv_integral_new, "field 'tvIntegralNew'", TextView.class);
    View view;
    // The row is found as a plain View since the target has no field for it; a missing id throws
    // at bind time with the quoted description.
    view = Utils.findRequiredView(source, R.id.ll_integral_new, "method 'onViewClicked'");
    view2131297439 = view;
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
    // A null target marks an unbind that has already completed, so the fields and listener below
    // are not touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.refreshLayout = null;
    target.tvNumber = null;
    target.tvConsume = null;
    target.tvIntegralNew = null;

    view2131297439.setOnClickListener(null);
    view2131297439 = null;

    this.target = null;
  }
}
