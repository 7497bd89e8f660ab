/*
 * Connects the settlement screen's layout to a SettlementActivity. The constructor looks up each
 * view by resource id in the given root and stores it in the activity's field. Taps on the address
 * row, leave-message text, recycler view, coupon row and payment button are sent to the activity's
 * single onClick. unbind reverses all of this. Call the constructor first and unbind only once
 * afterwards, since a second unbind throws.
 */
package com.melbelia.wantong.activity.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class SettlementActivity_ViewBinding<T extends SettlementActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind, and is set to null by unbind; that null is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each view that has a click listener is also kept in its own field. unbind nulls the target's
   * fields first, so it needs these to detach the listeners.
   */
  private View rlAddressClickView;

  private View tvLeaveMessageClickView;

  private View recyclerViewClickView;

  private View llCouponClickView;

  private View btnPaymentClickView;

  @UiThread
  public SettlementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped lookup result gets the listener, and the cast
    // copy goes into the target field.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivAddressMore = Utils.findRequiredViewAsType(source, R.id.iv_address_more, "field 'ivAddressMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressClickView = view;
    // The debouncing listener drops taps that arrive in quick succession after the first, so a
    // burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so the activity's shared onClick can tell these five views apart
        // by id.
        target.onClick(p0);
      }
    });
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_leave_message, "field 'tvLeaveMessage' and method 'onClick'");
    target.tvLeaveMessage = Utils.castView(view, R.id.tv_leave_message, "field 'tvLeaveMessage'", TextView.class);
    tvLeaveMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView' and method 'onClick'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    recyclerViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onClick'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    llCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.switchIntegral = Utils.findRequiredViewAsType(source, R.id.switch_integral, "field 'switchIntegral'", Switch.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onClick'");
    target.btnPayment = Utils.castView(view, R.id.btn_payment, "field 'btnPayment'", Button.class);
    btnPaymentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views have no listener; unbind only clears their fields.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ll_vip_gift = Utils.findRequiredViewAsType(source, R.id.ll_vip_gift, "field 'll_vip_gift'", LinearLayout.class);
    target.switch_vip = Utils.findRequiredViewAsType(source, R.id.switch_vip, "field 'switch_vip'", Switch.class);
    target.tv_vip_gift_money = Utils.findRequiredViewAsType(source, R.id.tv_vip_gift_money, "field 'tv_vip_gift_money'", TextView.class);
    target.ll_can_use_points = Utils.findRequiredViewAsType(source, R.id.ll_can_use_points, "field 'll_can_use_points'", LinearLayout.class);
    target.ll_vip_use = Utils.findRequiredViewAsType(source, R.id.ll_vip_use, "field 'll_vip_use'", LinearLayout.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_use_points = Utils.findRequiredViewAsType(source, R.id.tv_use_points, "field 'tv_use_points'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.ll_use_points = Utils.findRequiredViewAsType(source, R.id.ll_use_points, "field 'll_use_points'", LinearLayout.class);
    target.tv_send_points = Utils.findRequiredViewAsType(source, R.id.tv_send_points, "field 'tv_send_points'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to the views so they are not used after unbinding.
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvAddress = null;
    target.ivAddressMore = null;
    target.rlAddress = null;
    target.tvGoodsCount = null;
    target.tvLeaveMessage = null;
    target.recyclerView = null;
    target.tvCouponCount = null;
    target.tvCouponPrice = null;
    target.llCoupon = null;
    target.tvIntegral = null;
    target.switchIntegral = null;
    target.tvPrice = null;
    target.btnPayment = null;
    target.tipLayout = null;
    target.tvNoAddress = null;
    target.ivBack = null;
    target.tvTotalPrice = null;
    target.ll_vip_gift = null;
    target.switch_vip = null;
    target.tv_vip_gift_money = null;
    target.ll_can_use_points = null;
    target.ll_vip_use = null;
    target.tv_vip = null;
    target.tv_coupon = null;
    target.tv_use_points = null;
    target.tv_freight = null;
    target.ll_use_points = null;
    target.tv_send_points = null;

    // Listeners are removed through the saved views because the target's fields are already null.
    // Removing them also ends each anonymous listener's hold on target.
    rlAddressClickView.setOnClickListener(null);
    rlAddressClickView = null;
    tvLeaveMessageClickView.setOnClickListener(null);
    tvLeaveMessageClickView = null;
    recyclerViewClickView.setOnClickListener(null);
    recyclerViewClickView = null;
    llCouponClickView.setOnClickListener(null);
    llCouponClickView = null;
    btnPaymentClickView.setOnClickListener(null);
    btnPaymentClickView = null;

    // Marks the binding as spent, so any later unbind hits the check at the top.
    this.target = null;
  }
}
