/*
 * Wires LiveCategoryDialog's grid and both buttons, and routes confirm and cancel clicks to its
 * onClick. Each button's debouncing listener forwards the clicked view, so onClick can switch on
 * its id. The button views are kept so unbind can clear their listeners before nulling the fields.
 * A second unbind throws.
 */
package com.melbelia.wantong.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.NGridView;

public class LiveCategoryDialog_ViewBinding<T extends LiveCategoryDialog> implements Unbinder {
  protected T target;

  private View view2131296434;

  private View view2131296426;

  @UiThread
  public LiveCategoryDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not an NGridView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296434 = view;
    // Debouncing drops rapid repeat taps, so confirm cannot report the selection twice in one
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    // Stored only so unbind can detach this listener.
    view2131296426 = view;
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
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.btnConfirm = null;
    target.btnCancel = null;

    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;

    this.target = null;
  }
}
