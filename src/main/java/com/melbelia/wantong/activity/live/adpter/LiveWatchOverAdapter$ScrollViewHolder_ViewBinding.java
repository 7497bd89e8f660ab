/*
 * Wires the views of one grid cell into a LiveWatchOverAdapter.ScrollViewHolder and later releases
 * them. The constructor looks up each required view by id in the inflated cell and stores it in
 * the matching holder field. unbind nulls those fields and then drops the holder, so it can
 * succeed only once per binding.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class LiveWatchOverAdapter$ScrollViewHolder_ViewBinding<T extends LiveWatchOverAdapter.ScrollViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LiveWatchOverAdapter$ScrollViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if source lacks the id or the view is not of the given
    // class, and the quoted field name goes into that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'imageView'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvPepleNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvPepleNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_starNum, "field 'tvStarNum'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.ib_like, "field 'imageButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.tvDescription = null;
    target.tvPepleNum = null;
    target.tvName = null;
    target.tvStarNum = null;
    target.ivSex = null;
    target.rlSex = null;
    target.imageButton = null;

    this.target = null;
  }
}
