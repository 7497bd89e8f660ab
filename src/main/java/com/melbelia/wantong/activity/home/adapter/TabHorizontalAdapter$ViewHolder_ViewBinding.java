/*
 * Looks up the tab icon and label views in a home tab row and stores them on
 * TabHorizontalAdapter.ViewHolder. unbind() sets both fields and the target to null, and a second
 * call throws IllegalStateException.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.CircleImageView;

public class TabHorizontalAdapter$ViewHolder_ViewBinding<T extends TabHorizontalAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TabHorizontalAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The icon must be a CircleImageView; a missing view or a view of another type makes the
    // lookup throw.
    target.ivTab = Utils.findRequiredViewAsType(source, R.id.iv_tab, "field 'ivTab'", CircleImageView.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTab = null;
    target.tvTab = null;

    this.target = null;
  }
}
