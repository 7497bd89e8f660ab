/*
 * Connects MyGroupFragment's package-visible view fields to the views in its layout and routes
 * clicks on cb_check and tv_dele to its onClick. The constructor does every lookup at once. unbind
 * reverses this: it clears the fields and detaches the two click listeners through the view
 * references kept in view2131296548 and view2131298487.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class MyGroupFragment_ViewBinding<T extends MyGroupFragment> implements Unbinder {
  protected T target;

  private View view2131296548;

  private View view2131298487;

  @UiThread
  public MyGroupFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. A layout
    // missing any of these views therefore fails at bind time rather than at first use.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_check, "field 'cbCheck' and method 'onClick'");
    target.cbCheck = Utils.castView(view, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    view2131296548 = view;
    // DebouncingOnClickListener guards against rapid repeat clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dele, "field 'tvDele' and method 'onClick'");
    target.tvDele = Utils.castView(view, R.id.tv_dele, "field 'tvDele'", TextView.class);
    view2131298487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call sets target to null, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
    target.cbCheck = null;
    target.tvDele = null;
    target.llBottom = null;
    target.tipLayout = null;

    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131298487.setOnClickListener(null);
    view2131298487 = null;
  }
}
