/*
 * Binds NewActivationShopActivity's grid and right-hand title text to their layout views and
 * routes clicks on that text to onViewClicked through a debouncing listener. The text view is also
 * kept in a field here so unbind can detach the listener; unbind then nulls the activity's fields
 * and throws if the bindings were already cleared, so it may run only once.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class NewActivationShopActivity_ViewBinding<T extends NewActivationShopActivity> implements Unbinder {
    protected T target;

    private View view2131298711;

    @UiThread
    public NewActivationShopActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        View view;
        // A single lookup serves both the tvRight field and the click handler, which is why the
        // error message names both.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131298711 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvList = null;
        target.tvRight = null;

        view2131298711.setOnClickListener(null);
        view2131298711 = null;

        this.target = null;
    }
}
