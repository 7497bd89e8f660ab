/*
 * Fills MyLivingGoodsFragment's list, refresh, tip, counter, confirm and empty-state fields from
 * the fragment's root view, and sets them back to null in unbind. The fragment keeps the returned
 * Unbinder and calls unbind in onDestroyView, after it has cancelled its requests.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class MyLivingGoodsFragment_ViewBinding<T extends MyLivingGoodsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyLivingGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and that it has the expected type before
    // assigning it to the fragment.
    target.tvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectedNum'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.llNoRecommend = Utils.findRequiredViewAsType(source, R.id.ll_noRecommend, "field 'llNoRecommend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same object throws here, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSelectedNum = null;
    target.tvConfirm = null;
    target.listView = null;
    target.refreshLayout = null;
    target.tipLayout = null;
    target.llNoRecommend = null;

    // Setting target to null marks this binding as used up.
    this.target = null;
  }
}
