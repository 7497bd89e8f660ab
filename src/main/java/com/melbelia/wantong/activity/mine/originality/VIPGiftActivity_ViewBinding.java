/*
 * Connects VIPGiftActivity to its layout. It binds the goods RecyclerView, the right-hand TextView
 * and the green-channel ImageView, and attaches a DebouncingOnClickListener to eleven views, each
 * forwarding the clicked view to the single onViewClicked, which tells them apart by id. The
 * constructor must run on the UI thread before the activity touches these fields. unbind nulls the
 * three fields, removes every listener it set and clears target, after which a second call throws
 * IllegalStateException.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class VIPGiftActivity_ViewBinding<T extends VIPGiftActivity> implements Unbinder {
    protected T target;

    /**
     * There is one reference for each clickable view, set once in the constructor and kept only so
     * unbind can detach that view's listener.
     */
    private View view2131298711;
    private View view2131298930;
    private View view2131298948;
    private View view2131298922;
    private View view2131298947;
    private View view2131298918;
    private View view2131298949;
    private View view2131298926;
    private View view2131297339;
    private View view2131297338;
    private View view2131297340;

    @UiThread
    public VIPGiftActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // rvList gets no click handler, so it is only cast and assigned, with no stored reference
        // here.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.vippay_rv_list, "field 'rvList'", RecyclerView.class);
        // tv_right is both a field and a click source. It is looked up once, cast to TextView for
        // the field, then stored and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131298711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The green-channel view follows the same pattern but is cast to ImageView. onResume later
        // changes its visibility through this field.
        view = Utils.findRequiredView(source, R.id.vip_green_channel, "field 'iv_Green_channel' and method 'onViewClicked'");
        target.iv_Green_channel = Utils.castView(view, R.id.vip_green_channel, "field 'iv_Green_channel'", ImageView.class);
        view2131298930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, all eight remaining views are click-only. They are looked up without a
        // cast, stored, and given a listener, and the activity holds no field for them.
        view = Utils.findRequiredView(source, R.id.vip_upgrade2w, "method 'onViewClicked'");
        view2131298948 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vip_equities2w, "method 'onViewClicked'");
        view2131298922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vip_upgrade19, "method 'onViewClicked'");
        view2131298947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vip_equities19, "method 'onViewClicked'");
        view2131298918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vip_upgrade39, "method 'onViewClicked'");
        view2131298949 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vip_equities39, "method 'onViewClicked'");
        view2131298926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three layout rows are bound like the buttons. onViewClicked routes each row to the
        // same case as its matching vip_equities button.
        view = Utils.findRequiredView(source, R.id.layout_vip_upgrade2w, "method 'onViewClicked'");
        view2131297339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_vip_upgrade19, "method 'onViewClicked'");
        view2131297338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_vip_upgrade39, "method 'onViewClicked'");
        view2131297340 = view;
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
        // A binding can be released only once; the null check turns a second call into an
        // immediate exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvList = null;
        target.tvRight = null;
        target.iv_Green_channel = null;

        // Every listener is cleared before its reference is dropped, so none of the eleven views
        // keeps a path back to the activity. The order among them does not matter.
        view2131298711.setOnClickListener(null);
        view2131298711 = null;
        view2131298930.setOnClickListener(null);
        view2131298930 = null;
        view2131298948.setOnClickListener(null);
        view2131298948 = null;
        view2131298922.setOnClickListener(null);
        view2131298922 = null;
        view2131298947.setOnClickListener(null);
        view2131298947 = null;
        view2131298918.setOnClickListener(null);
        view2131298918 = null;
        view2131298949.setOnClickListener(null);
        view2131298949 = null;
        view2131298926.setOnClickListener(null);
        view2131298926 = null;
        view2131297339.setOnClickListener(null);
        view2131297339 = null;
        view2131297338.setOnClickListener(null);
        view2131297338 = null;
        view2131297340.setOnClickListener(null);
        view2131297340 = null;

        // Clearing target last marks the binding as spent for the guard at the top of unbind.
        this.target = null;
    }
}
