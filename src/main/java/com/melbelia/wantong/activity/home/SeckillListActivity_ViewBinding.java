/*
 * Binds the activity's five annotated view fields to views found by id under the given root, and
 * clears them again on unbind. findRequiredViewAsType makes the constructor fail when a view is
 * missing or of the wrong type. unbind works once only: a second call throws IllegalStateException
 * because target is already null.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class SeckillListActivity_ViewBinding<T extends SeckillListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public SeckillListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRight = null;
    target.rlTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tipLayout = null;

    this.target = null;
  }
}
