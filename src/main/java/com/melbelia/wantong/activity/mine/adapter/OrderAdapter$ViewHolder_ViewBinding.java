/*
 * Binds the twenty views of an OrderAdapter.ViewHolder row. The constructor finds each view by id
 * in the source view, checks it against the expected widget class, and stores it in the matching
 * holder field, so OrderAdapter can read the views without further lookups. unbind reverses this
 * by nulling every field and dropping the target, and it may run only once. The description string
 * passed to each lookup names the field and appears in the error raised when a required view is
 * missing or has another type.
 */
package com.melbelia.wantong.activity.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class OrderAdapter$ViewHolder_ViewBinding<T extends OrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // This RecyclerView is the nested horizontal picture strip that OrderAdapter shows when an
    // order has more than one picture.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    // llGoods is the single-goods block, with picture and name, that is shown instead of the strip
    // when an order has one picture.
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The ten buttons from here down share one click listener in OrderAdapter, which tells them
    // apart by these same ids.
    target.btnCustomerService = Utils.findRequiredViewAsType(source, R.id.btn_customer_service, "field 'btnCustomerService'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.btnPayment = Utils.findRequiredViewAsType(source, R.id.btn_payment, "field 'btnPayment'", Button.class);
    target.btnRemind = Utils.findRequiredViewAsType(source, R.id.btn_remind, "field 'btnRemind'", Button.class);
    target.btnLogistics = Utils.findRequiredViewAsType(source, R.id.btn_logistics, "field 'btnLogistics'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btnComment'", Button.class);
    target.btnAftermarket = Utils.findRequiredViewAsType(source, R.id.btn_aftermarket, "field 'btnAftermarket'", Button.class);
    target.btn_after_service = Utils.findRequiredViewAsType(source, R.id.btn_after_service, "field 'btn_after_service'", Button.class);
    target.tv_pay_text = Utils.findRequiredViewAsType(source, R.id.tv_pay_text, "field 'tv_pay_text'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing happens once only: a repeated call finds target null and throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderNumber = null;
    target.tvStatus = null;
    target.recyclerView = null;
    target.ivPicture = null;
    target.tvGoodsName = null;
    target.llGoods = null;
    target.tvGoodsNum = null;
    target.tvPrice = null;
    target.btnCustomerService = null;
    target.btnCancel = null;
    target.btnDelete = null;
    target.btnPayment = null;
    target.btnRemind = null;
    target.btnLogistics = null;
    target.btnConfirm = null;
    target.btnComment = null;
    target.btnAftermarket = null;
    target.btn_after_service = null;
    target.tv_pay_text = null;
    target.tv_msg = null;

    // Dropping the target reference lets the holder be collected and marks this binding as spent.
    this.target = null;
  }
}
