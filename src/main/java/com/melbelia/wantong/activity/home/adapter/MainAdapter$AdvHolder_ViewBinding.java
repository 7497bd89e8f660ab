/*
 * Fills the adapter holder's ivAdv with the ImageView under the holder's item view, and throws at
 * bind time if the layout lacks it or gives it another type. unbind nulls the field and then
 * target, so calling it twice throws.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class MainAdapter$AdvHolder_ViewBinding<T extends MainAdapter.AdvHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainAdapter$AdvHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivAdv = Utils.findRequiredViewAsType(source, R.id.iv_adv, "field 'ivAdv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAdv = null;

    this.target = null;
  }
}
