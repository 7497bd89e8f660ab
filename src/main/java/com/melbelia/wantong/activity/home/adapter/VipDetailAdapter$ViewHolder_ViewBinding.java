/*
 * ButterKnife binding for a VipDetailAdapter row holder. The constructor finds the three row
 * TextViews in the item view and assigns them to the holder, and unbind releases them again. A
 * binding can be unbound only once.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class VipDetailAdapter$ViewHolder_ViewBinding<T extends VipDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VipDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The holder field tv_money is filled from the view id tv_get_money, so the field name and the
    // id name differ.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tv_money'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_money = null;
    target.tv_time = null;
  }
}
