/*
 * Binds PriceStarDialog's six annotated view fields by id, and each lookup throws with the quoted
 * field name if a required view is absent. It also attaches debounced click listeners that call
 * close, clear and complete on the dialog. unbind reverses all of this and may run only once.
 */
package com.melbelia.wantong.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.RangeSeekBar;

public class PriceStarDialog_ViewBinding<T extends PriceStarDialog> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is kept so unbind can detach its listener.
     */
    private View view2131297112;
    private View view2131296429;
    private View view2131296433;

    @UiThread
    public PriceStarDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
        target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
        target.rv_price = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rv_price'", RecyclerView.class);
        target.rv_star = Utils.findRequiredViewAsType(source, R.id.rv_star, "field 'rv_star'", RecyclerView.class);
        target.rsb = Utils.findRequiredViewAsType(source, R.id.rsb, "field 'rsb'", RangeSeekBar.class);
        view = Utils.findRequiredView(source, R.id.img_close, "method 'close'");
        view2131297112 = view;
        // The debouncing listener drops a second click that arrives before the first one has been
        // released, so a quick double tap does not run the method twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_clear, "method 'clear'");
        view2131296429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clear();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complete, "method 'complete'");
        view2131296433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.complete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // this.target is set to null at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_price = null;
        target.tv_min = null;
        target.tv_max = null;
        target.rv_price = null;
        target.rv_star = null;
        target.rsb = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // dialog through their click handlers.
        view2131297112.setOnClickListener(null);
        view2131297112 = null;
        view2131296429.setOnClickListener(null);
        view2131296429 = null;
        view2131296433.setOnClickListener(null);
        view2131296433 = null;

        this.target = null;
    }
}
