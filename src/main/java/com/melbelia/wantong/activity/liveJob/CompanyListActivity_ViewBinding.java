/*
 * Binds the company list screen's recycler view, refresh layout and tip layout into the target
 * activity, each looked up by id and checked for type, and clears all three fields in unbind.
 * Calling unbind twice throws, because the first call nulls target.
 */
package com.melbelia.wantong.activity.liveJob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CompanyListActivity_ViewBinding<T extends CompanyListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CompanyListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of another type throws here, and the message names the field.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
        target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvList = null;
        target.swRefresh = null;
        target.tipLayout = null;

        this.target = null;
    }
}
