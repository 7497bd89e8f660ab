/*
 * ButterKnife binder that finds the checkbox, the pay button and the link in the activity's view
 * tree. It gives the two clickable views debouncing listeners that filter rapid repeat clicks and
 * send each click to the activity's handlers. unbind undoes all of this. The two private view
 * fields keep the clicked views only so that unbind can detach their listeners.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class VipEquities2wActivity_ViewBinding<T extends VipEquities2wActivity> implements Unbinder {
    protected T target;

    private View view2131298925;

    private View view2131298923;

    @UiThread
    public VipEquities2wActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // broken layout fails at bind time.
        target.vipEquities2wCb = Utils.findRequiredViewAsType(source, R.id.vip_equities2w_cb, "field 'vipEquities2wCb'",
                CheckBox.class);
        view = Utils.findRequiredView(source, R.id.vip_equities2w_btn, "method 'onViewClicked' and method 'onViewClicked'");
        view2131298923 = view;
        // The pay button runs both handlers, first the empty no-arg one and then the View
        // overload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vip_equities2w_url, "method 'onViewClicked'");
        view2131298925 = view;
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
        // A second call to unbind throws instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vipEquities2wCb = null;

        view2131298923.setOnClickListener(null);
        view2131298923 = null;
        view2131298925.setOnClickListener(null);
        view2131298925 = null;

        this.target = null;
    }
}
