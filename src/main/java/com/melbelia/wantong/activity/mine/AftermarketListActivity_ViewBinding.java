/*
 * Binds AftermarketListActivity's tab layout, view pager and tip layout to views in the source
 * view by id. unbind sets those fields back to null and clears its stored target, so calling it a
 * second time throws IllegalStateException.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class AftermarketListActivity_ViewBinding<T extends AftermarketListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AftermarketListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookup fails with the quoted field name if the id is missing or the view has a different
    // type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.tipLayout = null;

    this.target = null;
  }
}
