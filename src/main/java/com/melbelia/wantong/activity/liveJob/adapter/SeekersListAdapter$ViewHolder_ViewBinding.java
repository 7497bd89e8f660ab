/*
 * Fills the nine view fields of a SeekersListAdapter.ViewHolder from its row view, and clears them
 * again on unbind. ButterKnife.bind, called from the holder constructor, finds this class by name
 * and runs the constructor. unbind resets every field and the stored target, and it succeeds only
 * once.
 */
package com.melbelia.wantong.activity.liveJob.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class SeekersListAdapter$ViewHolder_ViewBinding<T extends SeekersListAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder this binder fills. It becomes null after unbind, which marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public SeekersListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the stated type. A missing id
    // or a mismatched type makes binding fail, so item_company_list must include all nine views.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tvScale'", TextView.class);
    target.tvProfessional = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'tvProfessional'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvHotNum = Utils.findRequiredViewAsType(source, R.id.tv_hot_num, "field 'tvHotNum'", TextView.class);
    target.tvVideos = Utils.findRequiredViewAsType(source, R.id.tv_videos, "field 'tvVideos'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tvScale = null;
    target.tvProfessional = null;
    target.tvHot = null;
    target.tvHotNum = null;
    target.tvVideos = null;
    target.tvStatus = null;

    // Releases the holder reference after the fields are cleared, so this binder keeps no row view
    // alive.
    this.target = null;
  }
}
