/*
 * Wires a banner row holder to its views. The constructor looks up the banner widget and its dot
 * container in the inflated row and stores them on the holder. unbind nulls both fields and drops
 * the holder, so the row's views stop being reachable through this object.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.BannerView;

public class NewShopAdapter$BannerHolder_ViewBinding<T extends NewShopAdapter.BannerHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewShopAdapter$BannerHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.llPointLayout = Utils.findRequiredViewAsType(source, R.id.ll_point_layout, "field 'llPointLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind clears target at its end, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerView = null;
    target.llPointLayout = null;

    this.target = null;
  }
}
