/*
 * Connects QuantityDialog's Butter Knife fields and its onClick method to the views in the
 * dialog's layout, and undoes that on unbind. The constructor finds the count field and both
 * buttons by id, failing with the quoted field name if one is missing or of the wrong type. Clicks
 * on the two buttons go to the dialog's onClick.
 */
package com.melbelia.wantong.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class QuantityDialog_ViewBinding<T extends QuantityDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View btnCancelView;

  private View btnConfirmView;

  @UiThread
  public QuantityDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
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
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCount = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    // Removing the listeners stops the buttons from holding on to the dialog.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
