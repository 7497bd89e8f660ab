/*
 * Attaches VipPaymentActivity's package-private view fields to the inflated layout. It routes four
 * clickable ids to the single onViewClicked(View), which tells them apart by id. The balance and
 * Alipay rows are stored in fields and also get listeners. The WeChat row and the pay button only
 * get listeners. Every clickable view is kept here so unbind can detach it. unbind reverses each
 * step and can run only once.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class VipPaymentActivity_ViewBinding<T extends VipPaymentActivity> implements Unbinder {
    protected T target;

    private View llVipBalanceView;
    private View llVipAlipayView;
    private View llVipWechatView;
    private View btnVipPaymentView;

    @UiThread
    public VipPaymentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvBalanceText = Utils.findRequiredViewAsType(source, R.id.tv_balance_text, "field 'tvBalanceText'", TextView.class);
        target.tvVipBalance = Utils.findRequiredViewAsType(source, R.id.tv_vip_balance, "field 'tvVipBalance'", TextView.class);
        target.ivSelectVipBalance = Utils.findRequiredViewAsType(source, R.id.iv_select_vip_balance, "field 'ivSelectVipBalance'", ImageView.class);
        target.ivSelectVipAlipay = Utils.findRequiredViewAsType(source, R.id.iv_select_vip_alipay, "field 'ivSelectVipAlipay'", ImageView.class);
        target.ivSelectVipWechat = Utils.findRequiredViewAsType(source, R.id.iv_select_vip_wechat, "field 'ivSelectVipWechat'", ImageView.class);

        View view;
        // One lookup serves both the field and the click binding; the description string names
        // both, so an error for a missing id reports them.
        llVipBalanceView = view = Utils.findRequiredView(source, R.id.ll_vip_balance, "field 'llVipBalance' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout and fails, naming the field, if it
        // is not.
        target.llVipBalance = Utils.castView(view, R.id.ll_vip_balance, "field 'llVipBalance'", LinearLayout.class);
        // Passes the clicked view on so onViewClicked can switch on its id; performClick from
        // getBalanceDetail also arrives here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        llVipAlipayView = view = Utils.findRequiredView(source, R.id.ll_vip_alipay, "field 'llVipAlipay' and method 'onViewClicked'");
        target.llVipAlipay = Utils.castView(view, R.id.ll_vip_alipay, "field 'llVipAlipay'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);

        // The description names only the method, because the WeChat row has no matching field in
        // the activity.
        llVipWechatView = view = Utils.findRequiredView(source, R.id.ll_vip_wechat, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        btnVipPaymentView = view = Utils.findRequiredView(source, R.id.btn_vip_payment, "method 'onViewClicked'");
        // Debouncing drops a second tap that arrives before the first is handled, so a double tap
        // starts vipPay once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvMoney = null;
        target.tvBalanceText = null;
        target.tvVipBalance = null;
        target.ivSelectVipBalance = null;
        target.ivSelectVipAlipay = null;
        target.ivSelectVipWechat = null;
        target.llVipBalance = null;
        target.llVipAlipay = null;
        target.tipLayout = null;


        // Clearing each listener drops the anonymous class that holds target, so views that
        // outlive unbind no longer reference the activity.
        llVipBalanceView.setOnClickListener(null);
        llVipBalanceView = null;

        llVipAlipayView.setOnClickListener(null);
        llVipAlipayView = null;

        llVipWechatView.setOnClickListener(null);
        llVipWechatView = null;

        btnVipPaymentView.setOnClickListener(null);
        btnVipPaymentView = null;


        this.target = null;
    }
}
