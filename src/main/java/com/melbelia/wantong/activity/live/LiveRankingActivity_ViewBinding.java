/*
 * Binds the ranking screen's view pager, tab strip and title bar into the activity's fields when
 * it is constructed, and clears those fields on unbind. The binder holds the activity only between
 * those two calls.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.melbelia.wantong.R;

public class LiveRankingActivity_ViewBinding<T extends LiveRankingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LiveRankingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and throws with the quoted field name if the view is
    // missing or has another type. A layout without any of these ids fails here, not later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_live, "field 'tabLayout'", SlidingTabLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabLayout = null;
    target.rlTitle = null;

    // Dropping the reference lets the activity be collected while the binder lives on.
    this.target = null;
  }
}
