/*
 * Attaches the eleven view fields of a live-room card holder to its inflated row. The constructor
 * finds each field's view by id in source and stores it on the holder. unbind nulls the same
 * eleven fields and then the holder reference. The adapter's bind code reads these fields, so this
 * binding must finish before the holder is first bound.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class LiveHotAdapter$HotGoodsHolder_ViewBinding<T extends LiveHotAdapter.HotGoodsHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LiveHotAdapter$HotGoodsHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws at construction if the id is missing or the view is not the
    // requested type, so layout mismatches surface when the row is created.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_live_hot_item, "field 'ivPicture'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'linearLayout'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_liveStatus, "field 'tvLiveStatus'", TextView.class);
    // Only located here; the adapter gives this nested list its layout manager and adapter on
    // every bind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llGoodsList = Utils.findRequiredViewAsType(source, R.id.ll_goodsList, "field 'llGoodsList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Copying target to a local first lets the check and the clearing below act on the same
    // reference; a cleared binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPicture = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvLocation = null;
    target.linearLayout = null;
    target.tvNum = null;
    target.tvLiveStatus = null;
    target.recyclerView = null;
    target.llGoodsList = null;

    // Clearing the reference last is what makes any later unbind call hit the check above.
    this.target = null;
  }
}
