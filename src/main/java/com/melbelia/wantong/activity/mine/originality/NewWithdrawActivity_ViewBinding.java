/*
 * Binds NewWithdrawActivity's three text views and its amount field by id, and sends clicks on the
 * confirm view to onViewClicked through a debouncing listener. The confirm view is not an activity
 * field, so its reference is kept here only so unbind can remove the listener. unbind nulls every
 * bound field and the target, and a second call throws IllegalStateException.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class NewWithdrawActivity_ViewBinding<T extends NewWithdrawActivity> implements Unbinder {
    protected T target;

    private View view2131298452;

    @UiThread
    public NewWithdrawActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
        target.tvShopIncome = Utils.findRequiredViewAsType(source, R.id.tv_shop_income, "field 'tvShopIncome'", TextView.class);
        target.tvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'tvAlready'", TextView.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        View view;
        // Looked up as a plain View with no cast, because the activity only needs it as a click
        // source.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view2131298452 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAvailable = null;
        target.tvShopIncome = null;
        target.tvAlready = null;
        target.etNumber = null;

        // Detaching the listener drops the anonymous class's hold on the activity before the
        // target reference itself is cleared.
        view2131298452.setOnClickListener(null);
        view2131298452 = null;

        this.target = null;
    }
}
