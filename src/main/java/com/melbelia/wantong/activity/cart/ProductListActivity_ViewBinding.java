/*
 * Fills ProductListActivity's list, refresh layout and tip layout fields from the inflated layout
 * and sends iv_back clicks to its no-argument onClick. unbind clears those fields, detaches that
 * listener and throws if called twice.
 */
package com.melbelia.wantong.activity.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class ProductListActivity_ViewBinding<T extends ProductListActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    @UiThread
    public ProductListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        View view;
        // iv_back is looked up only for its click; the activity has no field for it, so only the
        // listener's view is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the activity's onClick takes no
                // argument.
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.refreshLayout = null;
        target.tipLayout = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        this.target = null;
    }
}
