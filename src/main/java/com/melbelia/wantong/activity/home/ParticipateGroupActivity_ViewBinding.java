/*
 * Connects a ParticipateGroupActivity to the views of its inflated layout. The constructor looks
 * up each view by resource id under the source view and stores it in the target's fields. For the
 * group-rule image, the join button and the right image it also installs click listeners that
 * forward to the target's onClick. unbind reverses all of this, and the binding cannot be used
 * again afterwards.
 */
package com.melbelia.wantong.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.TimeWrapDayView;
import com.google.android.flexbox.FlexboxLayout;
import com.library.widget.TipLayout;

public class ParticipateGroupActivity_ViewBinding<T extends ParticipateGroupActivity> implements Unbinder {
    /**
     * Set only between construction and unbind; unbind nulls it, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * The three clickable views are also kept here, apart from the target's fields, so unbind can
     * still detach their listeners after nulling those fields.
     */
    private View view2131297221;

    private View view2131296447;

    private View view2131297276;

    @UiThread
    public ParticipateGroupActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has the
        // wrong class; the quoted text names the field in that error message.
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.llJoinSuccessPicture = Utils.findRequiredViewAsType(source, R.id.ll_join_success_picture, "field 'llJoinSuccessPicture'", LinearLayout.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        target.timeWrap = Utils.findRequiredViewAsType(source, R.id.time_wrap, "field 'timeWrap'", TimeWrapDayView.class);
        // A clickable view is looked up once as a plain View and then cast for the field, so the
        // stored field and the listener are on the same instance.
        view = Utils.findRequiredView(source, R.id.iv_group_rule, "field 'ivGroupRule' and method 'onClick'");
        target.ivGroupRule = Utils.castView(view, R.id.iv_group_rule, "field 'ivGroupRule'", ImageView.class);
        view2131297221 = view;
        // DebouncingOnClickListener ignores clicks that come in rapid succession, so a quick
        // double tap reaches onClick once; all three views share that one method, which must tell
        // them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onClick'");
        target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", Button.class);
        view2131296447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view2131297276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvLackNum = Utils.findRequiredViewAsType(source, R.id.tv_lack_num, "field 'tvLackNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to views of a layout that is going
        // away.
        target.ivPicture = null;
        target.llJoinSuccessPicture = null;
        target.tvGoodsName = null;
        target.tvPrice = null;
        target.tvPeopleNum = null;
        target.tvSales = null;
        target.timeWrap = null;
        target.ivGroupRule = null;
        target.flexboxLayout = null;
        target.btnJoin = null;
        target.tipLayout = null;
        target.ivRight = null;
        target.tvLackNum = null;

        // Listeners are removed as well, since each anonymous listener holds the target and would
        // otherwise keep the activity reachable from its views.
        view2131297221.setOnClickListener(null);
        view2131297221 = null;
        view2131296447.setOnClickListener(null);
        view2131296447 = null;
        view2131297276.setOnClickListener(null);
        view2131297276 = null;

        this.target = null;
    }
}
