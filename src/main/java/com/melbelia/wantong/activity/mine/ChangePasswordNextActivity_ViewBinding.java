/*
 * Binds the old-password screen. It looks up the password field, the eye icon and the tip layout,
 * and sends clicks on the eye icon and the next-step row to the activity's onClick. The two
 * clickable views are kept so unbind can remove their listeners. unbind clears the activity's
 * fields and may be called only once.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class ChangePasswordNextActivity_ViewBinding<T extends ChangePasswordNextActivity> implements Unbinder {
  protected T target;

  private View passwordToggleView;

  private View nextStepView;

  @UiThread
  public ChangePasswordNextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, naming the field, if the layout lacks this id or the view is not an
    // EditText.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showPwd, "field 'ivShowPwd' and method 'onClick'");
    target.ivShowPwd = Utils.castView(view, R.id.iv_showPwd, "field 'ivShowPwd'", ImageView.class);
    passwordToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // The next-step row has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.rl_nextStep, "method 'onClick'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind here; otherwise it would dereference the views that the first call
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPwd = null;
    target.ivShowPwd = null;
    target.tipLayout = null;

    passwordToggleView.setOnClickListener(null);
    passwordToggleView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;

    this.target = null;
  }
}
