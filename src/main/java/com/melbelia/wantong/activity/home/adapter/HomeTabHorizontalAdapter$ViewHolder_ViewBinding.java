/*
 * ButterKnife view binding for HomeTabHorizontalAdapter.ViewHolder. It stores the tab icon and
 * label views in the holder, and unbind clears them along with the target.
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

public class HomeTabHorizontalAdapter$ViewHolder_ViewBinding<T extends HomeTabHorizontalAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeTabHorizontalAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The icon view must be a CircleImageView in the layout, otherwise the type check throws.
    target.ivTab = Utils.findRequiredViewAsType(source, R.id.iv_tab, "field 'ivTab'", CircleImageView.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTab = null;
    target.tvTab = null;

    this.target = null;
  }
}
