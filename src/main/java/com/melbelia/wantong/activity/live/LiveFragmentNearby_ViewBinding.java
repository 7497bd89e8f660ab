/*
 * Assigns LiveFragmentNearby's two TextView fields from the layout by id. It fails through
 * ButterKnife's required-view lookup if either view is absent or is not a TextView. unbind drops
 * both references.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class LiveFragmentNearby_ViewBinding<T extends LiveFragmentNearby> implements Unbinder {
  protected T target;

  @UiThread
  public LiveFragmentNearby_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNearbyLive = Utils.findRequiredViewAsType(source, R.id.tv_nearby_live, "field 'tvNearbyLive'", TextView.class);
    target.tvNearbyPeople = Utils.findRequiredViewAsType(source, R.id.tv_nearby_people, "field 'tvNearbyPeople'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNearbyLive = null;
    target.tvNearbyPeople = null;
  }
}
