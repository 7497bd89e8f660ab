/*
 * Fills the fragment's three view fields by looking up tipLayout, listView and refreshLayout by id
 * in the given root view and casting each to its declared type. unbind clears those fields and the
 * held target. A second call to unbind throws IllegalStateException, because the target is already
 * null by then.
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

public class EvaluationCenterFragment_ViewBinding<T extends EvaluationCenterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluationCenterFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the message
    // names the field.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tipLayout = null;
    target.listView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
