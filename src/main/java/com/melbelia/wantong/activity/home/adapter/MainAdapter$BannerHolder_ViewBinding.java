/*
 * Stores the BannerView with id bannerView and the LinearLayout with id ll_point_layout, both
 * looked up under the holder's item view, in the holder's fields. If either is missing or has
 * another type, construction throws. unbind clears both holder fields and then its own target,
 * which is what makes a repeated unbind fail with IllegalStateException.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BannerView;
import com.melbelia.wantong.R;

public class MainAdapter$BannerHolder_ViewBinding<T extends MainAdapter.BannerHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainAdapter$BannerHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.llPointLayout = Utils.findRequiredViewAsType(source, R.id.ll_point_layout, "field 'llPointLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerView = null;
    target.llPointLayout = null;

    this.target = null;
  }
}
