/*
 * Connects WithDrawAccountActivity's annotated view fields to the views found by id under a source
 * view, and routes taps on rl_confirm to its onClick. The constructor does all lookups at once.
 * unbind clears each field and the click listener so the activity's views can be released, and it
 * may run only once.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

/**
 * T lets the same binder serve WithDrawAccountActivity and any subclass of it.
 */
public class WithDrawAccountActivity_ViewBinding<T extends WithDrawAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the confirm view so unbind can remove its listener after the target's fields are nulled.
   */
  private View view2131297961;

  @UiThread
  public WithDrawAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view is of another type; the quoted
    // description names the field in that error.
    target.rgPayment = Utils.findRequiredViewAsType(source, R.id.rg_payment, "field \'rgPayment\'", RadioGroup.class);
    target.llBankCard = Utils.findRequiredViewAsType(source, R.id.ll_bankCard, "field \'llBankCard\'", LinearLayout.class);
    target.llAliPay = Utils.findRequiredViewAsType(source, R.id.ll_aliPay, "field \'llAliPay\'", LinearLayout.class);
    target.rbBankCard = Utils.findRequiredViewAsType(source, R.id.rb_bankCard, "field \'rbBankCard\'", RadioButton.class);
    target.rbAliPay = Utils.findRequiredViewAsType(source, R.id.rb_aliPay, "field \'rbAliPay\'", RadioButton.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field \'etName\'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field \'etNumber\'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field \'etBankName\'", EditText.class);
    target.etSubBank = Utils.findRequiredViewAsType(source, R.id.et_sub_bank, "field \'etSubBank\'", EditText.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field \'tipLayout\'", TipLayout.class);
    target.etAliName = Utils.findRequiredViewAsType(source, R.id.et_aliName, "field \'etAliName\'", EditText.class);
    target.etAliAccount = Utils.findRequiredViewAsType(source, R.id.et_aliAccount, "field \'etAliAccount\'", EditText.class);
    // rl_confirm has no field on the activity, so it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_confirm, "method \'onClick\'");
    view2131297961 = view;
    // The debouncing listener drops taps that follow one another too quickly, so one quick double
    // tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared at the
    // end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgPayment = null;
    target.llBankCard = null;
    target.llAliPay = null;
    target.rbBankCard = null;
    target.rbAliPay = null;
    target.etName = null;
    target.etNumber = null;
    target.etBankName = null;
    target.etSubBank = null;
    target.tipLayout = null;
    target.etAliName = null;
    target.etAliAccount = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity reachable.
    view2131297961.setOnClickListener(null);
    view2131297961 = null;

    this.target = null;
  }
}
