/*
 * Binds MineCollectionActivity's views from its inflated layout and routes clicks on three of them
 * to the activity's single onClick method. The constructor looks up each required view by id and
 * assigns it straight to the target's package-visible fields. Utils.findRequiredView throws if the
 * layout lacks the id. The three clickable views are also kept here so unbind can detach their
 * listeners, and unbind then nulls every field and the target.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

public class MineCollectionActivity_ViewBinding<T extends MineCollectionActivity> implements Unbinder {
    protected T target;

    /**
     * These references exist only so unbind can remove the click listeners it set.
     */
    private View tvRightView;
    private View cbCheckView;
    private View tvDeleView;

    @UiThread
    public MineCollectionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on tv_right
        // toggles edit mode only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners forward to the same onClick, which tells the views apart by
                // id.
                target.onClick(p0);
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.cb_check, "field 'cbCheck' and method 'onClick'");
        target.cbCheck = Utils.castView(view, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        cbCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dele, "field 'tvDele' and method 'onClick'");
        target.tvDele = Utils.castView(view, R.id.tv_dele, "field 'tvDele'", TextView.class);
        tvDeleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvRight = null;
        target.listView = null;
        target.refreshLayout = null;
        target.cbCheck = null;
        target.tvDele = null;
        target.llBottom = null;
        target.tipLayout = null;

        // Listeners are removed so the views no longer hold references that reach the activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        cbCheckView.setOnClickListener(null);
        cbCheckView = null;
        tvDeleView.setOnClickListener(null);
        tvDeleView = null;

        this.target = null;
    }
}
