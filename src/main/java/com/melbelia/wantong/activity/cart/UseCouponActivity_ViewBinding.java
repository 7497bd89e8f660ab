/*
 * Connects the activity's layout to its fields and the confirm button to its onClick handler, and
 * later undoes both. The constructor looks up each required view by id and casts it to the field's
 * type, failing when a view is absent or of another type. unbind clears the fields and the button
 * listener, and a second call throws.
 */
package com.melbelia.wantong.activity.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class UseCouponActivity_ViewBinding<T extends UseCouponActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the confirm button so unbind can remove the click listener set on it.
     */
    private View view2131296434;

    @UiThread
    public UseCouponActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        this.view2131296434 = view;
        // The debouncing listener drops rapid repeat clicks, so one tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnConfirm = null;
        target.listView = null;
        target.refreshLayout = null;
        target.tipLayout = null;

        // Removing the listener stops the button from holding a reference back to the activity.
        this.view2131296434.setOnClickListener(null);
        this.view2131296434 = null;

        this.target = null;
    }
}
