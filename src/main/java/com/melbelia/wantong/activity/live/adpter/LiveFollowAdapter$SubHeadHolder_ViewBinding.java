/*
 * Finds the no-live banner and its placeholder image in the header row and assigns them to the
 * holder, clearing both on unbind; unbinding twice throws.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class LiveFollowAdapter$SubHeadHolder_ViewBinding<T extends LiveFollowAdapter.SubHeadHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LiveFollowAdapter$SubHeadHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, so the header layout must contain both views.
    target.linearLayout_title = Utils.findRequiredViewAsType(source, R.id.ll_noLive, "field 'linearLayout_title'", LinearLayout.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearLayout_title = null;
    target.ivNothing = null;

    // Nulling the target makes any later unbind hit the guard.
    this.target = null;
  }
}
