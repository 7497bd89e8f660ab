/*
 * Binds BillActivity's views from a layout root. The constructor looks up the required views,
 * stores them in the activity's fields and sends clicks on the right-hand title text to
 * onViewClicked; unbind undoes all of this.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class BillActivity_ViewBinding<T extends BillActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable view so unbind can detach its listener after the activity's field has been
   * cleared.
   */
  private View view2131298711;

  @UiThread
  public BillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298711 = view;
    // The debouncing wrapper ignores taps that arrive in quick succession, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at its end, so any second call throws here instead of
    // failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRight = null;
    target.listView = null;
    target.refreshLayout = null;
    target.tipLayout = null;

    view2131298711.setOnClickListener(null);
    view2131298711 = null;

    this.target = null;
  }
}
