/*
 * Binds the search result activity's heading text view into its field and releases it on unbind.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class LiveSearchResultActivity_ViewBinding<T extends LiveSearchResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LiveSearchResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field tvSearchText is filled from the id tv_search, so renaming either side must keep
    // this pairing.
    target.tvSearchText = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearchText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearchText = null;

    this.target = null;
  }
}
