/*
 * Fills the activity's three view fields by looking up tabLayout, viewPager and tipLayout by id in
 * the given root view and casting each to its declared type. unbind clears those fields and the
 * held target. A second call to unbind throws IllegalStateException, because the target is already
 * null by then.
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

public class EvaluationCenterActivity_ViewBinding<T extends EvaluationCenterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluationCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the message
    // names the field.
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
