/*
 * Connects TwoWithdrawActivity to its layout: it fills the available-amount label and the two
 * input fields from the source view and forwards clicks on tv_confirm to onViewClicked, passing
 * the clicked view along. unbind nulls the three fields, removes the listener and clears target,
 * so a second call throws.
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

public class TwoWithdrawActivity_ViewBinding<T extends TwoWithdrawActivity> implements Unbinder {
    protected T target;

    /**
     * Holds tv_confirm only so unbind can detach its listener; the activity keeps no field for it.
     */
    private View view2131298452;

    @UiThread
    public TwoWithdrawActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
        // Because tv_confirm is click-only, it is looked up without a cast, and the clicked view
        // p0 is passed through so onViewClicked can check its id.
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
        // This guard makes a repeated unbind fail at once rather than write nulls into a released
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAvailable = null;
        target.etNumber = null;
        target.et_pass = null;

        view2131298452.setOnClickListener(null);
        view2131298452 = null;

        this.target = null;
    }
}
