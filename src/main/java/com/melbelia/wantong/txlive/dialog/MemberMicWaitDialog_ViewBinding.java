/*
 * Binds the countdown text of MemberMicWaitDialog and routes clicks on the start and cancel views
 * to its onViewClicked. The two buttons are kept only as private views here, since the dialog has
 * no fields for them.
 */
package com.melbelia.wantong.txlive.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class MemberMicWaitDialog_ViewBinding<T extends MemberMicWaitDialog> implements Unbinder {
  protected T target;

  private View tvStartView;

  private View tvCancelView;

  @UiThread
  public MemberMicWaitDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    // The description names only the method, as no field receives this view; a missing id still
    // fails the lookup.
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onViewClicked'");
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCountDown = null;

    // Both listeners are detached before the references are cleared, and a second unbind fails on
    // the null target check.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    this.target = null;
  }
}
