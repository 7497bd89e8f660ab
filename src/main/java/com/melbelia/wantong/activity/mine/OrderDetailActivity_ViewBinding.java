/*
 * Attaches the order detail screen's views to an OrderDetailActivity and sends ten clickable views
 * to its single onClick(View) handler. The constructor looks up each view by id under source and
 * stores it in the matching field of the target. For each clickable view it also keeps a private
 * reference and adds a debouncing listener. unbind reverses this once: it clears the target's
 * fields, removes the listeners and drops the saved references, and a second call throws
 * IllegalStateException.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.TimeTextView;
import com.library.widget.NListView;
import com.library.widget.TipLayout;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null afterwards is what makes a
   * repeated unbind fail fast.
   */
  protected T target;

  /**
   * These ten fields hold only the views that got a click listener, so unbind can detach exactly
   * those listeners later.
   */
  private View view2131297524;

  private View view2131296436;

  private View view2131296426;

  private View view2131296438;

  private View view2131296470;

  private View view2131296475;

  private View view2131296463;

  private View view2131296434;

  private View view2131296432;

  private View view2131296419;

  /**
   * Must run on the UI thread with source already inflated; every lookup is required, so a layout
   * missing any of these ids, or holding a view of another type under one, stops construction with
   * an exception whose message includes the quoted field description.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view, so the same View object can be cast into the
    // target field, saved for unbind and given a listener.
    View view;
    // Views that only display data are looked up and cast in one step, since nothing else here
    // needs the raw View.
    target.timeWrapEnd = Utils.findRequiredViewAsType(source, R.id.time_wrap_end, "field 'timeWrapEnd'", TimeTextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NListView.class);
    target.tv_goods_accout = Utils.findRequiredViewAsType(source, R.id.tv_goods_accout, "field 'tv_goods_accout'", TextView.class);
    target.tv_vip_deduction = Utils.findRequiredViewAsType(source, R.id.tv_vip_deduction, "field 'tv_vip_deduction'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tvDefPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_def_payment_method, "field 'tvDefPaymentMethod'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    target.tvDefTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_def_total_price, "field 'tvDefTotalPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Clickable views are found first and cast separately; the description names both the field
    // and the handler so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.btn_customer_service, "field 'btnCustomerService' and method 'onClick'");
    target.btnCustomerService = Utils.castView(view, R.id.btn_customer_service, "field 'btnCustomerService'", Button.class);
    // Without this saved reference unbind could not reach the view to remove the listener.
    view2131296436 = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // re-enables clicks, so a rapid second tap, even on a different button here, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onClick, so the activity has to tell the buttons
        // apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onClick'");
    target.btnPayment = Utils.castView(view, R.id.btn_payment, "field 'btnPayment'", Button.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remind, "field 'btnRemind' and method 'onClick'");
    target.btnRemind = Utils.castView(view, R.id.btn_remind, "field 'btnRemind'", Button.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logistics, "field 'btnLogistics' and method 'onClick'");
    target.btnLogistics = Utils.castView(view, R.id.btn_logistics, "field 'btnLogistics'", Button.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onClick'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", Button.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_aftermarket, "field 'btnAftermarket' and method 'onClick'");
    target.btnAftermarket = Utils.castView(view, R.id.btn_aftermarket, "field 'btnAftermarket'", Button.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tipLayout is bound between the buttons but gets no listener, so it has no saved reference
    // and is not touched when listeners are removed.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    // A LinearLayout rather than a Button, but it is wired exactly like the buttons and also
    // reports through onClick.
    view = Utils.findRequiredView(source, R.id.ll_view_logistics, "field 'llViewLogistics' and method 'onClick'");
    target.llViewLogistics = Utils.castView(view, R.id.ll_view_logistics, "field 'llViewLogistics'", LinearLayout.class);
    view2131297524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The time rows, membership deduction row and message row below are display-only and need no
    // saved reference.
    target.createTimeLayout = Utils.findRequiredViewAsType(source, R.id.create_time_layout, "field 'createTimeLayout'", LinearLayout.class);
    target.createTimeText = Utils.findRequiredViewAsType(source, R.id.create_time_tetx, "field 'createTimeText'", TextView.class);
    target.payTimeLayout = Utils.findRequiredViewAsType(source, R.id.pay_time_layout, "field 'payTimeLayout'", LinearLayout.class);
    target.payTimeText = Utils.findRequiredViewAsType(source, R.id.pay_time_text, "field 'payTimeText'", TextView.class);
    target.shopTimeLayout = Utils.findRequiredViewAsType(source, R.id.shop_time_layout, "field 'shopTimeLayout'", LinearLayout.class);
    target.shopTimeText = Utils.findRequiredViewAsType(source, R.id.shop_time_text, "field 'shopTimeText'", TextView.class);
    target.ll_vip_deduction = Utils.findRequiredViewAsType(source, R.id.ll_vip_deduction, "field 'll_vip_deduction'", LinearLayout.class);
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  /**
   * Call once, when the activity no longer needs its views; afterwards target is null and any
   * later call throws before touching anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so this.target can be cleared at once while the local
    // is still used to reset the fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, including the clickable ones, so the activity no
    // longer holds views from the old layout.
    target.timeWrapEnd = null;
    target.tvOrderNumber = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.listView = null;
    target.tv_goods_accout = null;
    target.tv_vip_deduction = null;
    target.tv_points = null;
    target.tv_coupon = null;
    target.tvDefPaymentMethod = null;
    target.tvPaymentMethod = null;
    target.tvDefTotalPrice = null;
    target.tvTotalPrice = null;
    target.btnCustomerService = null;
    target.btnCancel = null;
    target.btnDelete = null;
    target.btnPayment = null;
    target.btnRemind = null;
    target.btnLogistics = null;
    target.btnConfirm = null;
    target.btnComment = null;
    target.btnAftermarket = null;
    target.tipLayout = null;
    target.llViewLogistics = null;
    target.createTimeLayout = null;
    target.createTimeText = null;
    target.payTimeLayout = null;
    target.payTimeText = null;
    target.shopTimeLayout = null;
    target.shopTimeText = null;
    target.ll_vip_deduction = null;
    target.ll_message = null;
    target.tv_message = null;

    // Each anonymous listener captures the final target, so leaving it on the view would keep the
    // activity reachable through the view hierarchy after unbind.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    // The logistics row was saved first but is detached last; the order has no effect because each
    // view is handled on its own.
    view2131297524.setOnClickListener(null);
    view2131297524 = null;
  }
}
