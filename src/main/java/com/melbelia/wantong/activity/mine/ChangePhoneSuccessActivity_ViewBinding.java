/*
 * Binds the success screen's back icon to the activity's onClick. The icon is not stored in the
 * activity, so unbind only removes its listener, and a second unbind throws.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class ChangePhoneSuccessActivity_ViewBinding<T extends ChangePhoneSuccessActivity> implements Unbinder {
  protected T target;

  private View backClickable;

  @UiThread
  public ChangePhoneSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time, quoting this text, if the layout has no back icon with this id.
    view = Utils.findRequiredView(source, R.id.iv_back_def, "method 'onClick'");
    backClickable = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Removing the listener drops its captured reference to the activity.
    backClickable.setOnClickListener(null);
    backClickable = null;

    this.target = null;
  }
}
