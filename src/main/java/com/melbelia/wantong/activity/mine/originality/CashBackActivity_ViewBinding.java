/*
 * Connects CashBackActivity's six view fields to the inflated layout and sends clicks on three
 * views to its onViewClicked. The constructor must run after the layout exists, because every
 * lookup is required and fails when an id is missing. unbind undoes the bindings once and throws
 * if it is called again.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class CashBackActivity_ViewBinding<T extends CashBackActivity> implements Unbinder {
  protected T target;

  /**
   * These click views are kept here, apart from the target's fields, so unbind can detach their
   * listeners. This includes iv_share, which has no field on the activity.
   */
  private View ivCashoneView;

  private View ivCashtwoView;

  private View ivShareView;

  @UiThread
  public CashBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvEarnMoney = Utils.findRequiredViewAsType(source, R.id.tv_earn_money, "field 'tvEarnMoney'", TextView.class);
    target.tvStatyMoney = Utils.findRequiredViewAsType(source, R.id.tv_staty_money, "field 'tvStatyMoney'", TextView.class);
    target.tvShareDays = Utils.findRequiredViewAsType(source, R.id.tv_share_days, "field 'tvShareDays'", TextView.class);
    target.tvShareMoney = Utils.findRequiredViewAsType(source, R.id.tv_share_money, "field 'tvShareMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cashone, "field 'ivCashone' and method 'onViewClicked'");
    target.ivCashone = Utils.castView(view, R.id.iv_cashone, "field 'ivCashone'", ImageView.class);
    ivCashoneView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cashtwo, "field 'ivCashtwo' and method 'onViewClicked'");
    target.ivCashtwo = Utils.castView(view, R.id.iv_cashtwo, "field 'ivCashtwo'", ImageView.class);
    ivCashtwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_share is only a click source, so it is looked up but never cast or assigned to the
    // target.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, and failing here stops a second pass from using
    // view references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEarnMoney = null;
    target.tvStatyMoney = null;
    target.tvShareDays = null;
    target.tvShareMoney = null;
    target.ivCashone = null;
    target.ivCashtwo = null;

    // Each listener is removed before its reference is dropped, so the view can no longer call
    // into the activity after unbinding.
    ivCashoneView.setOnClickListener(null);
    ivCashoneView = null;
    ivCashtwoView.setOnClickListener(null);
    ivCashtwoView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;

    // This is cleared last because it is the value checked at the top of unbind.
    this.target = null;
  }
}
