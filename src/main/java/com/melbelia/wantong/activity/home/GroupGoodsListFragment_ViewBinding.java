/*
 * Assigns listView, refreshLayout and tipLayout on GroupGoodsListFragment from views found by id
 * in the source, and sets them back to null in unbind. There are no click bindings, so unbind only
 * clears fields; a second unbind throws because target is already null.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class GroupGoodsListFragment_ViewBinding<T extends GroupGoodsListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GroupGoodsListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class; the
    // message names the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.refreshLayout = null;
    target.tipLayout = null;

    // Clearing target is what lets a repeated unbind be detected at its guard.
    this.target = null;
  }
}
