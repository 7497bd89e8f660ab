/*
 * Connects LiveFragmentFollow's recyclerView, refreshLayout and tipLayout fields to views in a
 * given root view, and clears them on unbind. The refresh layout is found by the id ref_layout
 * rather than refreshLayout, so the fragment's layout must use that id.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class LiveFragmentFollow_ViewBinding<T extends LiveFragmentFollow> implements Unbinder {
    protected T target;

    @UiThread
    public LiveFragmentFollow_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so a mismatched
        // layout fails as soon as the fragment is bound.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'refreshLayout'", RefreshLayout.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.tipLayout = null;
    }
}
