/*
 * Attaches ShopCategoryActivity's list, grid, tip layout and right title text to its fields.
 * Clicks on that text are routed to target.onClick through a debouncing listener. unbind nulls the
 * fields, detaches the listener and clears target, so it can run only once.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class ShopCategoryActivity_ViewBinding<T extends ShopCategoryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can remove the click listener after target's field has been nulled.
   */
  private View tvRightView;

  @UiThread
  public ShopCategoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.gvRight = Utils.findRequiredViewAsType(source, R.id.gv_right, "field 'gvRight'", GridView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // Looked up as a plain View first because the same view serves both the field and the click
    // handler; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener ignores a repeat click that arrives too soon after the previous one,
    // so finish is not triggered twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvLeft = null;
    target.gvRight = null;
    target.tipLayout = null;
    target.tvRight = null;

    // Removes the listener so the view no longer holds the activity through it.
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}
