/*
 * Binds SeekersMainActivity's annotated fields to views found in a source view and routes their
 * clicks back into the activity. The constructor looks up each view by id, assigns the ones that
 * have fields, and gives every clickable view a debouncing listener that calls onViewClicked or
 * back. The clickable views are also held here so that unbind can detach their listeners later.
 * unbind nulls the activity's view fields and listeners and may be called once; a second call
 * throws.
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

public class SeekersMainActivity_ViewBinding<T extends SeekersMainActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can remove that
   * listener.
   */
  private View view2131298376;

  private View view2131298719;

  private View view2131298664;

  private View view2131298428;

  private View view2131297106;

  @UiThread
  public SeekersMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    View view;
    // tv_address is both a bound field and a click target, so it is looked up once with
    // findRequiredView and then cast, rather than found twice.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131298376 = view;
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
    // tv_play and tv_change_id have no field in the activity; they are only looked up to attach
    // the click handler.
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
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    view2131297106 = view;
    // The debouncing listener drops a click that comes too soon after the last one handled, so a
    // fast double tap on back does not start LiveJobActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of working on
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocation = null;
    target.tvAddress = null;
    target.tvScreen = null;
    target.tabLayout = null;
    target.viewPager = null;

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

    // Clearing target last is what makes the check above fire on any later call.
    this.target = null;
  }
}
