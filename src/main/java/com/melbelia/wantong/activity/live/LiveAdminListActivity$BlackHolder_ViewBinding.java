/*
 * Attaches the six view fields of a LiveAdminListActivity.BlackHolder to views in its row, and
 * detaches them in unbind. It looks up the same ids as the admin row binding, because blacklist
 * rows reuse the admin row layout.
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

public class LiveAdminListActivity$BlackHolder_ViewBinding<T extends LiveAdminListActivity.BlackHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LiveAdminListActivity$BlackHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A view that is absent or of another type fails the lookup, and the message names the field
    // in quotes.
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
    // The null check turns a repeated unbind into an IllegalStateException rather than a silent
    // no-op.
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
