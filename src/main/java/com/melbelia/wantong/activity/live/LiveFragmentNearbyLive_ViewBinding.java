/*
 * Binds LiveFragmentNearbyLive's three view fields from an inflated layout and clears them again.
 * The refresh layout is found under the ref_layout id. The constructor casts each found view to
 * its field's type and fails if one is missing. unbind nulls the fields and the target, so a
 * second call throws.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class LiveFragmentNearbyLive_ViewBinding<T extends LiveFragmentNearbyLive> implements Unbinder {
  protected T target;

  @UiThread
  public LiveFragmentNearbyLive_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tipLayout = null;


    this.target = null;
  }
}
