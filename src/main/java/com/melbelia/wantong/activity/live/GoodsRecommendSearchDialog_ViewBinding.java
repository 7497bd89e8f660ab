/*
 * Wires the five @BindView fields of GoodsRecommendSearchDialog to views found in a source view,
 * and releases them again. Each id is looked up with findRequiredViewAsType, which fails on a
 * missing or mistyped view. unbind nulls each field and the target, so a second call throws
 * IllegalStateException.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class GoodsRecommendSearchDialog_ViewBinding<T extends GoodsRecommendSearchDialog> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsRecommendSearchDialog_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the error text if this view cannot be found.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editText'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.refreshLayout = null;
    target.tipLayout = null;
    target.tvCancel = null;
    target.editText = null;

    this.target = null;
  }
}
