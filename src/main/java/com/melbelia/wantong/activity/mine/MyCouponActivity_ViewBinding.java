/*
 * Binds MyCouponActivity's ten view fields from the given root, failing with an error naming the
 * field if an id is missing or a view has the wrong type. Five of them also get a debouncing click
 * listener that forwards to the activity's single onClick, which switches on the view id:
 * btn_get_coupon, btn_delete, tv_right, cb_select_all and btn_del_more. unbind nulls every field,
 * detaches those five listeners and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class MyCouponActivity_ViewBinding<T extends MyCouponActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields keeps one clickable view so unbind can detach its listener after the
   * matching target field is gone.
   */
  private View view2131296441;

  private View view2131296438;

  private View view2131298711;

  private View view2131296559;

  private View view2131296437;

  /**
   * Runs on the UI thread. Views without click handling are found and cast in one step, while
   * clickable views are found first so the same reference can take the listener.
   */
  @UiThread
  public MyCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_get_coupon, "field 'btnGetCoupon' and method 'onClick'");
    target.btnGetCoupon = Utils.castView(view, R.id.btn_get_coupon, "field 'btnGetCoupon'", Button.class);
    view2131296441 = view;
    // ButterKnife's debouncer drops a tap that arrives before the previous debounced click's reset
    // has run on the main thread, so a fast double tap reaches onClick once.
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
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // A click listener is used here, not a checked-change listener. onClick therefore sees the
    // state after the user's tap, and setChecked calls from selectAll never reach onClick.
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'onClick'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del_more, "field 'btnDelMore' and method 'onClick'");
    target.btnDelMore = Utils.castView(view, R.id.btn_del_more, "field 'btnDelMore'", Button.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottomDel = Utils.findRequiredViewAsType(source, R.id.rl_bottom_del, "field 'rlBottomDel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a repeated unbind, because the target was dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tabLayout = null;
    target.viewPager = null;
    target.tipLayout = null;
    target.btnGetCoupon = null;
    target.btnDelete = null;
    target.tvRight = null;
    target.llBottom = null;
    target.cbSelectAll = null;
    target.btnDelMore = null;
    target.rlBottomDel = null;

    // Listeners are removed through the saved views, because the target's fields were nulled
    // above.
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131298711.setOnClickListener(null);
    view2131298711 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;

    // Dropping the target releases the activity, and any later unbind then trips the guard above.
    this.target = null;
  }
}
