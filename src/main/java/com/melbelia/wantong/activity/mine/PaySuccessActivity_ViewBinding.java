/*
 * Links PaySuccessActivity's three TextViews to the inflated layout and sends clicks on tv_right
 * to clickRight. The constructor looks up each required id under source. tv_right is found, cast,
 * saved and given a debouncing listener. unbind clears the fields and that one listener, and
 * throws if called a second time.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the only clickable view so unbind can remove its listener.
   */
  private View view2131298711;

  @UiThread
  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Found as a plain View first, so the same object can be saved and given a listener after the
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'clickRight'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131298711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Debounced, so a rapid double tap can only call clickRight once until the main thread
        // re-enables clicks.
        target.clickRight();
      }
    });
  }

  /**
   * Valid once per binding; the null check on target turns a second call into an
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_name = null;
    target.tv_right = null;

    // Removing the listener stops the view from holding the activity through the anonymous class,
    // which captures target.
    view2131298711.setOnClickListener(null);
    view2131298711 = null;
  }
}
