/*
 * Binds CompanyVideoActivity's view fields and its onViewClicked handler to the given layout, and
 * releases them in unbind. The constructor fills seven fields from source and attaches a
 * debouncing click listener to four views, all routed to onViewClicked, which switches on the view
 * id. The four clicked views are kept so unbind can remove their listeners after clearing the
 * target's fields. unbind then nulls target, so a second call throws.
 */
package com.melbelia.wantong.activity.liveJob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CompanyVideoActivity_ViewBinding<T extends CompanyVideoActivity> implements Unbinder {
    protected T target;

    private View view2131298376;
    private View view2131298719;
    private View view2131298568;
    private View view2131298664;

    @UiThread
    public CompanyVideoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeMenuRecyclerView.class);
        target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view2131298376 = view;
        // Debouncing drops taps that arrive while an earlier click is still being dispatched, so a
        // quick double tap does not start two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
        target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        view2131298719 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_interview and tv_play have click bindings but no fields, so these stored handles are
        // the only references kept to them.
        view = Utils.findRequiredView(source, R.id.tv_interview, "method 'onViewClicked'");
        view2131298568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_play, "method 'onViewClicked'");
        view2131298664 = view;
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
        // Thrown on a repeated unbind, because the final step sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvLocation = null;
        target.rvList = null;
        target.swRefresh = null;
        target.tipLayout = null;
        target.emptyLayout = null;
        target.tvAddress = null;
        target.tvScreen = null;

        // Each listener is removed and its handle nulled, so after unbind the binding holds no
        // views and the views hold no path back to the activity.
        view2131298376.setOnClickListener(null);
        view2131298376 = null;
        view2131298719.setOnClickListener(null);
        view2131298719 = null;
        view2131298568.setOnClickListener(null);
        view2131298568 = null;
        view2131298664.setOnClickListener(null);
        view2131298664 = null;

        this.target = null;
    }
}
