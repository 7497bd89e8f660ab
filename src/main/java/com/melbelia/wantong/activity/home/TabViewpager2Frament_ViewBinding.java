/*
 * Binds the fragment's recycler field to the RecyclerView with id recycler under the given root,
 * and throws if that view is absent or of another type. unbind nulls that field and then the
 * stored fragment, so a second unbind throws.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class TabViewpager2Frament_ViewBinding<T extends TabViewpager2Frament> implements Unbinder {
  protected T target;

  @UiThread
  public TabViewpager2Frament_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;

    this.target = null;
  }
}
