/*
 * Sets the six view fields of a LiveAdminListActivity.ShutupHolder from its row and clears them in
 * unbind. The ids match the admin row binding, because muted-user rows reuse that layout.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.CircleImageView;

public class LiveAdminListActivity$ShutupHolder_ViewBinding<T extends LiveAdminListActivity.ShutupHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LiveAdminListActivity$ShutupHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or mistyped view makes the lookup fail, and the quoted field name appears in the
    // message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, because target was set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvSignature = null;
    target.btnCancel = null;
    target.tvLevel = null;

    this.target = null;
  }
}
