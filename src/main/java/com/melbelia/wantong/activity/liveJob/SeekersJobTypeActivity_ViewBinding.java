/*
 * Connects SeekersJobTypeActivity's five annotated fields to views found by id under a root view,
 * and clears them again. The constructor assigns all three lists and both line views, and unbind
 * nulls every one of them and drops the target.
 */
package com.melbelia.wantong.activity.liveJob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class SeekersJobTypeActivity_ViewBinding<T extends SeekersJobTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SeekersJobTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from the layout,
    // so the activity never runs with one of these fields left null.
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", ListView.class);
    target.centreLine = Utils.findRequiredView(source, R.id.centre_line, "field 'centreLine'");
    target.rightLine = Utils.findRequiredView(source, R.id.right_line, "field 'rightLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of this method, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvLeft = null;
    target.lvRight = null;
    target.lvType = null;
    target.centreLine = null;
    target.rightLine = null;

    this.target = null;
  }
}
