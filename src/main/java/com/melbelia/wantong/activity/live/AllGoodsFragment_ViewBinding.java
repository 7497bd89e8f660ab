/*
 * Connects AllGoodsFragment's five view fields to views found by id in the inflated layout, and
 * sets them back to null on unbind. The constructor fills the fields. Unbind clears them and drops
 * the target, so a second unbind throws IllegalStateException.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class AllGoodsFragment_ViewBinding<T extends AllGoodsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AllGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, and the message names the
    // field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectedNum'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.refreshLayout = null;
    target.tipLayout = null;
    target.tvSelectedNum = null;
    target.tvConfirm = null;

    // Dropping the target makes any later unbind fail at the check above.
    this.target = null;
  }
}
