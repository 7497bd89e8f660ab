/*
 * Binds LiveFragment's pager, tab layout and title bar by id, and routes clicks on the search and
 * trophies buttons to target.onClick. Both buttons are kept in fields so unbind can detach their
 * listeners. unbind must run once: it clears target first and throws on a second call.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class LiveFragment_ViewBinding<T extends LiveFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the search button only so unbind can remove its click listener.
   */
  private View view2131296480;

  private View view2131296488;

  @UiThread
  public LiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_live, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_live, "field 'tabLayout'", TabLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The lookup message names the method onClick because this view exists only to carry a
    // listener, not a field.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131296480 = view;
    // Both buttons call the same target.onClick with the clicked view, so that method must tell
    // them apart by the view it receives. DebouncingOnClickListener filters rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_trophies, "method 'onClick'");
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.rlTitle = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // a fragment whose views are gone.
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
  }
}
