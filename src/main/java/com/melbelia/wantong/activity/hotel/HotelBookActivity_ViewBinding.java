/*
 * ButterKnife binding for HotelBookActivity. The constructor finds the CustomNavigatorBar with id
 * title_bar in the source view and assigns it to the activity, and unbind clears it.
 */
package com.melbelia.wantong.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.CustomNavigatorBar;

public class HotelBookActivity_ViewBinding<T extends HotelBookActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HotelBookActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", CustomNavigatorBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
  }
}
