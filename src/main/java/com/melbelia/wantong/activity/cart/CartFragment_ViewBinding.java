/*
 * Connects CartFragment's view fields and click handling to an inflated layout. The constructor
 * looks up each view by id in source and stores it on the target, and gives each of the four
 * clickable views a DebouncingOnClickListener that forwards to target.onClick. Those four views
 * are kept in fields so unbind can detach their listeners. unbind then clears every view field and
 * the target, and a second call throws IllegalStateException.
 */
package com.melbelia.wantong.activity.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class CartFragment_ViewBinding<T extends CartFragment> implements Unbinder {
  protected T target;

  /**
   * References to the four clickable views, kept only so unbind can remove their listeners.
   */
  private View view2131298711;

  private View view2131296559;

  private View view2131296470;

  private View view2131296438;

  @UiThread
  public CartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not in source or the view has another type; the
    // quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are found first and cast afterwards, so the same View can also take the
    // listener; the text names both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298711 = view;
    // The debouncing listener drops a quick second click until the main thread re-enables clicks,
    // so one double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandableListView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'onClick'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onClick'");
    target.btnPayment = Utils.castView(view, R.id.btn_payment, "field 'btnPayment'", Button.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding a second time after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.listView = null;
    target.tipLayout = null;
    target.cbSelectAll = null;
    target.tvTotalPrice = null;
    target.btnPayment = null;
    target.btnDelete = null;
    target.llBottom = null;
    target.refreshLayout = null;
    target.emptyLayout = null;

    // Listeners are removed so the views no longer hold the fragment through target.
    view2131298711.setOnClickListener(null);
    view2131298711 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;

    this.target = null;
  }
}
