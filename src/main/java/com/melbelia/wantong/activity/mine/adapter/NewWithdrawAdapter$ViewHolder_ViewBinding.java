/*
 * Looks up the three row views of a NewWithdrawAdapter.ViewHolder in the given source view and
 * assigns them to its fields, failing if any id is absent or the view is of the wrong type. unbind
 * later clears those fields and the held target.
 */
package com.melbelia.wantong.activity.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class NewWithdrawAdapter$ViewHolder_ViewBinding<T extends NewWithdrawAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewWithdrawAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.tvTime = null;
    target.tvState = null;

    this.target = null;
  }
}
