/*
 * Connects CompanyMainActivity to its layout. The constructor looks up views in source, assigns
 * tvLocation, tvAddress, tvScreen, tabLayout and viewPager, and sends clicks on five views to
 * onViewClicked. Each clicked view is kept in a field so unbind can remove its listener; unbind
 * then nulls the activity's fields and the target, and a second call throws.
 */
package com.melbelia.wantong.activity.liveJob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class CompanyMainActivity_ViewBinding<T extends CompanyMainActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields hold the clicked views (address, screen, play, change id, back) only so that
   * unbind can detach their listeners.
   */
  private View view2131298376;

  private View view2131298719;

  private View view2131298664;

  private View view2131298428;

  private View view2131297106;

  @UiThread
  public CompanyMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw, naming the field, when a view is missing or has a different
    // type, so the layout ids must stay in step with these bindings.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // tv_address is both a field and a click target, so it is looked up once, then cast and wired.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131298376 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap cannot open two screens or
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    view2131298719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // tv_play, tv_change_id and img_back are click targets only and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_play, "method 'onViewClicked'");
    view2131298664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_id, "method 'onViewClicked'");
    view2131298428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocation = null;
    target.tvAddress = null;
    target.tvScreen = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through their click handlers.
    view2131298376.setOnClickListener(null);
    view2131298376 = null;
    view2131298719.setOnClickListener(null);
    view2131298719 = null;
    view2131298664.setOnClickListener(null);
    view2131298664 = null;
    view2131298428.setOnClickListener(null);
    view2131298428 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;

    this.target = null;
  }
}
