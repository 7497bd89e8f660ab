/*
 * Binds an EvaluationOrderActivity to the views in its layout. The constructor finds the recycler
 * view, the refresh layout and the tip layout inside the given root view and stores them in the
 * target's fields. unbind() sets those fields back to null and releases the target, and it can
 * succeed only once.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class EvaluationOrderActivity_ViewBinding<T extends EvaluationOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluationOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the quoted
    // field in the message. A layout without one of these views therefore fails here, not later
    // through a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run, so a second call fails instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tipLayout = null;

    this.target = null;
  }
}
