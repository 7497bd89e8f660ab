/*
 * Connects LiveJobActivity's layout to its field and click handlers with ButterKnife. The
 * constructor looks up the location label and four clickable views, routing img_bopin, help_layout
 * and ll_setting to onViewClicked and iv_back to back. It keeps each clickable view so that unbind
 * can detach the listeners and drop every reference to the activity and its views.
 */
package com.melbelia.wantong.activity.liveJob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class LiveJobActivity_ViewBinding<T extends LiveJobActivity> implements Unbinder {
  protected T target;

  private View view2131297107;

  private View view2131296894;

  private View view2131297499;

  private View view2131297176;

  @UiThread
  public LiveJobActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once when the id is absent from the layout or the view has a
    // different type.
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_bopin, "method 'onViewClicked'");
    view2131297107 = view;
    // Debouncing listeners drop a click that arrives in the same frame as a previous one, so a
    // double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_layout, "method 'onViewClicked'");
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    view2131297499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.location = null;

    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;

    this.target = null;
  }
}
