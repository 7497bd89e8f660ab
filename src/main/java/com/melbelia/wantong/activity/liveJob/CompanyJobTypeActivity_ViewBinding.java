/*
 * Binds the job-type screen's two lists into the target activity's lvLeft and lvRight fields, and
 * nulls them in unbind, which throws if called a second time.
 */
package com.melbelia.wantong.activity.liveJob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class CompanyJobTypeActivity_ViewBinding<T extends CompanyJobTypeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CompanyJobTypeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or that view is not a ListView.
        target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
        target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvLeft = null;
        target.lvRight = null;

        this.target = null;
    }
}
