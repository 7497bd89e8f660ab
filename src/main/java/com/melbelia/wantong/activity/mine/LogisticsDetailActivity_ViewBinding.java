/*
 * Connects LogisticsDetailActivity to its layout: the constructor finds the carrier name and
 * number texts, the list and the TipLayout by id, casts each to its type and stores it in the
 * activity's fields. No click handlers are bound. unbind clears the same four fields and can run
 * only once.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.NListView;
import com.library.widget.TipLayout;

public class LogisticsDetailActivity_ViewBinding<T extends LogisticsDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LogisticsDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has the wrong type, so a layout
    // change surfaces here rather than as a later null.
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.tvExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tvExpressNumber'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NListView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvExpressName = null;
    target.tvExpressNumber = null;
    target.listView = null;
    target.tipLayout = null;

    this.target = null;
  }
}
