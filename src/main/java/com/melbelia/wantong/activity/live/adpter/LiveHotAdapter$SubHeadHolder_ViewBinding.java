/*
 * Attaches the location sub-header holder's four views to its row by id, and unbind nulls them and
 * the holder reference so a second call throws. The adapter uses these views to show the city,
 * open the filter popup and anchor it under the divider.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class LiveHotAdapter$SubHeadHolder_ViewBinding<T extends LiveHotAdapter.SubHeadHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LiveHotAdapter$SubHeadHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvWorld = Utils.findRequiredViewAsType(source, R.id.tv_world, "field 'tvWorld'", TextView.class);
    // Looked up as a plain View with no type check, matching the holder's field; the adapter
    // passes it as the anchor for the filter popup.
    target.viewDivideLine = Utils.findRequiredView(source, R.id.divide_line, "field 'viewDivideLine'");
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocation = null;
    target.tvWorld = null;
    target.viewDivideLine = null;
    target.relativeLayout = null;

    this.target = null;
  }
}
