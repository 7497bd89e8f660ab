/*
 * Butter Knife binding that fills GuideActivity's pager and button fields from the layout and
 * clears them in unbind; a second unbind throws because target is already null.
 */
package com.melbelia.wantong.activity.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups require the view to exist with the given type, so the layout ids must stay in
    // step with these fields.
    target.viewPager1 = Utils.findRequiredViewAsType(source, R.id.viewPager1, "field 'viewPager1'", ViewPager.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager1 = null;
    target.btnGo = null;

    this.target = null;
  }
}
