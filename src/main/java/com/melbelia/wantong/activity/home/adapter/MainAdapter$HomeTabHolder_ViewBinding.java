/*
 * Gives the holder its two ImageViews and a RecyclerView from the item view, and throws if any is
 * missing or of another type. unbind nulls the three fields and then target, so a second call
 * throws.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class MainAdapter$HomeTabHolder_ViewBinding<T extends MainAdapter.HomeTabHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainAdapter$HomeTabHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The same banner_sroll and banner_img ids are also bound by the ViewPagerHolder binding. That
    // causes no clash, because each lookup is limited to its own holder's item view.
    target.bannerSroll = Utils.findRequiredViewAsType(source, R.id.banner_sroll, "field 'bannerSroll'", ImageView.class);
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerSroll = null;
    target.bannerImg = null;
    target.recyclerView = null;

    this.target = null;
  }
}
