/*
 * ButterKnife binder for the green channel page. It finds each annotated view by id, casts it to
 * the field's type and stores it on the activity. It then hooks the upgrade button to the
 * activity's no-arg click handler through a debouncing listener that filters rapid repeat clicks.
 * unbind reverses this: it nulls each field, detaches the button listener and clears target, and
 * it may be called only once.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class VipGreenChannelActivity_ViewBinding<T extends VipGreenChannelActivity> implements Unbinder {
    protected T target;

    private View view2131298933;

    @UiThread
    public VipGreenChannelActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout without any of these ids fails at bind time.
        target.tv_UseMoney = Utils.findRequiredViewAsType(source, R.id.vip_green_channel_use_money, "field 'tv_UseMoney'",
                TextView.class);
        target.tv_Allmoney = Utils.findRequiredViewAsType(source, R.id.vip_green_channel_allmoney, "field 'tv_Allmoney'",
                TextView.class);
        target.tv_TMoney = Utils.findRequiredViewAsType(source, R.id.vip_green_channel_tdistance_money, "field 'tv_TMoney'",
                TextView.class);
        target.tv_YMoney = Utils.findRequiredViewAsType(source, R.id.vip_green_channel_ydistance_money, "field 'tv_YMoney'",
                TextView.class);
        target.lt_Layout = Utils.findRequiredViewAsType(source, R.id.vip_green_channel_layout, "field 'lt_Layout'",
                LinearLayout.class);
        target.lt_Layouty = Utils.findRequiredViewAsType(source, R.id.vip_green_channel_layouty, "field 'lt_Layouty'",
                LinearLayout.class);
        target.ed_VipMoney= Utils.findRequiredViewAsType(source, R.id.vip_green_channel_money, "field 'ed_VipMoney'",
                EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Plain findRequiredView is enough here because v_line is declared as a View.
        target.v_line = Utils.findRequiredView(source, R.id.vip_green_channel_line , "field 'v_line'");
        target.laout_all= Utils.findRequiredViewAsType(source, R.id.vip_green_channel_layoutall, "field 'laout_all'", LinearLayout.class);
        // The button is found once and then cast for btn_Upgrade. That same view gets the click
        // listener and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.vip_green_channel_btn, "field 'btn_Upgrade' and method 'onViewClicked'");
        target.btn_Upgrade = Utils.castView(view, R.id.vip_green_channel_btn, "field 'btn_Upgrade'",
                Button.class);
        view2131298933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               // The activity's onViewClicked takes no View, so none is passed.
               target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is nulled here. A view field added in one place must
        // also be added in the other.
        target.tv_UseMoney = null;
        target.tv_Allmoney = null;
        target.tv_TMoney = null;
        target.tv_YMoney = null;
        target.lt_Layout = null;
        target.lt_Layouty = null;
        target.ed_VipMoney=null;
        target.tvTitle=null;
        target.v_line = null;
        target.laout_all=null;
        target.btn_Upgrade = null;

        view2131298933.setOnClickListener(null);
        view2131298933 = null;

        this.target = null;
    }
}
