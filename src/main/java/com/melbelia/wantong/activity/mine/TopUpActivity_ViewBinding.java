/*
 * Connects TopUpActivity's fields to the views in its layout and sends clicks on the two payment
 * radio buttons and the confirm button to target.onClick. Each required lookup fails with the
 * quoted field description if its view is missing or of the wrong type. The three clickable views
 * are kept in fields so unbind can detach their listeners. unbind nulls the activity's view fields
 * and this object's references, and can run only once.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class TopUpActivity_ViewBinding<T extends TopUpActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept for unbind, one per onClick binding.
   */
  private View view2131297794;

  private View view2131297792;

  private View view2131296434;

  @UiThread
  public TopUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rgTopUpPrice = Utils.findRequiredViewAsType(source, R.id.rg_topUp_price, "field 'rgTopUpPrice'", RadioGroup.class);
    target.etOtherMoney = Utils.findRequiredViewAsType(source, R.id.et_otherMoney, "field 'etOtherMoney'", EditText.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_bankCard, "field 'rbBankCard' and method 'onClick'");
    target.rbBankCard = Utils.castView(view, R.id.rb_bankCard, "field 'rbBankCard'", RadioButton.class);
    view2131297794 = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_aliPay, "field 'rbAliPay' and method 'onClick'");
    target.rbAliPay = Utils.castView(view, R.id.rb_aliPay, "field 'rbAliPay'", RadioButton.class);
    view2131297792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgTopUpPrice = null;
    target.etOtherMoney = null;
    target.tipLayout = null;
    target.rbBankCard = null;
    target.rbAliPay = null;
    target.tvBalance = null;

    // Removing the listeners drops their anonymous classes' references to target.
    view2131297794.setOnClickListener(null);
    view2131297794 = null;
    view2131297792.setOnClickListener(null);
    view2131297792 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;

    this.target = null;
  }
}
