/*
 * Binds the two ImageViews with ids banner_img and banner_sroll from the page's item view into the
 * holder, and throws at construction if either is missing or of another type. unbind nulls both
 * fields and then target, so a repeated call throws.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class MainAdapter$ViewPagerHolder_ViewBinding<T extends MainAdapter.ViewPagerHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainAdapter$ViewPagerHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
    target.bannerSroll = Utils.findRequiredViewAsType(source, R.id.banner_sroll, "field 'bannerSroll'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerImg = null;
    target.bannerSroll = null;

    this.target = null;
  }
}
