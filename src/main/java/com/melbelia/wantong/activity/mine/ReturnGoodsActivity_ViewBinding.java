/*
 * Fills ReturnGoodsActivity's etNumber field from the view with that id and routes taps on the
 * submit view to target.onViewClicked through a debouncing listener. unbind clears the field and
 * the listener; calling it twice throws.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class ReturnGoodsActivity_ViewBinding<T extends ReturnGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit view so its listener can be removed in unbind.
   */
  private View view2131298767;

  @UiThread
  public ReturnGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131298767 = view;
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
    // After the first unbind, target is null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etNumber = null;

    view2131298767.setOnClickListener(null);
    view2131298767 = null;

    this.target = null;
  }
}
