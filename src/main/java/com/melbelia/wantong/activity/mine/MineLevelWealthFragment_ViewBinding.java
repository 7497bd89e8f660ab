/*
 * Connects the fields of MineLevelWealthFragment to views in a given root by id, and disconnects
 * them again. The constructor fills all six fields through required lookups, so a missing id or a
 * view of another type fails at once instead of leaving a null field. unbind nulls the same six
 * fields and drops the target, and a second unbind throws IllegalStateException.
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

public class MineLevelWealthFragment_ViewBinding<T extends MineLevelWealthFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MineLevelWealthFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each description string goes into the exception message when its view is missing, naming
        // the field that could not be bound.
        target.rcProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'rcProgressBar'", RCProgressBar.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mRlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progressBar, "field 'mRlProgressBar'", RelativeLayout.class);
        target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
        target.llWay = Utils.findRequiredViewAsType(source, R.id.ll_way, "field 'llWay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rcProgressBar = null;
        target.mTvLevel = null;
        target.mTvNum = null;
        target.mRlProgressBar = null;
        target.llService = null;
        target.llWay = null;

        this.target = null;
    }
}
