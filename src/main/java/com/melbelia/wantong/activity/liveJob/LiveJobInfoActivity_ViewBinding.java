/*
 * Binds LiveJobInfoActivity's three image buttons, iv_back, iv_seekers and iv_company, to
 * onViewClicked through debouncing listeners, so the activity's switch on the view id decides what
 * each click does. unbind detaches the three listeners and clears the stored views and target, and
 * a second call throws IllegalStateException.
 */
package com.melbelia.wantong.activity.liveJob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class LiveJobInfoActivity_ViewBinding<T extends LiveJobInfoActivity> implements Unbinder {
  protected T target;

  private View view2131297176;

  private View view2131297278;

  private View view2131297193;

  @UiThread
  public LiveJobInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing one of these ids fails when the binding is
    // created rather than on the first click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seekers, "method 'onViewClicked'");
    view2131297278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company, "method 'onViewClicked'");
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // No fields are bound here, so unbinding only clears listeners and references.
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;

    this.target = null;
  }
}
