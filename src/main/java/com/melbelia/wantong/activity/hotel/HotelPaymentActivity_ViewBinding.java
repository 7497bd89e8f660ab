/*
 * Connects the payment activity's view fields to the inflated layout and sends clicks from the
 * balance, Alipay and WeChat rows and the pay button to its single onClick method. The constructor
 * looks up each required view and writes it straight into the activity's package-visible fields.
 * It keeps the four click sources in its own fields so that unbind can later clear both the fields
 * and the listeners.
 */
package com.melbelia.wantong.activity.hotel;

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

/**
 * Holds the target only between construction and unbind, which sets it to null.
 */
public class HotelPaymentActivity_ViewBinding<T extends HotelPaymentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener the constructor set on this view.
   */
  private View view2131297389;

  private View view2131297385;

  private View view2131297534;

  private View view2131296470;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type makes ButterKnife's Utils
   * throw, with the quoted field name in the message.
   */
  @UiThread
  public HotelPaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBalanceText = Utils.findRequiredViewAsType(source, R.id.tv_balance_text, "field 'tvBalanceText'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.ivSelectBalance = Utils.findRequiredViewAsType(source, R.id.iv_select_balance, "field 'ivSelectBalance'", ImageView.class);
    // Clickable views are first found as plain View, kept for unbind, and only then cast to the
    // field's type.
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onClick'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    view2131297389 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another one; all four
    // listeners call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelectAlipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'ivSelectAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    view2131297385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelectWechat = Utils.findRequiredViewAsType(source, R.id.iv_select_wechat, "field 'ivSelectWechat'", ImageView.class);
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tipLayout and ivBack get no listener here; the activity sets the back icon's listener itself
    // in initListener.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.ivBack = null;

    // The listeners are removed so that these views no longer reach the activity through the
    // anonymous classes.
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
