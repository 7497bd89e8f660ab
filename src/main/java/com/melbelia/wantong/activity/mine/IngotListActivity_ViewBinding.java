/*
 * Binds an IngotListActivity to its right-hand text, list view, refresh layout and tip layout, and
 * sets those fields back to null in unbind(). The target is released at the end of unbind(), and a
 * second call throws.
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

public class IngotListActivity_ViewBinding<T extends IngotListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IngotListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing or the view has the
    // wrong type, so the layout must contain all four views.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a repeated call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRight = null;
    target.listView = null;
    target.refreshLayout = null;
    target.tipLayout = null;

    this.target = null;
  }
}
