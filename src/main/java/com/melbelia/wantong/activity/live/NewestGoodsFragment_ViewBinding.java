/*
 * Connects a NewestGoodsFragment to its layout by looking up five required views in source and
 * storing them in the fragment's fields; a missing id or a wrong type makes the lookup throw.
 * unbind clears those fields and then target, so it may run only once per binding, and a repeat
 * call throws IllegalStateException.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class NewestGoodsFragment_ViewBinding<T extends NewestGoodsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewestGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectedNum'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.refreshLayout = null;
    target.tipLayout = null;
    target.tvSelectedNum = null;
    target.tvConfirm = null;

    // Clearing target last lets the check at the top of unbind catch a second call.
    this.target = null;
  }
}
