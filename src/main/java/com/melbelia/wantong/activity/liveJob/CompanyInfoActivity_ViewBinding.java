/*
 * Connects CompanyInfoActivity's fields to the views under a given layout root and routes clicks
 * on five views to its onViewClicked. The constructor looks up each view by id, assigns the six
 * annotated fields and keeps the clickable views. This lets unbind later clear the fields, detach
 * every listener and drop the target. Unbind may run only once.
 */
package com.melbelia.wantong.activity.liveJob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class CompanyInfoActivity_ViewBinding<T extends CompanyInfoActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as released.
     */
    protected T target;

    /**
     * The five clickable views, kept only so unbind can remove their listeners.
     */
    private View view2131822200;
    private View view2131822204;
    private View view2131822211;
    private View view2131820837;
    private View view2131822206;

    @UiThread
    public CompanyInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with a message built from the description string, if the layout
        // lacks the id, so a layout change is caught at bind time.
        view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
        target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
        view2131822200 = view;
        // The debouncing listener drops rapid repeat clicks before forwarding the click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are bound but not clickable are looked up and cast in one step.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        target.etEmial = Utils.findRequiredViewAsType(source, R.id.et_emial, "field 'etEmial'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_name_add, "method 'onViewClicked'");
        view2131822204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting_add, "method 'onViewClicked'");
        view2131822211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_submitApply, "method 'onViewClicked'");
        view2131820837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_rule, "method 'onViewClicked'");
        view2131822206 = view;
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
        // A second unbind call throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvChange = null;
        target.tvName = null;
        target.tvSetting = null;
        target.etEmial = null;
        target.etPhone = null;
        target.checkBox = null;

        // Listeners are removed before the references are dropped so the views no longer hold the
        // activity through their click handlers.
        view2131822200.setOnClickListener(null);
        view2131822200 = null;
        view2131822204.setOnClickListener(null);
        view2131822204 = null;
        view2131822211.setOnClickListener(null);
        view2131822211 = null;
        view2131820837.setOnClickListener(null);
        view2131820837 = null;
        view2131822206.setOnClickListener(null);
        view2131822206 = null;

        this.target = null;
    }
}
