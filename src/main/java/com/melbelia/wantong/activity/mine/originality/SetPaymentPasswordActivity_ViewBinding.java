/*
 * Connects SetPaymentPasswordActivity to its layout: it looks up the two EditText fields and the
 * confirm Button in the source view and routes clicks on that button to onViewClicked through a
 * DebouncingOnClickListener. unbind undoes these steps and clears the target, so it can run only
 * once.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class SetPaymentPasswordActivity_ViewBinding<T extends SetPaymentPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm button only so unbind can remove the listener set on it.
   */
  private View view2131296471;

  @UiThread
  public SetPaymentPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edPaypwd = Utils.findRequiredViewAsType(source, R.id.ed_input_paypwd, "field 'edPaypwd'", EditText.class);
    target.edPwdConfirm = Utils.findRequiredViewAsType(source, R.id.ed_input_pwd_confirm, "field 'edPwdConfirm'", EditText.class);
    // One lookup serves both the btn_Update field and the click handler, so the view is found
    // once, cast for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_payment_confirm, "field 'btn_Update' and method 'onViewClicked'");
    target.btn_Update = Utils.castView(view, R.id.btn_payment_confirm, "field 'btn_Update'", Button.class);
    view2131296471 = view;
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
    // A second unbind finds target already null and throws instead of failing later on the nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edPaypwd = null;
    target.edPwdConfirm = null;
    target.btn_Update = null;

    // The listener is removed before the reference is dropped, so the button stops pointing back
    // at the activity.
    view2131296471.setOnClickListener(null);
    view2131296471 = null;

    this.target = null;
  }
}
