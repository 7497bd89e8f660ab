/*
 * Wires four views of OpenShopActivity's layout to its onViewClicked handler, each through its own
 * debouncing listener, and binds no fields on the activity itself. Each view found is also kept in
 * a field of this class so unbind can detach exactly the listeners set here. unbind clears the
 * four listeners and references and then the target; calling it again throws
 * IllegalStateException.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class OpenShopActivity_ViewBinding<T extends OpenShopActivity> implements Unbinder {
    protected T target;

    private View view2131298429;
    private View view2131298395;
    private View view2131297228;
    private View view2131298767;

    @UiThread
    public OpenShopActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One local variable is reused for all four lookups, and each result is copied into its
        // own field before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_change_logo, "method 'onViewClicked'");
        view2131298429 = view;
        // The anonymous listeners capture the final target, so they keep the activity reachable
        // until unbind removes them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_area, "method 'onViewClicked'");
        view2131298395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_img, "method 'onViewClicked'");
        view2131297228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view2131298767 = view;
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

        view2131298429.setOnClickListener(null);
        view2131298429 = null;
        view2131298395.setOnClickListener(null);
        view2131298395 = null;
        view2131297228.setOnClickListener(null);
        view2131297228 = null;
        view2131298767.setOnClickListener(null);
        view2131298767 = null;

        this.target = null;
    }
}
