/*
 * Connects SelectPaymentActivity's eleven annotated fields to views by id, and sends clicks on the
 * balance, alipay and wechat rows and on the pay button to onClick. Those four clickable views are
 * also kept in fields, so unbind can remove their listeners before dropping target. Each lookup
 * fails with a message naming the field or method when the id is missing or the view has another
 * type. unbind works once only: afterwards target is null and another call throws
 * IllegalStateException.
 */
package com.melbelia.wantong.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class SelectPaymentActivity_ViewBinding<T extends SelectPaymentActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  protected T target;

  /**
   * Each of these four fields holds one clickable view, kept only so that unbind can detach its
   * listener.
   */
  private View view2131297389;

  private View view2131297385;

  private View view2131297534;

  private View view2131296470;

  @UiThread
  public SelectPaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_balance_text, "field 'tvBalanceText'");
    target.tvBalanceText = Utils.castView(view, R.id.tv_balance_text, "field 'tvBalanceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_balance, "field 'ivSelectBalance'");
    target.ivSelectBalance = Utils.castView(view, R.id.iv_select_balance, "field 'ivSelectBalance'", ImageView.class);
    // The message names both a field and a method because this one view is stored as llBalance and
    // also receives clicks. The activity's llBalance.performClick goes through the listener set
    // below.
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onClick'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    view2131297389 = view;
    // The listener forwards the clicked view itself, so onClick tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_alipay, "field 'ivSelectAlipay'");
    target.ivSelectAlipay = Utils.castView(view, R.id.iv_select_alipay, "field 'ivSelectAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    view2131297385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_wechat, "field 'ivSelectWechat'");
    target.ivSelectWechat = Utils.castView(view, R.id.iv_select_wechat, "field 'ivSelectWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    view2131297534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onClick'");
    target.btnPayment = Utils.castView(view, R.id.btn_payment, "field 'btnPayment'", Button.class);
    view2131296470 = view;
    // Debouncing ignores repeated taps until the current click has been handled, so a quick double
    // tap on pay starts toPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tipLayout is bound as a field only and has no click handler here.
    view = Utils.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = Utils.castView(view, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the activity's references to all eleven bound views.
    target.tvPrice = null;
    target.tvBalanceText = null;
    target.tvBalance = null;
    target.ivSelectBalance = null;
    target.llBalance = null;
    target.ivSelectAlipay = null;
    target.llAlipay = null;
    target.ivSelectWechat = null;
    target.llWechat = null;
    target.btnPayment = null;
    target.tipLayout = null;

    // Listeners are removed from the four stored views, because each anonymous listener captures
    // target.
    view2131297389.setOnClickListener(null);
    view2131297389 = null;
    view2131297385.setOnClickListener(null);
    view2131297385 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;

    this.target = null;
  }
}
