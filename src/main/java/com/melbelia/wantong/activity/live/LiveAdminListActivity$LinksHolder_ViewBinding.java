/*
 * Binds the five views of a LiveAdminListActivity.LinksHolder row: position, avatar, name, level
 * and the link button. unbind clears them.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.CircleImageView;

public class LiveAdminListActivity$LinksHolder_ViewBinding<T extends LiveAdminListActivity.LinksHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LiveAdminListActivity$LinksHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails with the quoted field name if the id is missing or its view is not a
    // TextView.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.btnLinks = Utils.findRequiredViewAsType(source, R.id.btn_links, "field 'btnLinks'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is non-null only between the constructor and the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPosition = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvLevel = null;
    target.btnLinks = null;

    this.target = null;
  }
}
