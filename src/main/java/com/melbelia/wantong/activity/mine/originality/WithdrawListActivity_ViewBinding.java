/*
 * Binds and later clears the activity's single rvList field. The binding holds the target only
 * between construction and unbind, and unbinding twice throws IllegalStateException.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class WithdrawListActivity_ViewBinding<T extends WithdrawListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; this check stops the fields from being cleared a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;

    this.target = null;
  }
}
