/*
 * Binds the seven view fields of the pay-result activity and connects its check-order and
 * try-again text views to onCheckOrder and tryAgain. The constructor finds each view under source
 * and sets up the clicks. unbind reverses this: it nulls the fields, removes both listeners and
 * clears target, so a second unbind throws.
 */
package com.melbelia.wantong.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.CustomNavigatorBar;

public class HotelPayResultAcitivty_ViewBinding<T extends HotelPayResultAcitivty> implements Unbinder {
  /**
   * Non-null from construction until unbind, and used by unbind to detect a repeated call.
   */
  protected T target;

  /**
   * These two fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131298433;

  private View view2131298358;

  @UiThread
  public HotelPayResultAcitivty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", CustomNavigatorBar.class);
    target.img_result_status = Utils.findRequiredViewAsType(source, R.id.img_result_status, "field 'img_result_status'", ImageView.class);
    target.tv_hotel_pay_result = Utils.findRequiredViewAsType(source, R.id.tv_hotel_pay_result, "field 'tv_hotel_pay_result'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    // Found as a plain View first so the same object can be cast into tv_check_order and also keep
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_check_order, "field 'tv_check_order' and method 'onCheckOrder'");
    target.tv_check_order = Utils.castView(view, R.id.tv_check_order, "field 'tv_check_order'", TextView.class);
    view2131298433 = view;
    // The debouncing listener drops rapid repeat clicks; the handler takes no view argument, so
    // each listener calls its own method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckOrder();
      }
    });
    // The field is named tv_try_again but is bound to the try_again id, matching the activity's
    // annotation.
    view = Utils.findRequiredView(source, R.id.try_again, "field 'tv_try_again' and method 'tryAgain'");
    target.tv_try_again = Utils.castView(view, R.id.try_again, "field 'tv_try_again'", TextView.class);
    view2131298358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tryAgain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;
    target.img_result_status = null;
    target.tv_hotel_pay_result = null;
    target.tv_tips = null;
    target.tv_contact = null;
    target.tv_check_order = null;
    target.tv_try_again = null;

    // The anonymous listeners captured target, so they are removed before the references are
    // dropped.
    view2131298433.setOnClickListener(null);
    view2131298433 = null;
    view2131298358.setOnClickListener(null);
    view2131298358 = null;

    this.target = null;
  }
}
