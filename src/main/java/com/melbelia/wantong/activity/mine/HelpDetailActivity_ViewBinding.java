/*
 * Assigns HelpDetailActivity's title and detail text fields from the views tv_question_title and
 * tv_question_detail in the given root, failing if either is missing, and unbind clears both
 * fields.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class HelpDetailActivity_ViewBinding<T extends HelpDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HelpDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_question_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDetail = null;

    this.target = null;
  }
}
