/*
 * Looks up the report dialog's list, cancel button and tip layout by id, assigns them to its
 * fields, and wires the cancel button to onClick. unbind clears the fields and the listener, and
 * it fails if called a second time.
 */
package com.melbelia.wantong.txlive.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class LiveReportDialog_ViewBinding<T extends LiveReportDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the cancel button's listener after the field is cleared.
   */
  private View btnCancelView;

  @UiThread
  public LiveReportDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // The debounced listener calls the no-argument onClick, which dismisses the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.btnCancel = null;
    target.tipLayout = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;

    this.target = null;
  }
}
