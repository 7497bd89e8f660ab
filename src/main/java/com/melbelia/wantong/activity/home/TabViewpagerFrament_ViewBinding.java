/*
 * Binds the fragment's recyclerView field to the RecyclerView with id recyclerView under the given
 * root, and throws if it is absent or of another type. unbind nulls that field and then the stored
 * fragment, so a second unbind throws.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class TabViewpagerFrament_ViewBinding<T extends TabViewpagerFrament> implements Unbinder {
  protected T target;

  @UiThread
  public TabViewpagerFrament_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
