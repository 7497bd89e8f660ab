/*
 * Fills PersonCenterDataFragment's two display TextViews from the inflated view and clears them
 * again in unbind. There are no click listeners, so no view references are kept apart from the
 * target. A second unbind throws IllegalStateException.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class PersonCenterDataFragment_ViewBinding<T extends PersonCenterDataFragment> implements Unbinder {
  protected T target;

  /**
   * Both lookups are required, so if either id is missing from source, or holds a view that is not
   * a TextView, construction fails with an exception naming the field.
   */
  @UiThread
  public PersonCenterDataFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first is what makes any later call hit the null check and throw.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.tvSignature = null;
  }
}
