/*
 * Binds GoodsDetailCommentFragment's listView, tipLayout and refreshLayout fields to the views
 * with those ids in the given root view. unbind clears all three fields and may run only once.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class GoodsDetailCommentFragment_ViewBinding<T extends GoodsDetailCommentFragment> implements Unbinder {
    protected T target;

    @UiThread
    public GoodsDetailCommentFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: Utils.findRequiredViewAsType fails when the id is missing from
        // source or the view is not of the requested type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.tipLayout = null;
        target.refreshLayout = null;

        // Clearing target marks the bindings as released, which is the state the check above
        // tests.
        this.target = null;
    }
}
