/*
 * Wires the @BindView fields of GoodsRecommendDialog to views found in a source view, and clears
 * them again. The constructor looks up each of the six ids with findRequiredViewAsType, which
 * fails when a view is missing or has another type. unbind nulls the same six fields and then
 * drops the target, so a second call throws IllegalStateException.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class GoodsRecommendDialog_ViewBinding<T extends GoodsRecommendDialog> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsRecommendDialog_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if this lookup fails.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editText'", EditText.class);
    target.llNoRecommend = Utils.findRequiredViewAsType(source, R.id.ll_noRecommend, "field 'llNoRecommend'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.refreshLayout = null;
    target.tipLayout = null;
    target.tvSearch = null;
    target.editText = null;
    target.llNoRecommend = null;

    this.target = null;
  }
}
