/*
 * Connects the view fields of GroupGoodsListActivity to views found by id in the given source and
 * routes clicks on tv_right to the activity's onClick. unbind reverses both steps: it clears the
 * fields, removes the listener and drops the target, so a second unbind throws.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.library.widget.TipLayout;

public class GroupGoodsListActivity_ViewBinding<T extends GroupGoodsListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the tv_right view after the activity's field is cleared, so unbind can still remove its
   * click listener.
   */
  private View view2131298711;

  @UiThread
  public GroupGoodsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298711 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; the second call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRight = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tipLayout = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    view2131298711.setOnClickListener(null);
    view2131298711 = null;

    this.target = null;
  }
}
