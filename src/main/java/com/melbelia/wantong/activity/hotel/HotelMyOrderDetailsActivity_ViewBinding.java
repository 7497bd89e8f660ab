/*
 * Binds the views of the hotel order-details screen into fields of the target activity, and
 * connects six clickable views to the activity's single onViewClicked handler. The constructor
 * finds every view under the source root and assigns it. unbind undoes this: it nulls the same
 * fields, detaches each stored listener and clears target. Clickable views are also kept in
 * private fields here because unbind must reach them to remove their listeners, and three of them
 * have no field on the activity at all.
 */
package com.melbelia.wantong.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.CustomNavigatorBar;

/**
 * The type parameter lets this binding serve HotelMyOrderDetailsActivity or any subclass, since it
 * only touches the fields and onViewClicked that they share.
 */
public class HotelMyOrderDetailsActivity_ViewBinding<T extends HotelMyOrderDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it also marks whether this binding is still
   * active.
   */
  protected T target;

  /**
   * Each of the six view fields holds one clicked view so unbind can call setOnClickListener(null)
   * on it; the first three are the same objects as the activity's cancel, payment and again-buy
   * buttons.
   */
  private View view2131296943;

  private View view2131296944;

  private View view2131296942;

  private View view2131296981;

  private View view2131296988;

  private View view2131296983;

  @UiThread
  public HotelMyOrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, then cast into a field, stored for
    // unbind and given a listener.
    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", CustomNavigatorBar.class);
    target.tv_OrderNumber = Utils.findRequiredViewAsType(source, R.id.hotelorderdetail_orderNumber, "field 'tv_OrderNumber'", TextView.class);
    target.tv_OrderStatus = Utils.findRequiredViewAsType(source, R.id.hotelorderdetail_orderStatus, "field 'tv_OrderStatus'", TextView.class);
    target.tv_OrderMoney = Utils.findRequiredViewAsType(source, R.id.hotelorderdetail_orderMoney, "field 'tv_OrderMoney'", TextView.class);
    target.tv_HotelName = Utils.findRequiredViewAsType(source, R.id.hotelorderdetail_hotelName, "field 'tv_HotelName'", TextView.class);
    target.tv_HotelAddress = Utils.findRequiredViewAsType(source, R.id.hotelorderdetail_hotelAddress, "field 'tv_HotelAddress'", TextView.class);
    target.tv_HotelMap = Utils.findRequiredViewAsType(source, R.id.hotelorderdetail_hotelMap, "field 'tv_HotelMap'", TextView.class);
    target.tv_HotelRoomName = Utils.findRequiredViewAsType(source, R.id.hotelorderdetail_hotelRoomName, "field 'tv_HotelRoomName'", TextView.class);
    target.tv_HotelRoomAddress = Utils.findRequiredViewAsType(source, R.id.hotelorderdetail_hotelRoomAddress, "field 'tv_HotelRoomAddress'", TextView.class);
    target.tv_Date = Utils.findRequiredViewAsType(source, R.id.hotelorderdetail_Date, "field 'tv_Date'", TextView.class);
    target.tv_Time = Utils.findRequiredViewAsType(source, R.id.hotelorderdetail_Time, "field 'tv_Time'", TextView.class);
    target.tv_UserName = Utils.findRequiredViewAsType(source, R.id.hotelorderdetail_userName, "field 'tv_UserName'", TextView.class);
    target.tv_UserPhone = Utils.findRequiredViewAsType(source, R.id.hotelorderdetail_userPhone, "field 'tv_UserPhone'", TextView.class);
    // The cancel button is found as a plain View first so the same object can be cast into
    // btn_Cancel and also kept for its listener; the description string names both uses for the
    // error message.
    view = Utils.findRequiredView(source, R.id.hotel_order_detail_cancel, "field 'btn_Cancel' and method 'onViewClicked'");
    target.btn_Cancel = Utils.castView(view, R.id.hotel_order_detail_cancel, "field 'btn_Cancel'", Button.class);
    view2131296943 = view;
    // All six listeners forward the clicked view to the same onViewClicked method, so that handler
    // must tell the views apart by the view it receives; Butter Knife's debouncing listener drops
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_order_detail_payment, "field 'btn_Payment' and method 'onViewClicked'");
    target.btn_Payment = Utils.castView(view, R.id.hotel_order_detail_payment, "field 'btn_Payment'", Button.class);
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_order_detail_againBuy, "field 'btn_AgainBuy' and method 'onViewClicked'");
    target.btn_AgainBuy = Utils.castView(view, R.id.hotel_order_detail_againBuy, "field 'btn_AgainBuy'", Button.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hotel image and the refund detail views are display-only and get no listeners.
    target.iv_hotelImage = Utils.findRequiredViewAsType(source, R.id.hotelorderdetail_hotelImage, "field 'iv_hotelImage'", ImageView.class);
    target.refundNumber = Utils.findRequiredViewAsType(source, R.id.refund_number, "field 'refundNumber'", TextView.class);
    target.refundStatus = Utils.findRequiredViewAsType(source, R.id.refund_status, "field 'refundStatus'", TextView.class);
    target.refundTime = Utils.findRequiredViewAsType(source, R.id.refund_time, "field 'refundTime'", TextView.class);
    target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", TextView.class);
    target.refundReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refundReason'", TextView.class);
    target.refundDesc = Utils.findRequiredViewAsType(source, R.id.refund_desc, "field 'refundDesc'", TextView.class);
    // layout_Refund is the container that holds the refund details, bound as a LinearLayout.
    target.layout_Refund = Utils.findRequiredViewAsType(source, R.id.hotelorderdetail_refund, "field 'layout_Refund'", LinearLayout.class);
    // The call, room-detail and hotel-home views only get click handling; the activity has no
    // field for them, so the private field below is their only reference here.
    view = Utils.findRequiredView(source, R.id.hotelorderdetail_call, "method 'onViewClicked'");
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotelorderdetail_hotelRoomDetail, "method 'onViewClicked'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotelorderdetail_hotelHome, "method 'onViewClicked'");
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Callable once: after the first call target is null and a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the null check and the field clearing working on one reference until
    // this.target is cleared at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields stops them from pointing at views that outlive the binding.
    target.title_bar = null;
    target.tv_OrderNumber = null;
    target.tv_OrderStatus = null;
    target.tv_OrderMoney = null;
    target.tv_HotelName = null;
    target.tv_HotelAddress = null;
    target.tv_HotelMap = null;
    target.tv_HotelRoomName = null;
    target.tv_HotelRoomAddress = null;
    target.tv_Date = null;
    target.tv_Time = null;
    target.tv_UserName = null;
    target.tv_UserPhone = null;
    target.btn_Cancel = null;
    target.btn_Payment = null;
    target.btn_AgainBuy = null;
    target.iv_hotelImage = null;
    target.refundNumber = null;
    target.refundStatus = null;
    target.refundTime = null;
    target.refundMoney = null;
    target.refundReason = null;
    target.refundDesc = null;
    target.layout_Refund = null;

    // Each anonymous listener captured target, so removing it breaks the link from the views back
    // to the activity.
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;

    // Cleared last, after all fields and listeners, so a later unbind sees null and fails fast.
    this.target = null;
  }
}
