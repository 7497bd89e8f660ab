/*
 * Binds the sub-heading item's title, start-time text, TimeWrapView, default-time LinearLayout and
 * "more" text into the holder, all looked up under the item view. Any missing id or mismatched
 * type throws during construction. unbind nulls all five holder fields and then target, so the
 * holder drops its view references and a repeated unbind throws.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.TimeWrapView;

public class MainAdapter$SubHeadHolder_ViewBinding<T extends MainAdapter.SubHeadHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainAdapter$SubHeadHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.timeWrap = Utils.findRequiredViewAsType(source, R.id.time_wrap, "field 'timeWrap'", TimeWrapView.class);
    target.llDefaultTime = Utils.findRequiredViewAsType(source, R.id.ll_default_time, "field 'llDefaultTime'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvStartTime = null;
    target.timeWrap = null;
    target.llDefaultTime = null;
    target.tvMore = null;

    this.target = null;
  }
}
