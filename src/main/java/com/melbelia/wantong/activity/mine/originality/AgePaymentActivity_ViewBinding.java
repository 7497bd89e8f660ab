/*
 * Binds AgePaymentActivity's three input fields and wires rl_submit to its no-argument
 * onViewClicked, so the clicked view is not passed on. The submit listener is debounced. unbind
 * clears the fields and the listener, and throws if called a second time.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class AgePaymentActivity_ViewBinding<T extends AgePaymentActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit view so unbind can remove its listener.
   */
  private View view2131298044;

  @UiThread
  public AgePaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "method 'onViewClicked'");
    view2131298044 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etNumber = null;
    target.etPassword = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds
    // target.
    view2131298044.setOnClickListener(null);
    view2131298044 = null;

    this.target = null;
  }
}
