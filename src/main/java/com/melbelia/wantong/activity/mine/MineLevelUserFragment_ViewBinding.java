/*
 * Binds MineLevelUserFragment's six views by id straight into its package-visible fields, and
 * unbind clears them. Each lookup throws if the layout lacks the id or the view has another type.
 * No click listeners are set, so unbind only nulls the fields and the target.
 */
package com.melbelia.wantong.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.widgets.RCProgressBar;

public class MineLevelUserFragment_ViewBinding<T extends MineLevelUserFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MineLevelUserFragment_ViewBinding(T target, View source) {
        this.target = target;

        
        // Fields are assigned directly rather than returned, so the fragment's fields must stay
        // non-private and keep these exact names.
        target.rcProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'rcProgressBar'", RCProgressBar.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mRlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progressBar, "field 'mRlProgressBar'", RelativeLayout.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
        target.llWay = Utils.findRequiredViewAsType(source, R.id.ll_way, "field 'llWay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws IllegalStateException because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        
        // The fields are cleared so the fragment holds no views after its layout is gone; any
        // later access to them fails with a NullPointerException.
        target.rcProgressBar = null;
        target.mTvNum = null;
        target.mRlProgressBar = null;
        target.mTvLevel = null;
        target.llService = null;
        target.llWay = null;


        this.target = null;
    }
}
