/*
 * Fills the three @BindView fields of MyUserListActivity from the inflated view tree, and clears
 * them again on unbind.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class MyUserListActivity_ViewBinding<T extends MyUserListActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails if an id is missing from the layout or the view has the wrong
   * type.
   */
  @UiThread
  public MyUserListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.tipLayout = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
