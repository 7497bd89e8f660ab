/*
 * Binds each annotated view of a ThirdShareDialog by id into the dialog's fields. ll_wechat,
 * ll_qq, ll_sina, ll_friend, btn_cancel and ll_save each get a debounced listener that forwards
 * every tap to the dialog's single onClick, which tells them apart by view id. imgShare is bound
 * with no listener. unbind clears the fields and listeners and may run only once per binding.
 */
package com.melbelia.wantong.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;

public class ThirdShareDialog_ViewBinding<T extends ThirdShareDialog> implements Unbinder {
    protected T target;

    /**
     * view2131297534 through view2131297492 keep the ll_wechat, ll_qq, ll_sina, ll_friend,
     * btn_cancel and ll_save views, in that order, so unbind can detach their listeners after the
     * dialog's fields are nulled.
     */
    private View view2131297534;

    private View view2131297486;

    private View view2131297504;

    private View view2131297426;

    private View view2131296426;

    private View view2131297492;

    @UiThread
    public ThirdShareDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found once, cast into its field and kept in a field here before
        // its listener is attached.
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        view2131297534 = view;
        // DebouncingOnClickListener drops repeat clicks until the main thread re-enables it, so a
        // quick double tap on a share row triggers one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onClick'");
        target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        view2131297486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sina, "field 'llSina' and method 'onClick'");
        target.llSina = Utils.castView(view, R.id.ll_sina, "field 'llSina'", LinearLayout.class);
        view2131297504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_friend, "field 'llFriend' and method 'onClick'");
        target.llFriend = Utils.castView(view, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
        view2131297426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        view2131296426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // imgShare gets no listener because the dialog's @OnClick list leaves it out;
        // findRequiredViewAsType throws just like findRequiredView when the id is missing.
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onClick'");
        target.ll_save = Utils.castView(view, R.id.ll_save, "field 'll_save'", LinearLayout.class);
        view2131297492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since the final step sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llWechat = null;
        target.llQq = null;
        target.llSina = null;
        target.llFriend = null;
        target.btnCancel = null;
        target.imgShare = null;
        target.ll_save = null;

        // Listeners are removed through the kept views because the dialog's own fields have just
        // been set to null.
        view2131297534.setOnClickListener(null);
        view2131297534 = null;
        view2131297486.setOnClickListener(null);
        view2131297486 = null;
        view2131297504.setOnClickListener(null);
        view2131297504 = null;
        view2131297426.setOnClickListener(null);
        view2131297426 = null;
        view2131296426.setOnClickListener(null);
        view2131296426 = null;
        view2131297492.setOnClickListener(null);
        view2131297492 = null;

        this.target = null;
    }
}
