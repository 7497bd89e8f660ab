/*
 * Looks up the withdrawal screen's views inside a root view, stores them in the activity's fields,
 * and sends clicks on four of them to the activity's single onViewClicked handler. The constructor
 * does all the binding at once. unbind undoes it by clearing the activity's view fields, detaching
 * the four click listeners and dropping the target.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields holds one view that was given a click listener, so unbind can reach
   * it again. Two of those views have no field in the activity.
   */
  private View view2131297958;

  private View view2131296801;

  private View view2131298844;

  private View view2131298063;

  @UiThread
  public WithDrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source lacks the id, and the description string names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_chooseAccount, "field 'rlChooseAccount' and method 'onViewClicked'");
    target.rlChooseAccount = Utils.castView(view, R.id.rl_chooseAccount, "field 'rlChooseAccount'", RelativeLayout.class);
    view2131297958 = view;
    // All four views share onViewClicked, which tells them apart by the View passed in. The
    // debouncing listener suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_withDraw, "field 'etWithDraw' and method 'onViewClicked'");
    target.etWithDraw = Utils.castView(view, R.id.et_withDraw, "field 'etWithDraw'", EditText.class);
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCommissionRates = Utils.findRequiredViewAsType(source, R.id.tv_commission_rates, "field 'tvCommissionRates'", TextView.class);
    target.tvAvailableMoney = Utils.findRequiredViewAsType(source, R.id.tv_availableMoney, "field 'tvAvailableMoney'", TextView.class);
    // This view and the next get a listener but no activity field, so only the private field keeps
    // hold of them.
    view = Utils.findRequiredView(source, R.id.tv_withDrawAll, "method 'onViewClicked'");
    view2131298844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withDraw, "method 'onViewClicked'");
    view2131298063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlChooseAccount = null;
    target.etWithDraw = null;
    target.tipLayout = null;
    target.tvNumber = null;
    target.tvCommissionRates = null;
    target.tvAvailableMoney = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity after unbind.
    view2131297958.setOnClickListener(null);
    view2131297958 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131298844.setOnClickListener(null);
    view2131298844 = null;
    view2131298063.setOnClickListener(null);
    view2131298063 = null;

    this.target = null;
  }
}
