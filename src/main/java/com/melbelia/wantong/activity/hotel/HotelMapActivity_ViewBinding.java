/*
 * Binds the map view and title bar of a HotelMapActivity to views found under the source view in
 * the constructor, and nulls both fields again in unbind. Both views are required, so construction
 * fails if either id is missing or has another type.
 */
package com.melbelia.wantong.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.melbelia.wantong.R;

public class HotelMapActivity_ViewBinding<T extends HotelMapActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HotelMapActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.hotel_bmapView, "field 'mMapView'", MapView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.rlTitle = null;

    this.target = null;
  }
}
