/*
 * Binds the views of OnlineShopDetailActivity's layout to the activity's fields, sends taps on
 * nine of them to its onClick, and undoes all of this in unbind. The constructor looks up each
 * view under source and casts it to the field's type. For each clickable view it also keeps its
 * own reference, so unbind can still detach the listener after the activity's fields are cleared.
 * unbind works once per binding: it clears target last, and a second call sees that and throws.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.BannerView;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class OnlineShopDetailActivity_ViewBinding<T extends OnlineShopDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null as its last step, which is how a
   * repeated unbind call is detected.
   */
  protected T target;

  /**
   * Each of these view fields holds one view that got a click listener. They are this object's own
   * references, so unbind can remove the listeners after target's fields are already null.
   */
  private View view2131297176;

  private View view2131298720;

  private View view2131298711;

  private View view2131297826;

  private View view2131297836;

  private View view2131297830;

  private View view2131296427;

  private View view2131296441;

  private View view2131297415;

  /**
   * Runs on the UI thread. Every id is searched under source, and each lookup is required: a
   * missing view or a view of another class makes Butterknife's Utils throw, with the quoted field
   * description in the message. So the layout must contain all twenty-one views below. The same
   * onClick receives every tapped view, so the activity tells them apart by id.
   */
  @UiThread
  public OnlineShopDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Pattern used for each clickable view: find it, cast it into the target field, keep it in a
    // local field, then attach a debouncing listener that forwards the tapped view to
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131298720 = view;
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
    // Views with no click handling are found and cast in one call, and no reference to them is
    // kept here.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.llPointLayout = Utils.findRequiredViewAsType(source, R.id.ll_point_layout, "field 'llPointLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_multiple, "field 'rbMultiple' and method 'onClick'");
    target.rbMultiple = Utils.castView(view, R.id.rb_multiple, "field 'rbMultiple'", RadioButton.class);
    view2131297826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sale, "field 'rbSale' and method 'onClick'");
    target.rbSale = Utils.castView(view, R.id.rb_sale, "field 'rbSale'", RadioButton.class);
    view2131297836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pri, "field 'rbPri' and method 'onClick'");
    target.rbPri = Utils.castView(view, R.id.rb_pri, "field 'rbPri'", RadioButton.class);
    view2131297830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three radio buttons above get click listeners one by one, while their group is only
    // bound as a field.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_category, "field 'btnCategory' and method 'onClick'");
    target.btnCategory = Utils.castView(view, R.id.btn_category, "field 'btnCategory'", Button.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_coupon, "field 'btnGetCoupon' and method 'onClick'");
    target.btnGetCoupon = Utils.castView(view, R.id.btn_get_coupon, "field 'btnGetCoupon'", Button.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "field 'llCustomerService' and method 'onClick'");
    target.llCustomerService = Utils.castView(view, R.id.ll_customer_service, "field 'llCustomerService'", LinearLayout.class);
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  /**
   * Nulls every bound field on target first, then detaches the listeners through the stored views,
   * and clears target last. A call after the bindings are cleared throws IllegalStateException
   * instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvSearch = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.ivPicture = null;
    target.tvShopName = null;
    target.bannerView = null;
    target.llPointLayout = null;
    target.rbMultiple = null;
    target.rbSale = null;
    target.rbPri = null;
    target.radioGroup = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.btnCategory = null;
    target.btnGetCoupon = null;
    target.llCustomerService = null;
    target.tipLayout = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.llBottom = null;

    // The listeners are reached through this object's own fields, because target's matching fields
    // were nulled above. Without this step each view would keep a listener that holds a reference
    // to the activity.
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131298720.setOnClickListener(null);
    view2131298720 = null;
    view2131298711.setOnClickListener(null);
    view2131298711 = null;
    view2131297826.setOnClickListener(null);
    view2131297826 = null;
    view2131297836.setOnClickListener(null);
    view2131297836 = null;
    view2131297830.setOnClickListener(null);
    view2131297830 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;

    // Clearing target last is what lets the null check at the top reject a second call.
    this.target = null;
  }
}
