/*
 * Connects PaymentActivity's view fields to views found in the inflated layout, and routes clicks
 * on the balance, Alipay and WeChat rows and the pay button into its onClick(View). The
 * constructor fills every field and keeps each clickable view in its own field so that unbind can
 * later detach the listener. unbind clears all of this, so the views and the activity no longer
 * reference each other. It may be called only once per binding.
 */
package com.melbelia.wantong.activity.cart;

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
import com.library.widget.TipLayout;

public class PaymentActivity_ViewBinding<T extends PaymentActivity> implements Unbinder {
    /**
     * Activity whose fields are filled; it is null after unbind, which is how a second unbind is
     * detected.
     */
    protected T target;

    private View balanceView;
    private View alipayView;
    private View wechatView;
    private View paymentView;

    @UiThread
    public PaymentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when the id is missing or the
        // view has another type, so layout mismatches show up at bind time.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvBalanceText = Utils.findRequiredViewAsType(source, R.id.tv_balance_text, "field 'tvBalanceText'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.ivSelectBalance = Utils.findRequiredViewAsType(source, R.id.iv_select_balance, "field 'ivSelectBalance'", ImageView.class);
        View view;
        // Clickable rows are found once as plain views, cast for the activity's field, and also
        // kept in a field here so that their listeners can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onClick'");
        target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
        balanceView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before forwarding the view to the
        // shared onClick, which switches on the view's id.
        balanceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivSelectAlipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'ivSelectAlipay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
        target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        alipayView = view;
        alipayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivSelectWechat = Utils.findRequiredViewAsType(source, R.id.iv_select_wechat, "field 'ivSelectWechat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        wechatView = view;
        wechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pay button is the fourth clickable view; the activity also checks FastClickUtil, so
        // two repeat guards stand in front of paying.
        view = Utils.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onClick'");
        target.btnPayment = Utils.castView(view, R.id.btn_payment, "field 'btnPayment'", Button.class);
        paymentView = view;
        paymentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        // ivBack gets no click binding here; PaymentActivity sets its listener itself in
        // initListener.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPrice = null;
        target.tvBalanceText = null;
        target.tvBalance = null;
        target.ivSelectBalance = null;
        target.llBalance = null;
        target.ivSelectAlipay = null;
        target.llAlipay = null;
        target.ivSelectWechat = null;
        target.llWechat = null;
        target.btnPayment = null;
        target.tipLayout = null;
        target.ivBack = null;

        // Listeners are removed as the held views are released, since each anonymous listener
        // holds the target activity.
        balanceView.setOnClickListener(null);
        balanceView = null;
        alipayView.setOnClickListener(null);
        alipayView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        paymentView.setOnClickListener(null);
        paymentView = null;

        this.target = null;
    }
}
