/*
 * Connects MyVideoActivity's back button and video grid fields to their views in the inflated
 * layout, and detaches them on unbind.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class MyVideoActivity_ViewBinding<T extends MyVideoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing from the layout or has the wrong
    // view type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.recyMyVideo = Utils.findRequiredViewAsType(source, R.id.recy_my_video, "field 'recyMyVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind is rejected, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.recyMyVideo = null;

    this.target = null;
  }
}
