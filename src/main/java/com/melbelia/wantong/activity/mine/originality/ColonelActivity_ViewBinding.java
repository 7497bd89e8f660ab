/*
 * Connects a ColonelActivity to its layout. The constructor looks up each field's view in source
 * by id and assigns it, and it routes clicks on tv_boy, tv_girl and tv_confirm to onViewClicked
 * through debouncing listeners. unbind clears the fields, removes those listeners and drops the
 * target, so it may run only once. A second call throws IllegalStateException.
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

public class ColonelActivity_ViewBinding<T extends ColonelActivity> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * Click views kept so unbind can remove their listeners.
     */
    private View view2131298406;
    private View view2131298533;
    private View view2131298452;
    @UiThread
    public ColonelActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given type, and it names the field in the message.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view2131298406 = Utils.findRequiredView(source, R.id.tv_boy, "field 'tvBoy' and method 'onViewClicked'");
        target.tvBoy = Utils.castView(view2131298406, R.id.tv_boy, "field 'tvBoy'", TextView.class);
        // DebouncingOnClickListener ignores a click that follows another one too quickly, which
        // keeps a double tap on confirm from submitting twice.
        view2131298406.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131298533 = Utils.findRequiredView(source, R.id.tv_girl, "field 'tvGirl' and method 'onViewClicked'");
        target.tvGirl = Utils.castView(view2131298533, R.id.tv_girl, "field 'tvGirl'", TextView.class);
        view2131298533.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
        target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
        target.etHome = Utils.findRequiredViewAsType(source, R.id.et_home, "field 'etHome'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        // tv_confirm is bound only for its click, with no field on the target.
        view2131298452 = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view2131298452.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etName = null;
        target.tvBoy = null;
        target.tvGirl = null;
        target.etPhone = null;
        target.etAge = null;
        target.etJob = null;
        target.etHome = null;
        target.etAddress = null;

        // Listeners are cleared before the references are dropped, so the views no longer call
        // into the target.
        view2131298406.setOnClickListener(null);
        view2131298406 = null;
        view2131298533.setOnClickListener(null);
        view2131298533 = null;
        view2131298452.setOnClickListener(null);
        view2131298452 = null;

        this.target = null;
    }
}
