/*
 * Binds the five views of one ranking row (position, avatar, name, age and star count) to the
 * holder's fields by id, and nulls them on unbind. The constructor runs once, and unbind may run
 * only once.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.CircleImageView;

public class LiveRankingAdapter$ItemRankViewHolder_ViewBinding<T extends LiveRankingAdapter.ItemRankViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LiveRankingAdapter$ItemRankViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvListNum = Utils.findRequiredViewAsType(source, R.id.tv_listNum, "field 'mTvListNum'", TextView.class);
    // The avatar must be a CircleImageView in the layout, or this lookup throws.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_starNum, "field 'mTvStarNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a repeated unbind, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvListNum = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mTvStarNum = null;

    // Clearing the reference lets the holder be collected and makes the guard above fire next
    // time.
    this.target = null;
  }
}
