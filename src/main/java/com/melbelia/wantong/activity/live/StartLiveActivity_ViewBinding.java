/*
 * Wires StartLiveActivity's 21 view fields to the views under a root view and routes clicks on
 * five of them to the activity's single onClick method. Clickable views are fetched as plain
 * Views, cast into their field, and also kept in private fields so unbind can later detach their
 * listeners. The other views are looked up directly by type. unbind reverses all of this and may
 * run only once per binding.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.library.widget.TipLayout;

public class StartLiveActivity_ViewBinding<T extends StartLiveActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * These five fields hold the clickable views only so that unbind can remove their listeners
     * after the activity's fields are cleared.
     */
    private View view2131298600;
    private View view2131297381;
    private View view2131297936;
    private View view2131296484;
    private View view2131297498;

    @UiThread
    public StartLiveActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fetching the plain View first lets the same object be cast into tvLocation and also
        // stored for listener removal. Like the typed lookups, it throws if the id is absent or
        // the type is wrong.
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view2131298600 = view;
        // Debouncing filters rapid repeat taps before they reach target.onClick, which receives
        // the tapped view and must tell the five sources apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.switchLocation = Utils.findRequiredViewAsType(source, R.id.switch_location, "field 'switchLocation'", Switch.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        // Same steps as for tv_location: find the view, cast it into the field, keep the
        // reference, then attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.ll_add_category, "field 'llAddCategory' and method 'onClick'");
        target.llAddCategory = Utils.castView(view, R.id.ll_add_category, "field 'llAddCategory'", LinearLayout.class);
        view2131297381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivAddCover = Utils.findRequiredViewAsType(source, R.id.iv_add_cover, "field 'ivAddCover'", ImageView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_add_cover, "field 'rlAddCover' and method 'onClick'");
        target.rlAddCover = Utils.castView(view, R.id.rl_add_cover, "field 'rlAddCover'", RelativeLayout.class);
        view2131297936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views have no click binding, so no reference to them is kept beyond the activity
        // field.
        target.etRootPwd = Utils.findRequiredViewAsType(source, R.id.et_root_pwd, "field 'etRootPwd'", EditText.class);
        target.switchPublish = Utils.findRequiredViewAsType(source, R.id.switch_publish, "field 'switchPublish'", Switch.class);
        target.etMessagePrice = Utils.findRequiredViewAsType(source, R.id.et_message_price, "field 'etMessagePrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_start_live, "field 'btnStartLive' and method 'onClick'");
        target.btnStartLive = Utils.castView(view, R.id.btn_start_live, "field 'btnStartLive'", Button.class);
        view2131296484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        target.rbFriend = Utils.findRequiredViewAsType(source, R.id.rb_friend, "field 'rbFriend'", RadioButton.class);
        target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
        target.rbQq = Utils.findRequiredViewAsType(source, R.id.rb_qq, "field 'rbQq'", RadioButton.class);
        target.rbQzone = Utils.findRequiredViewAsType(source, R.id.rb_qzone, "field 'rbQzone'", RadioButton.class);
        target.rbSina = Utils.findRequiredViewAsType(source, R.id.rb_sina, "field 'rbSina'", RadioButton.class);
        target.rgThirdShare = Utils.findRequiredViewAsType(source, R.id.rg_third_share, "field 'rgThirdShare'", RadioGroup.class);
        target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        // The fifth clickable view follows the same pattern and forwards to the same onClick.
        view = Utils.findRequiredView(source, R.id.ll_set_goods, "field 'llSetGoods' and method 'onClick'");
        target.llSetGoods = Utils.castView(view, R.id.ll_set_goods, "field 'llSetGoods'", LinearLayout.class);
        view2131297498 = view;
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
        // Checked first, so a second call throws here rather than failing on a null view reference
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these drops the activity's references to its views; the views stored in this
        // binding stay reachable for detaching their listeners next.
        target.tvLocation = null;
        target.switchLocation = null;
        target.etTitle = null;
        target.tvCategory = null;
        target.llAddCategory = null;
        target.ivAddCover = null;
        target.ivCover = null;
        target.rlAddCover = null;
        target.etRootPwd = null;
        target.switchPublish = null;
        target.etMessagePrice = null;
        target.btnStartLive = null;
        target.tipLayout = null;
        target.rbFriend = null;
        target.rbWechat = null;
        target.rbQq = null;
        target.rbQzone = null;
        target.rbSina = null;
        target.rgThirdShare = null;
        target.tvPublish = null;
        target.llSetGoods = null;

        // Each listener is detached before its reference is dropped; in the reverse order the call
        // would throw NullPointerException.
        view2131298600.setOnClickListener(null);
        view2131298600 = null;
        view2131297381.setOnClickListener(null);
        view2131297381 = null;
        view2131297936.setOnClickListener(null);
        view2131297936 = null;
        view2131296484.setOnClickListener(null);
        view2131296484 = null;
        view2131297498.setOnClickListener(null);
        view2131297498 = null;

        // Nulling target last marks the binding as cleared for the check at the top.
        this.target = null;
    }
}
