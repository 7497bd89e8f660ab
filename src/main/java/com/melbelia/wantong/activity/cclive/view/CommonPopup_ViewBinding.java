/*
 * Binds a CommonPopup's tip text and its OK and cancel buttons to views found under a source view,
 * and sends button clicks to the popup's ok() and cancel() through debouncing listeners. The
 * constructor does all lookups and wiring; unbind() undoes them once, clearing the popup's fields,
 * both listeners and its own references.
 */
package com.melbelia.wantong.activity.cclive.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class CommonPopup_ViewBinding<T extends CommonPopup> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach the OK button's click listener.
   */
  private View view2131297036;

  /**
   * Kept so unbind() can detach the cancel button's click listener.
   */
  private View view2131297034;

  @UiThread
  public CommonPopup_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing.
    target.mTip = Utils.findRequiredViewAsType(source, R.id.id_choose_dialog_tip, "field 'mTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_choose_dialog_ok, "field 'mOk' and method 'ok'");
    target.mOk = Utils.castView(view, R.id.id_choose_dialog_ok, "field 'mOk'", Button.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_choose_dialog_cancel, "field 'mCancel' and method 'cancel'");
    target.mCancel = Utils.castView(view, R.id.id_choose_dialog_cancel, "field 'mCancel'", Button.class);
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, because the first one nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTip = null;
    target.mOk = null;
    target.mCancel = null;

    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;

    this.target = null;
  }
}
