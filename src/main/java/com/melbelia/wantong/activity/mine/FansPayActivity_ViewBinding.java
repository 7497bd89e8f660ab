/*
 * Binds a FansPayActivity to its list view, tip layout and no-data container, and clears those
 * fields again in unbind(). unbind() throws if it is called a second time.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class FansPayActivity_ViewBinding<T extends FansPayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FansPayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has the wrong
    // type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // The field rlNoData is filled from the rl_neverReceive view, so the field name and the id
    // differ.
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_neverReceive, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind() fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.tipLayout = null;
    target.rlNoData = null;

    this.target = null;
  }
}
