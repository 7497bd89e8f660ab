/*
 * Binds GoodsListActivity's tabLayout, viewPager and tipLayout fields to the views with matching
 * ids in the given root; each lookup is required and typed. unbind sets all three fields to null
 * and throws IllegalStateException if the bindings were already cleared.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.library.widget.TipLayout;

public class GoodsListActivity_ViewBinding<T extends GoodsListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public GoodsListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails when its id is absent from source or the view found is not of the
        // requested class.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabLayout = null;
        target.viewPager = null;
        target.tipLayout = null;

        // Clearing target is what makes a repeated unbind fail the null check above.
        this.target = null;
    }
}
