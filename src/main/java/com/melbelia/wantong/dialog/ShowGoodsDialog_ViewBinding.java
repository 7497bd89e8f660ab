/*
 * Looks up each annotated view of a ShowGoodsDialog by id and stores it in the dialog's fields.
 * The close and buy views also get a debounced listener that forwards to the dialog's onClick.
 * unbind undoes all of this and may run only once.
 */
package com.melbelia.wantong.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class ShowGoodsDialog_ViewBinding<T extends ShowGoodsDialog> implements Unbinder {
    protected T target;

    /**
     * Keeps the tv_close view so unbind can remove its listener after the dialog's field has been
     * nulled.
     */
    private View view2131298438;

    /**
     * Keeps the tv_buy_now view for the same reason.
     */
    private View view2131298412;

    @UiThread
    public ShowGoodsDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, so the layout and the
        // annotated fields must stay in step.
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        view2131298438 = view;
        // DebouncingOnClickListener drops repeat clicks until the main thread re-enables it, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvPriceNow = Utils.findRequiredViewAsType(source, R.id.tv_price_now, "field 'tvPriceNow'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onClick'");
        target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
        view2131298412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the last step sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvClose = null;
        target.imgGoods = null;
        target.tvGoodsName = null;
        target.tvPriceNow = null;
        target.tvPrice = null;
        target.tvSale = null;
        target.tvBuyNow = null;

        view2131298438.setOnClickListener(null);
        view2131298438 = null;
        view2131298412.setOnClickListener(null);
        view2131298412 = null;

        this.target = null;
    }
}
