/*
 * Binds the views of a live-room layout to fields of a LivingActivity and sends taps on 36 of them
 * to the activity's single onClick(View). The constructor looks up each view in source by id,
 * checks it against the field's type and writes it straight into the activity. For clickable views
 * it also keeps the raw View in a private field and attaches a debounced listener. unbind() undoes
 * this: it nulls every activity field the constructor assigned, removes each listener through the
 * saved Views, then clears target so a second unbind() fails. unbind() needs a fully built binding
 * and may run only once.
 */
package com.melbelia.wantong.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.wantong.R;
import com.melbelia.wantong.txlive.customviews.HeartLayout;
import com.melbelia.wantong.txlive.widgets.BackGroundImageView;
import com.melbelia.wantong.txlive.widgets.BlackBackGroundImageView;
import com.melbelia.wantong.widgets.MarqueeView;
import com.melbelia.wantong.widgets.barrage.BarrageView;
import com.library.widget.CircleImageView;
import com.library.widget.TipLayout;
import com.tencent.ilivesdk.view.AVRootView;
import com.yan.bsrgift.BSRGiftLayout;

/**
 * Writes directly into target's fields, so every field named below must be non-private in
 * LivingActivity. Both classes share this package, so package-private access is enough. The bound
 * T lets a subclass of LivingActivity reuse this binding unchanged.
 */
public class LivingActivity_ViewBinding<T extends LivingActivity> implements Unbinder {
    /**
     * Non-null from the end of the constructor until unbind() finishes; unbind() uses null here to
     * mean the bindings are already cleared.
     */
    protected T target;

    /**
     * Each ...ClickTarget field holds the View that got a listener, so unbind() can detach it.
     * This still works after the matching activity field is nulled, and also for ivAnchorAvatarBg,
     * which has no activity field. Between construction and unbind() none of these is null, so
     * unbind() dereferences them without checks.
     */
    private View ivMenuClickTarget;
    private View ivChatClickTarget;
    private View ivSmsClickTarget;
    private View ivRecommendClickTarget;
    private View btnSendMessageClickTarget;
    private View ivLikeClickTarget;
    private View ivCloseClickTarget;
    private View llWealthClickTarget;
    private View btnLikeClickTarget;
    private View ivAdminClickTarget;
    private View ivRedPacketClickTarget;
    private View ivLiveGuestClickTarget;
    private View ivSwitchClickTarget;
    private View ivGossipClickTarget;
    private View ivKickOutClickTarget;
    private View ivGiftClickTarget;
    private View ivBeautyClickTarget;
    private View ivDecorationClickTarget;
    private View ivFlashClickTarget;
    private View ivShareClickTarget;
    private View rbFriendClickTarget;
    private View rbWechatClickTarget;
    private View rbQqClickTarget;
    private View rbQzoneClickTarget;
    private View rbSinaClickTarget;
    private View btnCloseClickTarget;
    private View ivBottomGiftClickTarget;
    private View btnRoomPwdGuestClickTarget;
    private View rlRedPacketClickTarget;
    private View btnLinksWaitClickTarget;
    private View btnLinksChooseClickTarget;
    private View btnLinksBackClickTarget;
    private View btnLinksCloseAClickTarget;
    private View btnLinksCloseBClickTarget;
    private View btnLinksCloseCClickTarget;
    private View ivAnchorAvatarBgClickTarget;

    /**
     * Must run on the main thread, because it reads the view tree and attaches listeners. It needs
     * the layout holding every id below to be already inflated under source.
     */
    @UiThread
    public LivingActivity_ViewBinding(final T target, View source) {
        // Stored first; unbind() relies on this value being non-null.
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if source has no view with this id,
        // or if the view is not an AVRootView. The quoted text is used only in that exception
        // message. If any lookup in this constructor throws, the fields and listeners set before
        // it stay in place and no binding is returned.
        target.avRootView = Utils.findRequiredViewAsType(source, R.id.av_root_view, "field 'avRootView'", AVRootView.class);
        // Scratch variable reused for every view that needs both a field and a listener. Each
        // value is copied into its own ...ClickTarget field before the next lookup overwrites it.
        View view;
        // Two steps instead of findRequiredViewAsType: the uncast View is needed again for the
        // listener and the click target. The message names both the field and the method, so a
        // missing id reports both.
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onClick'");
        // castView throws IllegalStateException if the found view is not an ImageView or a
        // subclass, for example when the layout declares a different widget for iv_menu.
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        ivMenuClickTarget = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its
        // instances. A click clears the flag, posts a re-enable to the main thread, then calls
        // doClick. A second tap on any debounced view here is dropped until that post runs.
        // Setting a click listener also makes the view clickable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards to the same target.onClick(v), so
                // the activity has to tell buttons apart by v.getId(). The anonymous class
                // captures the final parameter target, not this.target. Nulling the field in
                // unbind() therefore does not stop clicks; only removing the listener does.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onClick'");
        target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", ImageView.class);
        ivChatClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sms, "field 'ivSms' and method 'onClick'");
        target.ivSms = Utils.castView(view, R.id.iv_sms, "field 'ivSms'", ImageView.class);
        ivSmsClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_recommend, "field 'ivRecommend' and method 'onClick'");
        target.ivRecommend = Utils.castView(view, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
        ivRecommendClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // No listener on this view, so it has no click target and unbind() only nulls the activity
        // field. A Switch has to be declared for switch_barrage, or the type check throws.
        target.switchBarrage = Utils.findRequiredViewAsType(source, R.id.switch_barrage, "field 'switchBarrage'", Switch.class);
        // Bound without a listener; the text typed here is read by activity code, not by anything
        // in this binding.
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_send_message, "field 'btnSendMessage' and method 'onClick'");
        // Typed as Button; a layout change to another widget class for btn_send_message fails here
        // at startup, not at click time.
        target.btnSendMessage = Utils.castView(view, R.id.btn_send_message, "field 'btnSendMessage'", Button.class);
        btnSendMessageClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here to scrollViewMenu, views get a field but no listener, so taps on them reach
        // nothing in this binding.
        target.rlChat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
        target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'tipLayout'", TipLayout.class);
        target.mvTopAdv = Utils.findRequiredViewAsType(source, R.id.mv_top_adv, "field 'mvTopAdv'", MarqueeView.class);
        target.ivAnchorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_anchor_avatar, "field 'ivAnchorAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAudienceNum = Utils.findRequiredViewAsType(source, R.id.tv_audience_num, "field 'tvAudienceNum'", TextView.class);
        target.rlAnchorData = Utils.findRequiredViewAsType(source, R.id.rl_anchor_data, "field 'rlAnchorData'", RelativeLayout.class);
        // A plain RecyclerView lookup; the adapter and layout manager are not set here, so the
        // activity must attach them before it shows items.
        target.rvAudience = Utils.findRequiredViewAsType(source, R.id.rv_audience, "field 'rvAudience'", RecyclerView.class);
        target.scrollViewMenu = Utils.findRequiredViewAsType(source, R.id.scrollView_menu, "field 'scrollViewMenu'", ScrollView.class);
        // ivLike and many buttons after it are checked against BlackBackGroundImageView. The
        // layout must declare that class or a subclass for each of these ids, or castView throws.
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
        target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", BlackBackGroundImageView.class);
        ivLikeClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", BlackBackGroundImageView.class);
        ivCloseClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvWealth is display-only, while its container llWealth below takes the click.
        target.tvWealth = Utils.findRequiredViewAsType(source, R.id.tv_wealth, "field 'tvWealth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wealth, "field 'llWealth' and method 'onClick'");
        // A LinearLayout made clickable by the listener below. A tap on any child that does not
        // handle clicks itself reaches onClick with v.getId() equal to R.id.ll_wealth.
        target.llWealth = Utils.castView(view, R.id.ll_wealth, "field 'llWealth'", LinearLayout.class);
        llWealthClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onClick'");
        // Typed as ImageButton, unlike ivLike just above, which is a BlackBackGroundImageView.
        // Both still route to the same onClick.
        target.btnLike = Utils.castView(view, R.id.btn_like, "field 'btnLike'", ImageButton.class);
        btnLikeClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only; nothing here writes the room number into it.
        target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_admin, "field 'ivAdmin' and method 'onClick'");
        target.ivAdmin = Utils.castView(view, R.id.iv_admin, "field 'ivAdmin'", BlackBackGroundImageView.class);
        ivAdminClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_red_packet, "field 'ivRedPacket' and method 'onClick'");
        target.ivRedPacket = Utils.castView(view, R.id.iv_red_packet, "field 'ivRedPacket'", BlackBackGroundImageView.class);
        ivRedPacketClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_live_guest, "field 'ivLiveGuest' and method 'onClick'");
        target.ivLiveGuest = Utils.castView(view, R.id.iv_live_guest, "field 'ivLiveGuest'", BlackBackGroundImageView.class);
        ivLiveGuestClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The lookup and the click both go by R.id.iv_switch, so onClick sees v.getId()
        // == R.id.iv_switch for this button. Renaming the id in the layout breaks the lookup at startup.
        view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onClick'");
        target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", BlackBackGroundImageView.class);
        // The saved View is the same object as target.ivSwitch. unbind() still reaches it after
        // that field has been nulled.
        ivSwitchClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ivGossip through ivShare repeat one pattern: look up, check as BlackBackGroundImageView,
        // save the click target, attach a debounced listener. Adding a button means matching lines
        // here, a new ...ClickTarget field and a matching pair in unbind().
        view = Utils.findRequiredView(source, R.id.iv_gossip, "field 'ivGossip' and method 'onClick'");
        target.ivGossip = Utils.castView(view, R.id.iv_gossip, "field 'ivGossip'", BlackBackGroundImageView.class);
        ivGossipClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_kick_out, "field 'ivKickOut' and method 'onClick'");
        target.ivKickOut = Utils.castView(view, R.id.iv_kick_out, "field 'ivKickOut'", BlackBackGroundImageView.class);
        ivKickOutClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gift, "field 'ivGift' and method 'onClick'");
        target.ivGift = Utils.castView(view, R.id.iv_gift, "field 'ivGift'", BlackBackGroundImageView.class);
        ivGiftClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_beauty, "field 'ivBeauty' and method 'onClick'");
        target.ivBeauty = Utils.castView(view, R.id.iv_beauty, "field 'ivBeauty'", BlackBackGroundImageView.class);
        ivBeautyClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_decoration, "field 'ivDecoration' and method 'onClick'");
        target.ivDecoration = Utils.castView(view, R.id.iv_decoration, "field 'ivDecoration'", BlackBackGroundImageView.class);
        ivDecorationClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_flash, "field 'ivFlash' and method 'onClick'");
        target.ivFlash = Utils.castView(view, R.id.iv_flash, "field 'ivFlash'", BlackBackGroundImageView.class);
        ivFlashClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", BlackBackGroundImageView.class);
        ivShareClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rlMain and the tvEnd... views below get no listeners. They are bound only so the
        // activity can fill and show them.
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        target.rlChatChild = Utils.findRequiredViewAsType(source, R.id.rl_chat_child, "field 'rlChatChild'", RelativeLayout.class);
        target.ivEndAvatar = Utils.findRequiredViewAsType(source, R.id.iv_end_avatar, "field 'ivEndAvatar'", CircleImageView.class);
        target.tvEndName = Utils.findRequiredViewAsType(source, R.id.tv_end_name, "field 'tvEndName'", TextView.class);
        target.tvEndExperience = Utils.findRequiredViewAsType(source, R.id.tv_end_experience, "field 'tvEndExperience'", TextView.class);
        target.tvEndGuestNum = Utils.findRequiredViewAsType(source, R.id.tv_end_guest_num, "field 'tvEndGuestNum'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvEndTurnover = Utils.findRequiredViewAsType(source, R.id.tv_end_turnover, "field 'tvEndTurnover'", TextView.class);
        target.tvEndIncome = Utils.findRequiredViewAsType(source, R.id.tv_end_income, "field 'tvEndIncome'", TextView.class);
        target.tvEndIntegral = Utils.findRequiredViewAsType(source, R.id.tv_end_integral, "field 'tvEndIntegral'", TextView.class);
        // rbFriend through rbSina are RadioButtons with plain click listeners. A RadioButton's own
        // click handling checks it before the listener runs, so onClick sees it already checked.
        view = Utils.findRequiredView(source, R.id.rb_friend, "field 'rbFriend' and method 'onClick'");
        target.rbFriend = Utils.castView(view, R.id.rb_friend, "field 'rbFriend'", RadioButton.class);
        rbFriendClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_wechat, "field 'rbWechat' and method 'onClick'");
        target.rbWechat = Utils.castView(view, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
        rbWechatClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_qq, "field 'rbQq' and method 'onClick'");
        target.rbQq = Utils.castView(view, R.id.rb_qq, "field 'rbQq'", RadioButton.class);
        rbQqClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_qzone, "field 'rbQzone' and method 'onClick'");
        target.rbQzone = Utils.castView(view, R.id.rb_qzone, "field 'rbQzone'", RadioButton.class);
        rbQzoneClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_sina, "field 'rbSina' and method 'onClick'");
        target.rbSina = Utils.castView(view, R.id.rb_sina, "field 'rbSina'", RadioButton.class);
        rbSinaClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btnClose is distinct from ivClose above. Each has its own id and both reach the same
        // onClick, so the activity must branch on both ids separately.
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
        btnCloseClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rlEndMain and ivEndMain are bound without listeners.
        target.rlEndMain = Utils.findRequiredViewAsType(source, R.id.rl_end_main, "field 'rlEndMain'", RelativeLayout.class);
        target.ivEndMain = Utils.findRequiredViewAsType(source, R.id.iv_end_main, "field 'ivEndMain'", ImageView.class);
        // Another gift button besides ivGift, with its own id, R.id.iv_bottom_gift, so onClick can
        // treat the two differently or alike.
        view = Utils.findRequiredView(source, R.id.iv_bottom_gift, "field 'ivBottomGift' and method 'onClick'");
        target.ivBottomGift = Utils.castView(view, R.id.iv_bottom_gift, "field 'ivBottomGift'", BlackBackGroundImageView.class);
        ivBottomGiftClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field name mHeartLayout differs from the id heart_layout; the message string uses
        // the field name, so an error here points at the field.
        target.mHeartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'mHeartLayout'", HeartLayout.class);
        // ivRoomPwd, etRoomPwd and rlRoomPwd are bound without listeners; only btnRoomPwdGuest
        // below reports taps, so reading etRoomPwd is up to onClick.
        target.ivRoomPwd = Utils.findRequiredViewAsType(source, R.id.iv_room_pwd, "field 'ivRoomPwd'", ImageView.class);
        target.etRoomPwd = Utils.findRequiredViewAsType(source, R.id.et_room_pwd, "field 'etRoomPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_room_pwd_guest, "field 'btnRoomPwdGuest' and method 'onClick'");
        target.btnRoomPwdGuest = Utils.castView(view, R.id.btn_room_pwd_guest, "field 'btnRoomPwdGuest'", Button.class);
        btnRoomPwdGuestClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlRoomPwd = Utils.findRequiredViewAsType(source, R.id.rl_room_pwd, "field 'rlRoomPwd'", RelativeLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
        // Looked up by R.id.gift_layout while the field is bsrGiftLayout. Renaming the field does
        // not affect the lookup; renaming the id in the layout does.
        target.bsrGiftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'bsrGiftLayout'", BSRGiftLayout.class);
        target.llGiftContainer = Utils.findRequiredViewAsType(source, R.id.ll_gift_container, "field 'llGiftContainer'", LinearLayout.class);
        // barrageView is a custom BarrageView bound without a listener.
        target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrageView, "field 'barrageView'", BarrageView.class);
        view = Utils.findRequiredView(source, R.id.rl_red_packet, "field 'rlRedPacket' and method 'onClick'");
        // A RelativeLayout used as a tap target, like llWealth. Taps on children without their own
        // click handling arrive here with this container's id.
        target.rlRedPacket = Utils.castView(view, R.id.rl_red_packet, "field 'rlRedPacket'", RelativeLayout.class);
        rlRedPacketClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvLinksContent and tvLinksA to C are display-only.
        target.tvLinksContent = Utils.findRequiredViewAsType(source, R.id.tv_links_content, "field 'tvLinksContent'", TextView.class);
        target.tvLinksA = Utils.findRequiredViewAsType(source, R.id.tv_links_a, "field 'tvLinksA'", TextView.class);
        target.tvLinksB = Utils.findRequiredViewAsType(source, R.id.tv_links_b, "field 'tvLinksB'", TextView.class);
        target.tvLinksC = Utils.findRequiredViewAsType(source, R.id.tv_links_c, "field 'tvLinksC'", TextView.class);
        // btnLinksWait, btnLinksChoose and btnLinksBack each carry their own id, so the one
        // onClick can branch on all three.
        view = Utils.findRequiredView(source, R.id.btn_links_wait, "field 'btnLinksWait' and method 'onClick'");
        target.btnLinksWait = Utils.castView(view, R.id.btn_links_wait, "field 'btnLinksWait'", Button.class);
        btnLinksWaitClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_links_choose, "field 'btnLinksChoose' and method 'onClick'");
        target.btnLinksChoose = Utils.castView(view, R.id.btn_links_choose, "field 'btnLinksChoose'", Button.class);
        btnLinksChooseClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // llLinksBottom is bound without a listener.
        target.llLinksBottom = Utils.findRequiredViewAsType(source, R.id.ll_links_bottom, "field 'llLinksBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_links_back, "field 'btnLinksBack' and method 'onClick'");
        target.btnLinksBack = Utils.castView(view, R.id.btn_links_back, "field 'btnLinksBack'", Button.class);
        btnLinksBackClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain findRequiredView with no type check or cast, so linkBgA, linkBgB and linkBgC must
        // be declared as View in the activity, and any widget class in the layout is accepted.
        target.linkBgA = Utils.findRequiredView(source, R.id.view_links_bg_a, "field 'linkBgA'");
        target.linkBgB = Utils.findRequiredView(source, R.id.view_links_bg_b, "field 'linkBgB'");
        target.linkBgC = Utils.findRequiredView(source, R.id.view_links_bg_c, "field 'linkBgC'");
        // The three close buttons match the A, B and C text and background views above. Each has
        // its own id, so onClick can tell which one was tapped.
        view = Utils.findRequiredView(source, R.id.btn_links_close_a, "field 'btnLinksCloseA' and method 'onClick'");
        target.btnLinksCloseA = Utils.castView(view, R.id.btn_links_close_a, "field 'btnLinksCloseA'", ImageButton.class);
        btnLinksCloseAClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_links_close_b, "field 'btnLinksCloseB' and method 'onClick'");
        target.btnLinksCloseB = Utils.castView(view, R.id.btn_links_close_b, "field 'btnLinksCloseB'", ImageButton.class);
        btnLinksCloseBClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_links_close_c, "field 'btnLinksCloseC' and method 'onClick'");
        target.btnLinksCloseC = Utils.castView(view, R.id.btn_links_close_c, "field 'btnLinksCloseC'", ImageButton.class);
        btnLinksCloseCClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last field binding; ivBackground must be a BackGroundImageView, not the
        // BlackBackGroundImageView used by the buttons.
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", BackGroundImageView.class);
        // The message names only the method: this view gets a listener but no activity field.
        // ivAnchorAvatarBgClickTarget is the only reference kept, and unbind() uses it to detach
        // the listener.
        view = Utils.findRequiredView(source, R.id.iv_anchor_avatar_bg, "method 'onClick'");
        ivAnchorAvatarBgClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy, because this.target is nulled at the end while the body still needs the
        // reference.
        T target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every activity field the constructor assigned, in the same order. After this,
        // activity code that reads any of them gets null, so it must not touch these views once
        // unbind() has run.
        target.avRootView = null;
        target.ivMenu = null;
        target.ivChat = null;
        target.ivSms = null;
        target.ivRecommend = null;
        target.switchBarrage = null;
        target.etMessage = null;
        target.btnSendMessage = null;
        target.rlChat = null;
        target.tipLayout = null;
        target.mvTopAdv = null;
        target.ivAnchorAvatar = null;
        target.tvName = null;
        target.tvAudienceNum = null;
        target.rlAnchorData = null;
        target.rvAudience = null;
        target.scrollViewMenu = null;
        target.ivLike = null;
        target.ivClose = null;
        target.tvWealth = null;
        target.llWealth = null;
        target.btnLike = null;
        target.tvRoomNumber = null;
        target.ivAdmin = null;
        target.ivRedPacket = null;
        target.ivLiveGuest = null;
        target.ivSwitch = null;
        target.ivGossip = null;
        target.ivKickOut = null;
        target.ivGift = null;
        target.ivBeauty = null;
        target.ivDecoration = null;
        target.ivFlash = null;
        target.ivShare = null;
        target.rlMain = null;
        target.rlChatChild = null;
        target.ivEndAvatar = null;
        target.tvEndName = null;
        target.tvEndExperience = null;
        target.tvEndGuestNum = null;
        target.tvEndTime = null;
        target.tvEndTurnover = null;
        target.tvEndIncome = null;
        target.tvEndIntegral = null;
        target.rbFriend = null;
        target.rbWechat = null;
        target.rbQq = null;
        target.rbQzone = null;
        target.rbSina = null;
        target.btnClose = null;
        target.rlEndMain = null;
        target.ivEndMain = null;
        target.ivBottomGift = null;
        target.mHeartLayout = null;
        target.ivRoomPwd = null;
        target.etRoomPwd = null;
        target.btnRoomPwdGuest = null;
        target.rlRoomPwd = null;
        target.rlTop = null;
        target.lvMessage = null;
        target.bsrGiftLayout = null;
        target.llGiftContainer = null;
        target.barrageView = null;
        target.rlRedPacket = null;
        target.tvLinksContent = null;
        target.tvLinksA = null;
        target.tvLinksB = null;
        target.tvLinksC = null;
        target.btnLinksWait = null;
        target.btnLinksChoose = null;
        target.llLinksBottom = null;
        target.btnLinksBack = null;
        target.linkBgA = null;
        target.linkBgB = null;
        target.linkBgC = null;
        target.btnLinksCloseA = null;
        target.btnLinksCloseB = null;
        target.btnLinksCloseC = null;
        target.ivBackground = null;

        // Listeners are removed because each one captured the activity in the constructor. Nulling
        // the fields above does not drop that reference. Each pair detaches the listener, then
        // drops the saved View.
        ivMenuClickTarget.setOnClickListener(null);
        ivMenuClickTarget = null;
        ivChatClickTarget.setOnClickListener(null);
        ivChatClickTarget = null;
        ivSmsClickTarget.setOnClickListener(null);
        ivSmsClickTarget = null;
        ivRecommendClickTarget.setOnClickListener(null);
        ivRecommendClickTarget = null;
        btnSendMessageClickTarget.setOnClickListener(null);
        btnSendMessageClickTarget = null;
        ivLikeClickTarget.setOnClickListener(null);
        ivLikeClickTarget = null;
        ivCloseClickTarget.setOnClickListener(null);
        ivCloseClickTarget = null;
        llWealthClickTarget.setOnClickListener(null);
        llWealthClickTarget = null;
        btnLikeClickTarget.setOnClickListener(null);
        btnLikeClickTarget = null;
        ivAdminClickTarget.setOnClickListener(null);
        ivAdminClickTarget = null;
        ivRedPacketClickTarget.setOnClickListener(null);
        ivRedPacketClickTarget = null;
        ivLiveGuestClickTarget.setOnClickListener(null);
        ivLiveGuestClickTarget = null;
        ivSwitchClickTarget.setOnClickListener(null);
        ivSwitchClickTarget = null;
        ivGossipClickTarget.setOnClickListener(null);
        ivGossipClickTarget = null;
        ivKickOutClickTarget.setOnClickListener(null);
        ivKickOutClickTarget = null;
        ivGiftClickTarget.setOnClickListener(null);
        ivGiftClickTarget = null;
        ivBeautyClickTarget.setOnClickListener(null);
        ivBeautyClickTarget = null;
        ivDecorationClickTarget.setOnClickListener(null);
        ivDecorationClickTarget = null;
        ivFlashClickTarget.setOnClickListener(null);
        ivFlashClickTarget = null;
        ivShareClickTarget.setOnClickListener(null);
        ivShareClickTarget = null;
        // The radio buttons stay in whatever checked state they had; only their listeners are
        // removed.
        rbFriendClickTarget.setOnClickListener(null);
        rbFriendClickTarget = null;
        rbWechatClickTarget.setOnClickListener(null);
        rbWechatClickTarget = null;
        rbQqClickTarget.setOnClickListener(null);
        rbQqClickTarget = null;
        rbQzoneClickTarget.setOnClickListener(null);
        rbQzoneClickTarget = null;
        rbSinaClickTarget.setOnClickListener(null);
        rbSinaClickTarget = null;
        btnCloseClickTarget.setOnClickListener(null);
        btnCloseClickTarget = null;
        ivBottomGiftClickTarget.setOnClickListener(null);
        ivBottomGiftClickTarget = null;
        btnRoomPwdGuestClickTarget.setOnClickListener(null);
        btnRoomPwdGuestClickTarget = null;
        rlRedPacketClickTarget.setOnClickListener(null);
        rlRedPacketClickTarget = null;
        btnLinksWaitClickTarget.setOnClickListener(null);
        btnLinksWaitClickTarget = null;
        btnLinksChooseClickTarget.setOnClickListener(null);
        btnLinksChooseClickTarget = null;
        btnLinksBackClickTarget.setOnClickListener(null);
        btnLinksBackClickTarget = null;
        btnLinksCloseAClickTarget.setOnClickListener(null);
        btnLinksCloseAClickTarget = null;
        btnLinksCloseBClickTarget.setOnClickListener(null);
        btnLinksCloseBClickTarget = null;
        btnLinksCloseCClickTarget.setOnClickListener(null);
        btnLinksCloseCClickTarget = null;
        // This view has no activity field, so this pair is the only cleanup it gets. Leaving it
        // out would keep the activity reachable from that view's listener.
        ivAnchorAvatarBgClickTarget.setOnClickListener(null);
        ivAnchorAvatarBgClickTarget = null;

        // Cleared last, so a second call trips the check above. If a step above throws, target
        // stays set, and a retry would repeat the nulling and fail on the listener already
        // cleared.
        this.target = null;
    }
}
