/*
 * Fills the seven view fields of a NewLiveAdapter.ViewHolder from one inflated item_live row and
 * clears them on unbind. The ViewHolder constructor reaches this through ButterKnife.bind, so
 * every field is set before onBindViewHolder reads it.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class NewLiveAdapter$ViewHolder_ViewBinding<T extends NewLiveAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewLiveAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or holds a
    // different view class, so the layout and the holder must change together.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first call, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContainer = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvTitle = null;
    target.tvType = null;
    target.ivStatus = null;

    this.target = null;
  }
}
