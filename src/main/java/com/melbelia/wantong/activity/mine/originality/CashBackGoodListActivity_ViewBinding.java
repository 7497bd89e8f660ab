/*
 * Binds the activity's rvList and tvRight fields to views found by id in source, and unbind clears
 * them again; a second unbind throws IllegalStateException.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class CashBackGoodListActivity_ViewBinding<T extends CashBackGoodListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CashBackGoodListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.tvRight = null;

    this.target = null;
  }
}
