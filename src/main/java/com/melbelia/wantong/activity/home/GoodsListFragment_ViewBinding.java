/*
 * Binds GoodsListFragment's recyclerView, refreshLayout and tipLayout fields to the views with
 * those ids in the given root view, requiring each view to exist with the expected type. unbind
 * sets the three fields to null and then drops the target, so a second call throws
 * IllegalStateException.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class GoodsListFragment_ViewBinding<T extends GoodsListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public GoodsListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup fails when its id is missing or the view is of another type, so any
        // later fields are not assigned.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.refreshLayout = null;
        target.tipLayout = null;

        // With target null, the check at the top of unbind rejects any further call.
        this.target = null;
    }
}
