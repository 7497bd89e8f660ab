/*
 * Binds PayMoneyDialog's two text fields and routes taps on the pay button and the cancel image to
 * pay and cancle. Neither clickable view has a field on the dialog, so this class holds both
 * itself to detach their listeners in unbind. unbind also nulls the text fields and throws if
 * already cleared.
 */
package com.melbelia.wantong.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class PayMoneyDialog_ViewBinding<T extends PayMoneyDialog> implements Unbinder {
  protected T target;

  private View view2131296468;

  private View view2131297108;

  @UiThread
  public PayMoneyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or is not a TextView.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_ps = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tv_ps'", TextView.class);
    // Only the method is bound for this id, so the view is kept here and nowhere on the dialog.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'pay'");
    view2131296468 = view;
    // The debouncing listener ignores rapid repeat taps, so pay is not invoked twice in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cancle, "method 'cancle'");
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind instead of touching references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_money = null;
    target.tv_ps = null;

    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;

    this.target = null;
  }
}
