/*
 * Connects the header views of LiveWatchOverAdapter's title layout to a TitleViewHolder and
 * releases them again. Construction resolves all six views from the inflated header, and unbind
 * clears the same six fields before forgetting the holder, so the holder keeps no view references
 * afterwards.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.CircleImageView;

public class LiveWatchOverAdapter$TitleViewHolder_ViewBinding<T extends LiveWatchOverAdapter.TitleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LiveWatchOverAdapter$TitleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The view at iv_avatar must be a CircleImageView; a plain ImageView there would fail this
    // type check and throw when the header is created.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.ibLike = Utils.findRequiredViewAsType(source, R.id.ib_like, "field 'ibLike'", ImageButton.class);
    target.ibPlay = Utils.findRequiredViewAsType(source, R.id.ib_play, "field 'ibPlay'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvValue = null;
    target.ibLike = null;
    target.ibPlay = null;

    this.target = null;
  }
}
