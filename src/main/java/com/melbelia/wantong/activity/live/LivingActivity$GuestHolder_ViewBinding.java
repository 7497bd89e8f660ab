/*
 * Binds the guest holder's avatar image from its item view and clears it on unbind.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.CircleImageView;
import com.melbelia.wantong.R;

public class LivingActivity$GuestHolder_ViewBinding<T extends LivingActivity.GuestHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LivingActivity$GuestHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The view must be a CircleImageView; any other type or a missing id throws with the field
    // name in the message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;

    this.target = null;
  }
}
