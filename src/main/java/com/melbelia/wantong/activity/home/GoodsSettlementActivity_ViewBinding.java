/*
 * Finds the settlement screen's views under source and stores each in a field of a
 * GoodsSettlementActivity, using Butter Knife's Utils lookups. Three of those views (the address
 * row, the coupon row and the payment button) also get click listeners that forward to the
 * activity's single onClick. The constructor has to run once, after the layout exists, because
 * every lookup is required and fails if its id is absent. unbind undoes it: it nulls every bound
 * field, detaches the three listeners and drops target, so it can be called only once.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * The bound type parameter lets one binding serve any subclass, since it only writes fields and
 * calls onClick reachable through GoodsSettlementActivity.
 */
public class GoodsSettlementActivity_ViewBinding<T extends GoodsSettlementActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null here marks the binding as
   * already released.
   */
  protected T target;

  /**
   * Keeps the address row so unbind can remove its listener; the next two fields do the same for
   * the coupon row and the payment button.
   */
  private View view2131297938;

  private View view2131297411;

  private View view2131296470;

  /**
   * Must run on the main thread. Each required lookup throws IllegalStateException, with the
   * quoted description in its message, if the id is missing or the view has the wrong class. A
   * layout change that removes or retypes a view therefore fails here instead of leaving a null
   * field.
   */
  @UiThread
  public GoodsSettlementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch holder for each view that needs both a field and a listener, so one lookup feeds the
    // cast, the kept reference and setOnClickListener.
    View view;
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    target.ivAddressMore = Utils.findRequiredViewAsType(source, R.id.iv_address_more, "field 'ivAddressMore'", ImageView.class);
    // Looked up untyped first because this view serves a field and a click handler; castView then
    // checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view2131297938 = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // activity reachable, which is why unbind removes it. The debouncing base class ignores a
    // click while an earlier debounced click is still pending on the main thread, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick, so the activity must tell the three views
        // apart from the passed view, for example by its id.
        target.onClick(v);
      }
    });
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onClick'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    view2131297411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.switchIntegral = Utils.findRequiredViewAsType(source, R.id.switch_integral, "field 'switchIntegral'", Switch.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onClick'");
    target.btnPayment = Utils.castView(view, R.id.btn_payment, "field 'btnPayment'", Button.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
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

  /**
   * A second call finds target null and throws. Overrides must call super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the check and every write use one reference, while this.target stays
    // set until the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected even if the activity object lives on;
    // activity code that reads them after unbind gets null.
    target.tvTotalPrice = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvAddress = null;
    target.tvNoAddress = null;
    target.ivAddressMore = null;
    target.rlAddress = null;
    target.ivPicture = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvSku = null;
    target.tvCouponCount = null;
    target.tvCouponPrice = null;
    target.llCoupon = null;
    target.tvIntegral = null;
    target.switchIntegral = null;
    target.tvPrice = null;
    target.btnPayment = null;
    target.tipLayout = null;
    target.etMessage = null;
    target.tvGoodsCount = null;
    target.ivBack = null;
    target.tvPoints = null;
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

    // Detaching each listener breaks the link from the view back to target, and then the kept
    // reference is dropped as well.
    view2131297938.setOnClickListener(null);
    view2131297938 = null;
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;

    // Cleared last, so a repeated unbind fails at the check above.
    this.target = null;
  }
}
