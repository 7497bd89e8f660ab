/*
 * Connects a CompanySettingActivity's view fields and click handling to a view hierarchy, and
 * later undoes that. The constructor looks up each view in source, assigns the typed ones to the
 * target's fields, and sends clicks on five views to the target's onClick. unbind clears the
 * fields, removes those five listeners and drops the target. Construction must come first, and
 * unbind can run only once.
 */
package com.melbelia.wantong.activity.liveJob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class CompanySettingActivity_ViewBinding<T extends CompanySettingActivity> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is kept here so unbind can remove its listener; views bound only as
     * fields need no such handle.
     */
    private View view2131297239;
    private View view2131298034;
    private View view2131298683;
    private View view2131298711;
    private View view2131298045;

    @UiThread
    public CompanySettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo' and method 'onClick'");
        target.mIvLogo = Utils.castView(view, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        view2131297239 = view;
        // The debouncing listener ignores clicks that arrive while an earlier click is still being
        // dispatched. All five clickable views share target.onClick, which must tell them apart by
        // the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_area, "field 'rlSelectArea' and method 'onClick'");
        target.rlSelectArea = Utils.castView(view, R.id.rl_select_area, "field 'rlSelectArea'", RelativeLayout.class);
        view2131298034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'etDetailAddress'", EditText.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.etShortName = Utils.findRequiredViewAsType(source, R.id.et_short_name, "field 'etShortName'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_professional, "field 'tvProfessional' and method 'onClick'");
        target.tvProfessional = Utils.castView(view, R.id.tv_professional, "field 'tvProfessional'", TextView.class);
        view2131298683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.spScale = Utils.findRequiredViewAsType(source, R.id.sp_scale, "field 'spScale'", Spinner.class);
        target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131298711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view has a click binding but no field on the target, so its stored handle is the
        // only reference used later to detach the listener.
        view = Utils.findRequiredView(source, R.id.rl_submitApply, "method 'onClick'");
        view2131298045 = view;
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
        // A repeated unbind lands here, because the last step below sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvLogo = null;
        target.rlSelectArea = null;
        target.etDetailAddress = null;
        target.tvArea = null;
        target.etShortName = null;
        target.etName = null;
        target.tvProfessional = null;
        target.spScale = null;
        target.etInfo = null;
        target.tvRight = null;

        // Listeners are removed before the handles are nulled, so the views stop holding listeners
        // that reach the target activity.
        view2131297239.setOnClickListener(null);
        view2131297239 = null;
        view2131298034.setOnClickListener(null);
        view2131298034 = null;
        view2131298683.setOnClickListener(null);
        view2131298683 = null;
        view2131298711.setOnClickListener(null);
        view2131298711 = null;
        view2131298045.setOnClickListener(null);
        view2131298045 = null;

        this.target = null;
    }
}
