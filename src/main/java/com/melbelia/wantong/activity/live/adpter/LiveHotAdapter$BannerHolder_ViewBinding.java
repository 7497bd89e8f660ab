/*
 * Attaches a banner row holder to its inflated view. The constructor finds the carousel and its
 * dot-indicator container by id and stores them on the holder. unbind nulls both fields and the
 * holder reference, so a second unbind throws.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.BannerView;

public class LiveHotAdapter$BannerHolder_ViewBinding<T extends LiveHotAdapter.BannerHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LiveHotAdapter$BannerHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails at once if the row layout lacks this id or the view has a different type,
    // rather than leaving a null field for the adapter to hit later.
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
