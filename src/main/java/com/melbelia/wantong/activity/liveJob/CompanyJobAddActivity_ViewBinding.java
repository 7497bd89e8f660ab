/*
 * Looks up the job-add screen's views in a given root view, stores them in the target activity's
 * fields, and routes clicks on the submit row to the activity's onViewClicked. unbind reverses all
 * of this. The constructor must run before the activity uses those fields. unbind may run only
 * once, since a second call finds target null and throws.
 */
package com.melbelia.wantong.activity.liveJob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class CompanyJobAddActivity_ViewBinding<T extends CompanyJobAddActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the submit row, because the activity holds
     * no field for this view.
     */
    private View submitApplyView;

    @UiThread
    public CompanyJobAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.recyleView = Utils.findRequiredViewAsType(source, R.id.recyle_view, "field 'recyleView'", RecyclerView.class);
        target.etprofessional = Utils.findRequiredViewAsType(source, R.id.et_professional, "field 'etprofessional'", EditText.class);
        target.etYears = Utils.findRequiredViewAsType(source, R.id.et_years, "field 'etYears'", EditText.class);
        target.spEducation = Utils.findRequiredViewAsType(source, R.id.sp_education, "field 'spEducation'", Spinner.class);
        target.spSalary = Utils.findRequiredViewAsType(source, R.id.sp_salary, "field 'spSalary'", Spinner.class);
        // Throws if the layout lacks this id; the string names the bound method in that error.
        submitApplyView = Utils.findRequiredView(source, R.id.rl_submitApply, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        submitApplyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyleView = null;
        target.etprofessional = null;
        target.etYears = null;
        target.spEducation = null;
        target.spSalary = null;

        submitApplyView.setOnClickListener(null);
        submitApplyView = null;

        this.target = null;
    }
}
