/*
 * Fills RecommendListActivity's list, refresh and tip layout fields with views looked up by id in
 * source, each cast to the field's type. It also routes taps on the search view through a
 * debouncing listener to target.onClick. unbind clears those fields and that listener. A second
 * unbind throws.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class RecommendListActivity_ViewBinding<T extends RecommendListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the search view so that unbind can remove its click listener.
   */
  private View view2131298720;

  @UiThread
  public RecommendListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131298720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listView = null;
    target.refreshLayout = null;
    target.tipLayout = null;

    view2131298720.setOnClickListener(null);
    view2131298720 = null;

    this.target = null;
  }
}
