/*
 * Finds the fragment's views in its root by id, stores them in the fragment's fields, and sends
 * clicks on the location text and the scan icon to target.onClick. unbind undoes this: it clears
 * the fields and removes both listeners, and a second call fails.
 */
package com.melbelia.wantong.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.library.widget.TipLayout;

public class ShopFragment_ViewBinding<T extends ShopFragment> implements Unbinder {
    /**
     * Non-null from the constructor until unbind; null marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener; the same applies to ivRightView.
     */
    private View tvLocationView;

    private View ivRightView;

    @UiThread
    public ShopFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        tvLocationView = view;
        // The debouncing listener drops rapid repeat taps before forwarding the click to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLocation = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rlTitle = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tipLayout = null;

        // Removing the listeners stops the views from keeping a reference to the fragment.
        tvLocationView.setOnClickListener(null);
        tvLocationView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;

    }
}
