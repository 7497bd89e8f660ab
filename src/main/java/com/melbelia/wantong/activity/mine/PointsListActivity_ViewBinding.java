/*
 * Binds PointsListActivity's four view fields by id from the content view and clears them on
 * unbind, implementing Butter Knife's Unbinder.
 */
package com.melbelia.wantong.activity.mine;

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

public class PointsListActivity_ViewBinding<T extends PointsListActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so the layout must hold all four ids with matching view classes, or
   * binding fails here.
   */
  @UiThread
  public PointsListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRight = null;
    target.listView = null;
    target.refreshLayout = null;
    target.tipLayout = null;

    // Setting target to null marks the binding as cleared for the check above.
    this.target = null;
  }
}
