/*
 * Connects VipGrennPaymentActivity's package-private view fields and its pay button to the
 * inflated layout, and undoes this on unbind. The constructor looks up each id in source and
 * writes the view straight into the target. The pay view's listener forwards to onViewClicked.
 * unbind can run once; after that the target holds no views.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class VipGrennPaymentActivity_ViewBinding<T extends VipGrennPaymentActivity> implements Unbinder {
    protected T target;

    private View payView;

    @UiThread
    public VipGrennPaymentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field if the id is missing
        // or the view has another type.
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.vip_green_channel_user, "field 'tvUser'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.vip_green_channel_allMoney, "field 'tvAllMoney'", TextView.class);
        target.tvVipMoney = Utils.findRequiredViewAsType(source, R.id.vip_green_channelvipMoney, "field 'tvVipMoney'", TextView.class);
        target.tvPaymoney = Utils.findRequiredViewAsType(source, R.id.vip_green_channel_paymoney, "field 'tvPaymoney'", TextView.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.vip_green_channel_text, "field 'tv_text'", TextView.class);

        View view;
        payView = view = Utils.findRequiredView(source, R.id.vip_green_channel_pay, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap opens the payment screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears the target reference at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvUser = null;
        target.tvAllMoney = null;
        target.tvVipMoney = null;
        target.tvPaymoney = null;
        target.tv_text = null;


        payView.setOnClickListener(null);
        payView = null;


        this.target = null;
    }
}
