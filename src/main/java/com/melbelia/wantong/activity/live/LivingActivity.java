/*
 * Runs a live-streaming room screen for two roles chosen by an Intent extra. The anchor creates
 * and broadcasts the room, while a guest validates access, joins as a viewer and may later be
 * raised to a co-host video seat. Room events arrive on three paths that change the same view
 * state: SDK text and custom commands through the listener callbacks, local broadcasts registered
 * in init, and HTTP responses from LiveApi and UserApi. Co-host links are tracked in the parallel
 * lists linksIds and linksNames plus one waiting flag per on-screen slot A, B and C. Setup happens
 * in init, teardown in onDestroy or closeLive, and a Timer sends server heartbeats in between.
 */
package com.melbelia.wantong.activity.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dialog.GrabRedPacketDialog;
import com.melbelia.wantong.dialog.SendRedPacketDialog;
import com.melbelia.wantong.dialog.ThirdShareDialog;
import com.melbelia.wantong.dto.BarrageMsgDto;
import com.melbelia.wantong.dto.CloseLiveDto;
import com.melbelia.wantong.dto.CreateLiveRoomDto;
import com.melbelia.wantong.dto.ExitLiveDto;
import com.melbelia.wantong.dto.IMUserDto;
import com.melbelia.wantong.dto.JPushReceiverDto;
import com.melbelia.wantong.dto.LiveAdvDto;
import com.melbelia.wantong.dto.LiveAmountDto;
import com.melbelia.wantong.dto.LiveBackGroundDto;
import com.melbelia.wantong.dto.LiveGifDto;
import com.melbelia.wantong.dto.LiveGuestDto;
import com.melbelia.wantong.dto.LiveGuestsDto;
import com.melbelia.wantong.dto.LiveRedPacketDto;
import com.melbelia.wantong.dto.RoomInfoDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.JsonResult;
import com.melbelia.wantong.http.JsonUtil;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.txim.dialog.PrivateMessageDialog;
import com.melbelia.wantong.txim.sample.model.NomalConversation;
import com.melbelia.wantong.txlive.customviews.HeartLayout;
import com.melbelia.wantong.txlive.dialog.BackGroundDialog;
import com.melbelia.wantong.txlive.dialog.GiftListDialog;
import com.melbelia.wantong.txlive.dialog.GiveGiftDialog;
import com.melbelia.wantong.txlive.dialog.MemberMicWaitDialog;
import com.melbelia.wantong.txlive.dialog.MiniCardDialog;
import com.melbelia.wantong.txlive.model.C2CToGroupMessage;
import com.melbelia.wantong.txlive.model.Constants;
import com.melbelia.wantong.txlive.model.GiftAnimatorDto;
import com.melbelia.wantong.txlive.model.LiveRoomChatDto;
import com.melbelia.wantong.txlive.model.MessageObservable;
import com.melbelia.wantong.txlive.model.StatusObservable;
import com.melbelia.wantong.txlive.presenters.LiveHelper;
import com.melbelia.wantong.txlive.uiutils.DemoFunc;
import com.melbelia.wantong.txlive.utils.GiftAnimationManager;
import com.melbelia.wantong.txlive.widgets.BackGroundImageView;
import com.melbelia.wantong.txlive.widgets.BlackBackGroundImageView;
import com.melbelia.wantong.utils.JPushUtil;
import com.melbelia.wantong.utils.ToastUtil;
import com.melbelia.wantong.widgets.MarqueeView;
import com.melbelia.wantong.widgets.barrage.BarrageView;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.cache.ContactsCacheUtils;
import com.library.cache.RecycleTextView;
import com.library.dialog.BaseDialog;
import com.library.dto.EmptyDto;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;
import com.tencent.TIMConversationType;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMGroupSystemElem;
import com.tencent.TIMGroupSystemElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.av.sdk.AVVideoCtrl;
import com.tencent.ilivefilter.TILFilter;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.ilivesdk.view.AVVideoView;
import com.tencent.livesdk.ILVChangeRoleRes;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveConfig;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVLiveRoomOption;
import com.tencent.livesdk.ILVText;
import com.yan.bsrgift.BSRGiftLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements both SDK listener interfaces and adds itself to MessageObservable and
 * StatusObservable in init. The same observers are removed in onDestroy for a guest and in
 * closeLive for the anchor, so messages stop reaching this screen once its live session is torn
 * down.
 */
public class LivingActivity extends BaseActivity implements ILVLiveConfig.ILVLiveMsgListener, ILiveLoginManager.TILVBStatusListener {

    private static final String TAG = "LivingActivity";
    /**
     * Role codes kept in type. onGetBundle falls back to TYPE_GUEST when the extra is missing, so
     * only openCreate produces an anchor screen.
     */
    private static final int TYPE_ANCHOR = 12;
    private static final int TYPE_GUEST = 13;
    /**
     * Video surface the SDK renders into. Index 0 is the main picture, mirrored for guests in
     * joinRoom; indices 1 to 3 are the small co-host windows placed by setSubView and
     * setLiveLineSubView.
     */
    @BindView(R.id.av_root_view)
    AVRootView avRootView;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_like)
    ImageButton btnLike;
    @BindView(R.id.iv_anchor_avatar)
    CircleImageView ivAnchorAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_room_number)
    TextView tvRoomNumber;
    @BindView(R.id.tv_audience_num)
    TextView tvAudienceNum;
    @BindView(R.id.rv_audience)
    RecyclerView rvAudience;
    @BindView(R.id.iv_admin)
    BlackBackGroundImageView ivAdmin;
    @BindView(R.id.iv_switch)
    BlackBackGroundImageView ivSwitch;
    @BindView(R.id.iv_gossip)
    BlackBackGroundImageView ivGossip;
    @BindView(R.id.iv_kick_out)
    BlackBackGroundImageView ivKickOut;
    @BindView(R.id.iv_gift)
    BlackBackGroundImageView ivGift;
    @BindView(R.id.iv_beauty)
    BlackBackGroundImageView ivBeauty;
    @BindView(R.id.iv_flash)
    BlackBackGroundImageView ivFlash;
    @BindView(R.id.iv_decoration)
    BlackBackGroundImageView ivDecoration;
    /**
     * Wealth badge shown only to the anchor; joinRoom hides it for guests, and tapping it opens
     * giftListDialog.
     */
    @BindView(R.id.ll_wealth)
    LinearLayout llWealth;
    @BindView(R.id.tv_wealth)
    TextView tvWealth;
    @BindView(R.id.iv_live_guest)
    BlackBackGroundImageView ivLiveGuest;
    @BindView(R.id.iv_red_packet)
    BlackBackGroundImageView ivRedPacket;
    @BindView(R.id.heart_layout)
    HeartLayout mHeartLayout;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.scrollView_menu)
    ScrollView scrollViewMenu;
    /**
     * Chooses between a paid barrage and a plain chat message when sendMsg runs; its listener also
     * swaps the input hint.
     */
    @BindView(R.id.switch_barrage)
    Switch switchBarrage;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_like)
    BlackBackGroundImageView ivLike;
    @BindView(R.id.iv_close)
    BlackBackGroundImageView ivClose;
    @BindView(R.id.iv_share)
    BlackBackGroundImageView ivShare;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.iv_sms)
    ImageView ivSms;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.ll_gift_container)
    LinearLayout llGiftContainer;
    @BindView(R.id.iv_bottom_gift)
    BlackBackGroundImageView ivBottomGift;
    /**
     * Renders barrage DTOs, both received ones from onNewCustomMsg and the sender's own after its
     * broadcast succeeds.
     */
    @BindView(R.id.barrageView)
    BarrageView barrageView;
    @BindView(R.id.gift_layout)
    BSRGiftLayout bsrGiftLayout;
    @BindView(R.id.btn_send_message)
    Button btnSendMessage;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.btn_room_pwd_guest)
    Button btnRoomPwdGuest;
    @BindView(R.id.et_room_pwd)
    EditText etRoomPwd;
    @BindView(R.id.iv_room_pwd)
    ImageView ivRoomPwd;
    /**
     * Loading and error cover. While its isRefreshing flag is true the fling handler ignores
     * swipes, so the overlay cannot be toggled during room setup.
     */
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    @BindView(R.id.rl_chat_child)
    RelativeLayout rlChatChild;
    /**
     * Password panel for locked rooms. While it is anything but GONE, swipe gestures are ignored
     * as well.
     */
    @BindView(R.id.rl_room_pwd)
    RelativeLayout rlRoomPwd;
    @BindView(R.id.rb_friend)
    RadioButton rbFriend;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rb_qq)
    RadioButton rbQq;
    @BindView(R.id.rb_qzone)
    RadioButton rbQzone;
    @BindView(R.id.rb_sina)
    RadioButton rbSina;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Scrolling announcement bar filled by getLiveAdvList once the room is up.
     */
    @BindView(R.id.mv_top_adv)
    MarqueeView mvTopAdv;
    @BindView(R.id.ll_links_bottom)
    LinearLayout llLinksBottom;
    /**
     * The link buttons and texts below form the co-host overlay that resetLinksView and
     * waitingForAgreementWithLinks redraw from the size of linksIds.
     */
    @BindView(R.id.btn_links_wait)
    Button btnLinksWait;
    @BindView(R.id.btn_links_choose)
    Button btnLinksChoose;
    @BindView(R.id.btn_links_back)
    Button btnLinksBack;
    @BindView(R.id.tv_links_content)
    TextView tvLinksContent;
    @BindView(R.id.tv_links_a)
    TextView tvLinksA;
    @BindView(R.id.tv_links_b)
    TextView tvLinksB;
    @BindView(R.id.tv_links_c)
    TextView tvLinksC;
    /**
     * Close buttons for slots A, B and C; resetLinksView decides which of them a given role may
     * see.
     */
    @BindView(R.id.btn_links_close_a)
    ImageButton btnLinksCloseA;
    @BindView(R.id.btn_links_close_b)
    ImageButton btnLinksCloseB;
    @BindView(R.id.btn_links_close_c)
    ImageButton btnLinksCloseC;
    /**
     * Backgrounds behind the waiting prompts of slots A, B and C, shown only while an invitation
     * in that slot is pending.
     */
    @BindView(R.id.view_links_bg_a)
    View linkBgA;
    @BindView(R.id.view_links_bg_b)
    View linkBgB;
    @BindView(R.id.view_links_bg_c)
    View linkBgC;
    @BindView(R.id.rl_anchor_data)
    RelativeLayout rlAnchorData;
    @BindView(R.id.iv_background)
    BackGroundImageView ivBackground;
    /**
     * Red-packet entry, revealed by push type 1, the red-packet room command, or a non-empty
     * packet list; hidden again when the user taps it.
     */
    @BindView(R.id.rl_red_packet)
    RelativeLayout rlRedPacket;
    /**
     * End-of-broadcast summary filled by closeLive on success. While it is visible the back key
     * finishes instead of asking for confirmation.
     */
    @BindView(R.id.rl_end_main)
    RelativeLayout rlEndMain;
    @BindView(R.id.iv_end_avatar)
    CircleImageView ivEndAvatar;
    @BindView(R.id.tv_end_name)
    TextView tvEndName;
    @BindView(R.id.tv_end_experience)
    TextView tvEndExperience;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_end_guest_num)
    TextView tvEndGuestNum;
    @BindView(R.id.tv_end_turnover)
    TextView tvEndTurnover;
    @BindView(R.id.tv_end_income)
    TextView tvEndIncome;
    @BindView(R.id.iv_end_main)
    ImageView ivEndMain;
    @BindView(R.id.tv_end_integral)
    TextView tvEndIntegral;

    /**
     * False only for a guest entering a locked room. It selects which validateLiveRoomPass
     * overload is called and is forwarded to LoginActivity so login can return to the same room.
     */
    private boolean isPublichRoom;
    /**
     * Exit confirmation dialog shared by the close icon and the back key; its confirm button is
     * wired in initListener.
     */
    private BaseDialog tipDialog;
    private int type;
    /**
     * Viewer privilege from the server, overwritten by every getLiveGuests response and set to 2
     * by push type 16. The comparison liveRole == 2 is the last argument passed to MiniCardDialog
     * from avatars and chat names.
     */
    private int liveRole;
    /**
     * Room cover for guests, used as the blurred backdrop behind the password panel and passed on
     * to the watch-over screen and to login.
     */
    private String coverPicture;
    /**
     * Set only on the anchor path; createRoom, closeLive and the anchor push tags read it, so
     * those paths must stay anchor-only.
     */
    private CreateLiveRoomDto createLiveRoomDto;
    private LayoutInflater inflater;
    private Animation goneTopAnimation;
    private Animation goneBottomAnimation;
    private Animation goneRightAnimation;
    private Animation goneLeftmAnimation;
    private Animation visibleTopAnimation;
    private Animation visibleBottomAnimation;
    private Animation visibleRightAnimation;
    private Animation visibleLeftmAnimation;
    private GestureDetector gestureDetector;
    /**
     * Display metrics read once by setSubView and cached for later layout passes.
     */
    private DisplayMetrics dm;
    private RecyclerAdapter<LiveGuestDto> guestAdapter;
    private QuickAdapter<LiveRoomChatDto> messageAdapter;
    /**
     * Built after the role branch in init, because it receives roomId, which is final only then.
     */
    private GiftListDialog giftListDialog;
    private ThirdShareDialog shareDialog;
    private String shareUrl = "http://www.baidu.com";
    private String shareTitle = "Blablabla！";
    private String shareContent = "";

    /**
     * Background picker, created only for the anchor; the background icon that opens it is hidden
     * for guests.
     */
    private BackGroundDialog backGroundDialog;
    /**
     * Background images indexed from zero, while background numbers on the wire count from one and
     * 0 means no background. Number 4 maps to index 3, the fourth image in this list.
     */
    private List<Integer> backGroundRes = Arrays.asList(
            R.mipmap.live_bg_zx_01, R.mipmap.live_bg_zx_02, R.mipmap.live_bg_zx_03, R.mipmap.live_bg_zx_04,
            R.mipmap.live_bg_zx_05, R.mipmap.live_bg_zx_06, R.mipmap.live_bg_zx_07, R.mipmap.live_bg_zx_08,
            R.mipmap.live_bg_zx_09, R.mipmap.live_bg_zx_10
    );
    /**
     * Whether the frame preprocessing callback that feeds mUDFilter is installed; the beauty
     * button flips it on every tap.
     */
    private boolean hasChangeBeauty = false;//是否开启美颜
    /**
     * anchorId is the anchor's user id, taken from the stored uid for the anchor and from room
     * info for guests. guestId comes from room info and is sent with heartbeats; anchorAccount is
     * the IM account for the anchor's card.
     */
    private String anchorId, guestId, anchorAccount;
    private List<LiveGuestDto> guestDtos = new ArrayList<>();
    /**
     * Numeric room id. For the anchor it is parsed from createLiveRoomDto in init; for guests it
     * comes from the Intent, where a missing extra gives 0.
     */
    private long roomId = 0;
    /**
     * heartBeatTimer is created in init and cancelled in onDestroy; favorTimer is cancelled there
     * too when it has been set.
     */
    private Timer heartBeatTimer, favorTimer;
    /**
     * Sends room-wide custom commands; every command this screen reacts to in onNewCustomMsg is
     * also sent through it.
     */
    private LiveHelper liveHelper = new LiveHelper();
    /**
     * IM accounts of users in co-host slots in invitation order. Positions 0, 1 and 2 map to slots
     * A, B and C, and the anchor refuses to invite once the list holds three.
     */
    private List<String> linksIds = new ArrayList<>();
    /**
     * Display names parallel to linksIds. Entries added from remote invitations carry an empty
     * name, which is why remoLinksUserData checks the size before removing.
     */
    private List<String> linksNames = new ArrayList<>();
    /**
     * Beauty filter created only for the anchor in init and destroyed on the success path of
     * closeLive.
     */
    private TILFilter mUDFilter = null;
    /**
     * Barrage price shown in the input hint and the confirmation dialog, taken from
     * createLiveRoomDto for the anchor and from room info for guests.
     */
    private String barragePirce;
    /**
     * Follow state of the anchor for a guest, read from room info and flipped by followUser and
     * delFollow.
     */
    private boolean isFollow;

    /**
     * Per-slot waiting flags. waitingForAgreementWithLinks sets the newest slot's flag; a join, a
     * refusal or the anchor's re-choice clears it, and the 15-second timeout reads them to decide
     * on the no-response prompt.
     */
    private boolean isWaitingLinksA;
    private boolean isWaitingLinksB;
    private boolean isWaitingLinksC = false;

    /**
     * Set at the start of closeLive so onDestroy does not close the room a second time.
     */
    private boolean isExited = false;
    /**
     * True while the overlay is slid away or the broadcast has ended; FavorTask reads it through
     * isHideFavor to skip heart animations.
     */
    private boolean isHideFavor = false;
    /**
     * Balance taken from createLiveRoomDto when the anchor's room is set up.
     */
    private double nowAmount;//目前余额

    /**
     * Handles local broadcasts registered in init: push notifications wrapped as JPushReceiverDto,
     * link invitations raised elsewhere in the app, a delayed guest-list refresh after
     * blacklisting, and the red-packet announcement.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Push payloads are dispatched on their numeric type; a null payload or a type not
            // listed here changes nothing.
            if (CheckUtil.checkEquels("action_jpush_receiver", action)) {
                JPushReceiverDto receiverDto = (JPushReceiverDto) intent.getSerializableExtra("JPushReceiverDto");
                if (receiverDto == null) return;
                LogUtil.e(TAG, "receiverDto.getType() = " + receiverDto.getType());
                switch (receiverDto.getType()) {
                    // Type 1 reveals the red-packet entry so the viewer can grab it.
                    case 1://红包
                        rlRedPacket.setVisibility(View.VISIBLE);
                        break;
                    // Types 3, 4 and 10 end the session by role: a guest is sent to the watch-over
                    // screen, while the anchor gets a toast and goes through closeLive.
                    case 3://主播或者后台关闭直播间
                        if (type == TYPE_GUEST) {
                            hostLogoutRoom();
                        } else {
                            showToast("你的直播间已被管理人员关闭");
                            closeLive();
                        }
                        break;
                    case 4://封号
                        if (type == TYPE_GUEST) {
                            hostLogoutRoom();
                        } else {
                            showToast("你已被封号");
                            closeLive();
                        }
                        break;
                    case 5://获取聊天内容
                        String account = receiverDto.getContent();
                        // Type 5 appends the pushed content as the text of a type-1 row, which the
                        // chat adapter shows under the official prefix with no user lookup.
                        messageAdapter.add(new LiveRoomChatDto(account, "", 1));
                        messageAdapter.notifyDataSetChanged();
                        break;
                    case 7://踢出直播间
                        // Type 7 only finishes the screen; onDestroy then reports the exit, sends
                        // the exit command and releases the SDK for a guest.
                        showToast("你已被踢出直播间");
                        finish();
                        break;
                    case 8://禁言
                        LogUtil.e(TAG, "主播或后台发起禁言观众");
                        showToast("你已被禁言");
                        break;
                    case 9://被后台封号
                        // Type 9 ends the anchor's broadcast; for a guest it uses anchorWasTitled,
                        // whose toast says the anchor was banned, instead of hostLogoutRoom.
                        if (type == TYPE_ANCHOR) {
                            showToast("你已经被封号");
                            closeLive();
                        } else {
                            anchorWasTitled();
                        }
                        break;
                    case 10://下线
                        if (type == TYPE_GUEST) {
                            hostLogoutRoom();
                        } else {
                            showToast("你已下线");
                            closeLive();
                        }
                        break;
                    case 13://取消禁言
                        LogUtil.e(TAG, "主播或后台取消禁言观众");
                        showToast("禁言状态已解除");
                        break;
                    case 15://清屏
                        messageAdapter.clear();
                        messageAdapter.notifyDataSetChanged();
                        break;
                    case 16://设置管理员
                        // Type 16 promotes this viewer locally to liveRole 2; the next
                        // getLiveGuests response overwrites it with the server value.
                        liveRole = 2;
                        showToast("你已被设为管理员");
                        break;
                    case 20://隐藏消息
                        String account2 = receiverDto.getAccount();
                        String nickName2 = receiverDto.getContent();
                        // Types 20 and 21 search for the chat row whose account and text match the
                        // push. The loop keeps scanning after a hit, so the last matching row is
                        // the one changed, and no match leaves the list untouched.
                        int index = -1;
                        for (int i = 0; i < messageAdapter.getData().size(); i++) {
                            LiveRoomChatDto dto = messageAdapter.getData().get(i);
                            if (dto.getAccount().equals(account2) && dto.getContent().equals(nickName2)) {
                                index = i;
                            }
                        }
                        if (index != -1) {
                            messageAdapter.getData().get(index).setVisible(View.GONE);
                            messageAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 21://显示消息
                        String account3 = receiverDto.getAccount();
                        String nickName3 = receiverDto.getContent();
                        // Same search as type 20, but the matched row is made visible again.
                        int index2 = -1;
                        for (int i = 0; i < messageAdapter.getData().size(); i++) {
                            LiveRoomChatDto dto = messageAdapter.getData().get(i);
                            if (dto.getAccount().equals(account3) && dto.getContent().equals(nickName3)) {
                                index2 = i;
                            }
                        }
                        if (index2 != -1) {
                            messageAdapter.getData().get(index2).setVisible(View.VISIBLE);
                            messageAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            } else if (CheckUtil.checkEquels("action_connect_mic_invite", action)) {//连线邀请
                // A locally raised invitation carrying the invitee's account and name. It is
                // broadcast to the room as an AVIMCMD_MUlTI_HOST_INVITE payload, then recorded
                // locally.
                String account = intent.getStringExtra("account");
                String userName = intent.getStringExtra("userName");
                String curAccount = intent.getStringExtra("userId");
                LogUtil.e(TAG, "连麦邀请");
                // The payload lists the accounts already in linksIds; receivers append any account
                // they have not seen yet, in payload order.
                List<C2CToGroupMessage> c2CToGroupMessages = new ArrayList<>();
                for (String id : linksIds) {
                    C2CToGroupMessage message = new C2CToGroupMessage();
                    message.setAccount(id);
                    c2CToGroupMessages.add(message);
                }
                // With no existing links the payload holds just the invited account.
                if (c2CToGroupMessages.size() == 0) {
                    C2CToGroupMessage message = new C2CToGroupMessage();
                    message.setAccount(account);
                    c2CToGroupMessages.add(message);
                }
                LogUtil.e(TAG, "c2CToGroupMessages = " + JsonUtil.toJson(c2CToGroupMessages));
                liveHelper.sendGroupCmd(Constants.AVIMCMD_MUlTI_HOST_INVITE, JsonUtil.toJson(c2CToGroupMessages), null);
                // Appended after the broadcast, so the invitee becomes the newest entry, the slot
                // that waitingForAgreementWithLinks marks from the list size.
                addLinksUserData(account, userName);
                // Only the anchor shows the waiting prompt and starts the 15-second timeout here.
                if (type == TYPE_ANCHOR) waitingForAgreementWithLinks();
            } else if (CheckUtil.checkEquels("action_connect_mic_invite_other", action)) {//连线邀请其他人 主播或佳宾
                String account = intent.getStringExtra("account");
                String userName = intent.getStringExtra("userName");
                String curAccount = intent.getStringExtra("curAccount");
            } else if (CheckUtil.checkEquels("action_add_room_black", action)) {
                // Refreshes the guest list two seconds after a blacklist action, the same delay
                // used after the exit command in onNewCustomMsg.
                Observable.timer(2, TimeUnit.SECONDS)
                        .compose(LivingActivity.this.applySchedulers())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                getLiveGuests();
                            }
                        });
            } else if (CheckUtil.checkEquels("action_get_red_packet", action)) {
                // Announces a sent red packet to the room, where receivers reveal their grab
                // entry; the toast confirms only when the command succeeds.
                liveHelper.sendGroupCmd(Constants.AVIMCMD_RED_PACKET, "", new ILiveCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showToast(context, "已发出");
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }
                });
            }
        }
    };

    /**
     * Anchor entry point; the DTO carries the room id, profile, prices and share link that init
     * and createRoom read.
     */
    public static void openCreate(BaseActivity activity, CreateLiveRoomDto dto) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_ANCHOR);
        bundle.putSerializable("createLiveRoomDto", dto);
        activity.startActivity(bundle, LivingActivity.class);
    }

    /**
     * Guest entry point. The keys match onGetBundle, and coverPicture is reused for the blurred
     * password backdrop and the watch-over screen.
     */
    public static void openGuest(BaseActivity activity, long roomId, String coverPicture, boolean isPublichRoom) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_GUEST);
        bundle.putLong("roomId", roomId);
        bundle.putString("picture", coverPicture);
        bundle.putBoolean("isPublich", isPublichRoom);
        activity.startActivity(bundle, LivingActivity.class);
    }

    /**
     * Runs before init. Missing extras give roomId 0, an empty cover, a public room and the guest
     * role.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        createLiveRoomDto = (CreateLiveRoomDto) bundle.getSerializable("createLiveRoomDto");
        roomId = bundle.getLong("roomId", 0);
        coverPicture = bundle.getString("picture", "");
        isPublichRoom = bundle.getBoolean("isPublich", true);
        type = bundle.getInt("type", TYPE_GUEST);
    }

    /**
     * Returns the layout and, on KitKat and later, makes the status bar translucent so the video
     * can draw behind it.
     */
    @Override
    protected int getViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return R.layout.activity_living;
    }

    /**
     * Order matters: animations, observers, broadcasts and adapters are prepared first, then the
     * role branch starts room setup, and only after roomId is final are giftListDialog, push tags
     * and the heartbeat timer created from it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // Swipe-back is turned off; horizontal flings on this screen go to the gesture detector
        // built in initListener.
        getSwipeBackLayout().setEnableGesture(false);
        tipLayout.setEmptyLayout(R.layout.widget_live_default);
        inflater = LayoutInflater.from(context);
        //View移出屏幕动画
        goneTopAnimation = AnimationUtils.loadAnimation(this, R.anim.set_live_widget_gone_top);
        goneBottomAnimation = AnimationUtils.loadAnimation(this, R.anim.set_live_widget_gone_bottom);
        goneRightAnimation = AnimationUtils.loadAnimation(this, R.anim.set_live_widget_gone_right);
        goneLeftmAnimation = AnimationUtils.loadAnimation(this, R.anim.set_live_widget_gone_left);
        //View显示动画
        visibleTopAnimation = AnimationUtils.loadAnimation(this, R.anim.set_live_widget_visible_top);
        visibleBottomAnimation = AnimationUtils.loadAnimation(this, R.anim.set_live_widget_visible_bottom);
        visibleRightAnimation = AnimationUtils.loadAnimation(this, R.anim.set_live_widget_visible_right);
        visibleLeftmAnimation = AnimationUtils.loadAnimation(this, R.anim.set_live_widget_visible_left);

        // Binds the SDK to the video view and registers for messages and status before any room is
        // created or joined.
        ILVLiveManager.getInstance().setAvVideoView(avRootView);
        MessageObservable.getInstance().addObserver(this);
        StatusObservable.getInstance().addObserver(this);
        //设置小窗口布局
        setSubView();
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_jpush_receiver");
        intentFilter.addAction("action_connect_mic_invite");
        intentFilter.addAction("action_connect_mic_invite_other");
        intentFilter.addAction("action_choose_song");
        intentFilter.addAction("action_del_follow");
        intentFilter.addAction("action_get_red_packet");
        intentFilter.addAction("action_add_room_black");
        registerReceiver(receiver, intentFilter);
        //初始化礼物效果
        initGiftEffect();
        //分享
        shareDialog = new ThirdShareDialog(context);
        //默认加载动画 开启刷新状态
        tipLayout.showEmpty();
        tipLayout.isRefreshing = true;

        tipDialog = new BaseDialog(context, R.layout.dialog_base_tip);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        //RecycleView 观众列表
        guestAdapter = new RecyclerAdapter<LiveGuestDto>(guestDtos, R.layout.item_guest) {
            @Override
            public BaseViewHolder holder(View v, int type) {
                return new GuestHolder(v);
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAudience.setLayoutManager(linearLayoutManager);
        rvAudience.setAdapter(guestAdapter);
        //直播间聊天消息列表
        messageAdapter = new QuickAdapter<LiveRoomChatDto>(context, R.layout.item_live_message) {
            @Override
            protected void convert(BaseAdapterHelper helper, final LiveRoomChatDto item) {
                RecycleTextView tvName = (RecycleTextView) helper.getView(R.id.tv_name);
                TextView tvLevel = (TextView) helper.getView(R.id.tv_level);
                TextView tvDiamondLevel = (TextView) helper.getView(R.id.tv_diamond_level);
                RelativeLayout rlMain = (RelativeLayout) helper.getView(R.id.rl_main);
                // Visibility is set on every bind because rows are reused and pushes 20 and 21
                // toggle it per item.
                rlMain.setVisibility(item.getVisible() == View.VISIBLE ? View.VISIBLE : View.GONE);

                if (item.getType() != 0) {//系统消息等直接显示 无需获取用户信息
                    tvName.setVisibility(View.GONE);
                    helper.setVisible(R.id.ll_level, View.GONE);
                    helper.setVisible(R.id.tv_official, View.VISIBLE);
                    helper.setText(R.id.tv_official, String.format("官方：%1$s", item.getContent()));
                } else {
                    helper.setVisible(R.id.tv_official, View.GONE);
                    tvName.setVisibility(View.VISIBLE);
                    helper.setVisible(R.id.ll_level, View.VISIBLE);
                    tvName.setTvLevel(tvDiamondLevel);
                    tvName.setTvLevel(tvLevel);
                    ContactsCacheUtils.getInstance().loadRoomText(item.getAccount(), item.getContent(), tvName);
                }

                // Only user rows react to taps; system rows carry no account to look up.
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getType() == 0) {
                            if (AppApplication.isLogin()) {
                                getUserByAccount(item.getAccount());
                            } else {
                                LoginActivity.fromLiveOpen(context, roomId, coverPicture, isPublichRoom);
                            }
                        }
                    }
                });
            }
        };

        lvMessage.setAdapter(messageAdapter);
        //关闭自动旋转
        avRootView.setAutoOrientation(false);
        //判断是主播端还是观众端
        if (type == TYPE_ANCHOR) {
            mUDFilter = new TILFilter(this);
            backGroundDialog = new BackGroundDialog(context);
            //进入直播房间 默认打开摄像头
            avRootView.setSubCreatedListener(new AVRootView.onSubViewCreatedListener() {
                @Override
                public void onSubViewCreated() {
                    ILiveRoomManager.getInstance().enableCamera(0, true);
                }
            });
            String id = createLiveRoomDto.getId();
            // The server id may carry a fractional suffix, and everything from the first dot is
            // dropped: "1024.0" becomes 1024, while "1024" is parsed as is.
            roomId = Long.valueOf(id.indexOf(".") != -1 ? id.substring(0, id.indexOf(".")) : id);
            anchorId = Hawk.get("uid", "");
            barragePirce = createLiveRoomDto.getCommentPrice();
            createRoom();
            getLiveGuests();
        } else if (type == TYPE_GUEST) {
            // A public room goes straight to validation; a locked room clears the loading cover
            // and shows the password panel over the blurred cover until btn_room_pwd_guest is
            // tapped.
            if (isPublichRoom) {//公开
                validateLiveRoomPass();
            } else {//加密
                tipLayout.showContent();
                GlideUtil.loadBlurPicture(coverPicture, ivRoomPwd);
                rlRoomPwd.setVisibility(View.VISIBLE);
            }
        }

        giftListDialog = new GiftListDialog(context, roomId);

        // Push tags scope notifications to this room, plus the anchor's own room-id tag for the
        // anchor; onDestroy clears them.
        if (type == TYPE_ANCHOR) {
            Set<String> tags = new HashSet<>();
            tags.add("live_roomId_" + roomId);
            tags.add("live_anchorId_" + createLiveRoomDto.getId());
            JPushUtil.get().setTags(tags);
        } else if (type == TYPE_GUEST) {
            Set<String> tags = new HashSet<>();
            tags.add("live_roomId_" + roomId);
            JPushUtil.get().setTags(tags);
        }

        // Daemon timer whose first beat runs after one second, then every 8 seconds for the anchor
        // and every 60 seconds for a guest.
        heartBeatTimer = new Timer(true);
        if (type == TYPE_ANCHOR) {
            heartBeatTimer.schedule(new LiveHeartBeatTask(), 1000, 1000 * 8);
        } else if (type == TYPE_GUEST) {
            heartBeatTimer.schedule(new LiveHeartBeatTask(), 1000, 1000 * 60);
        }
    }

    /**
     * Teardown differs by role. A guest reports the exit to the server and the room, releases its
     * camera and the SDK here; the anchor goes through closeLive unless it already ran. Both roles
     * then unregister the receiver and clear push tags.
     */
    @Override
    public void onDestroy() {
        // Stops a pending createRoom retry after re-login from restarting the room once the screen
        // is gone.
        isOnShow = false;
        if (favorTimer != null) {
            favorTimer.cancel();
        }
        if (heartBeatTimer != null) {
            heartBeatTimer.cancel();
        }
        // A guest holding a co-host slot first broadcasts the cancel with its IM account and
        // closes the link on the server.
        if (isMyLinks()) {//断开连麦
            liveHelper.sendGroupCmd(Constants.AVIMCMD_MULTI_CANCEL_INTERACT, Hawk.get("tx_account", ""), null);
            closeLiveLink(Hawk.get("uid", ""));
        }
        mHeartLayout.clean();
        mHeartLayout.release();
        if (type == TYPE_GUEST) {
            Http.http.createApi(LiveApi.class)
                    .exitLive(roomId)
                    .compose(applySchedulers())
                    .subscribe(new RequestCallBack<ExitLiveDto>() {
                        @Override
                        public void success(ExitLiveDto response) {
                        }

                        @Override
                        public void fail(int error, String msg) {
                            tipLayout.showNetError();
                        }
                    });
            //发送退出直播间的消息
            liveHelper.sendGroupCmd(Constants.AVIMCMD_EXITLIVE, "", null);
            if (-1 != ILiveRoomManager.getInstance().getActiveCameraId()) {
                ILiveRoomManager.getInstance().enableCamera(ILiveRoomManager.getInstance().getActiveCameraId(), false);
            }
            //注销观察者
            MessageObservable.getInstance().deleteObserver(this);
            StatusObservable.getInstance().deleteObserver(this);
            //释放直播资源
            ILVLiveManager.getInstance().onDestory();
        } else {
            if (!isExited) closeLive();//关闭直播间(房间)
        }
        unregisterReceiver(receiver);
        JPushUtil.get().clearTags();
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        // Confirm on the exit dialog: the anchor ends the broadcast and stays for the summary,
        // while a guest simply leaves.
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                if (type == TYPE_ANCHOR) {
                    closeLive();
                } else if (type == TYPE_GUEST) {
                    finish();
                }
            }
        });

        // A rightward fling longer than 200 px hides the overlay and a leftward one longer than
        // 200 px restores it; shorter flings are consumed and change nothing.
        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float x = e2.getX() - e1.getX();
                float y = e2.getY() - e1.getY();
                if (x > 200) {
                    LogUtil.e(TAG, "向右滑动");
                    // Ignored while loading or while the password panel is up, in both directions.
                    if (tipLayout.isRefreshing || rlRoomPwd.getVisibility() != View.GONE) {
                        return true;
                    }
                    // Hides only from the shown state; the views become GONE when goneTopAnimation
                    // ends, through hideListener.
                    if (rlTop.getVisibility() == View.VISIBLE) {
                        rlTop.startAnimation(goneTopAnimation);
                        llGiftContainer.startAnimation(goneLeftmAnimation);
                        lvMessage.startAnimation(goneLeftmAnimation);
                        scrollViewMenu.startAnimation(goneRightAnimation);
                        ivMenu.startAnimation(goneRightAnimation);
                        ivLike.startAnimation(goneBottomAnimation);
                        ivChat.startAnimation(goneBottomAnimation);
                        ivSms.startAnimation(goneBottomAnimation);
                        ivRecommend.startAnimation(goneBottomAnimation);
                        ivBottomGift.startAnimation(goneBottomAnimation);
                        barrageView.setVisibility(View.GONE);
                        mHeartLayout.setVisibility(View.GONE);
                    }
                } else if (x < -200) {
                    LogUtil.e(TAG, "向左滑动");
                    if (tipLayout.isRefreshing || rlRoomPwd.getVisibility() != View.GONE) {
                        return true;
                    }
                    // The top bar slides in with visibleBottomAnimation, so showListener, attached
                    // to visibleTopAnimation, fires when the bottom icons finish.
                    if (rlTop.getVisibility() == View.GONE) {
                        rlTop.startAnimation(visibleBottomAnimation);
                        llGiftContainer.startAnimation(visibleRightAnimation);
                        lvMessage.startAnimation(visibleRightAnimation);
                        scrollViewMenu.startAnimation(visibleLeftmAnimation);
                        ivMenu.startAnimation(visibleLeftmAnimation);
                        ivLike.startAnimation(visibleTopAnimation);
                        ivChat.startAnimation(visibleTopAnimation);
                        ivSms.startAnimation(visibleTopAnimation);
                        ivRecommend.startAnimation(visibleTopAnimation);
                        ivBottomGift.startAnimation(visibleTopAnimation);
                        barrageView.setVisibility(View.VISIBLE);
                        mHeartLayout.setVisibility(View.VISIBLE);
                    }
                }
                return true;
            }
        };

        gestureDetector = new GestureDetector(context, gestureListener);

        // The hint shows the per-message price while barrage mode is on, and the plain prompt
        // otherwise.
        switchBarrage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etMessage.setHint(String.format("发弹幕，%1$s消费积分/条", barragePirce));
                } else {
                    etMessage.setHint("和大家说点什么...");
                }
            }
        });

        // Anchor only, because backGroundDialog is created only on the anchor path.
        if (type == TYPE_ANCHOR) {
            backGroundDialog.setCallBack(new BackGroundDialog.CallBack() {
                @Override
                public void select(LiveBackGroundDto dto) {
                    // Broadcasts the chosen number first so viewers switch in onNewCustomMsg, then
                    // updates the local image with the same mapping and persists the choice
                    // through changeBackground.
                    liveHelper.sendGroupCmd(Constants.AVIMCMD_CHANGE_BACKGROUND, String.valueOf(dto.getPosition()), null);
                    if (dto.getPosition() == 0) {
                        ivBackground.setVisibility(View.GONE);
                    } else {
                        if (ivBackground.getVisibility() == View.GONE) {
                            ivBackground.setVisibility(View.VISIBLE);
                        }
                        ivBackground.setImageResource(backGroundRes.get(dto.getPosition() - 1));
                    }
                    changeBackground(dto.getPosition());
                }
            });
        }

        // Applied once the slide-out finishes. It also closes the side menu, which showListener
        // does not reopen.
        Animation.AnimationListener hideListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                scrollViewMenu.setVisibility(View.GONE);
                ivMenu.setVisibility(View.GONE);
                ivLike.setVisibility(View.GONE);
                ivChat.setVisibility(View.GONE);
                ivSms.setVisibility(View.GONE);
                ivRecommend.setVisibility(View.GONE);
                isHideFavor = true;

                rlTop.setVisibility(View.GONE);
                llGiftContainer.setVisibility(View.GONE);
                ivBottomGift.setVisibility(View.GONE);
                lvMessage.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };

        // ivBottomGift comes back only for guests, matching joinRoom, which shows it for viewers.
        Animation.AnimationListener showListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivMenu.setVisibility(View.VISIBLE);
                ivLike.setVisibility(View.VISIBLE);
                ivChat.setVisibility(View.VISIBLE);
                ivSms.setVisibility(View.VISIBLE);
                ivRecommend.setVisibility(View.VISIBLE);
                isHideFavor = false;

                rlTop.setVisibility(View.VISIBLE);
                llGiftContainer.setVisibility(View.VISIBLE);
                ivBottomGift.setVisibility(type == TYPE_GUEST ? View.VISIBLE : View.GONE);
                lvMessage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };

        // Only goneTopAnimation and visibleTopAnimation carry listeners, so visibility flags and
        // isHideFavor change when those two animations finish.
        goneTopAnimation.setAnimationListener(hideListener);
        visibleTopAnimation.setAnimationListener(showListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Touches go to the gesture detector before child views so flings over the video and lists are
     * still recognised; when it reports handling, the event is not dispatched further.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Read by FavorTask from the UI thread.
     */
    protected boolean isHideFavor() {
        return isHideFavor;
    }

    /**
     * Shared click handler for the overlay, link and share controls. Most actions require login;
     * share, menu and close work without it.
     */
    @OnClick({R.id.iv_menu, R.id.iv_chat, R.id.iv_switch, R.id.iv_recommend, R.id.iv_live_guest
            , R.id.iv_close, R.id.iv_admin, R.id.iv_red_packet, R.id.iv_like, R.id.iv_share
            , R.id.iv_gossip, R.id.iv_kick_out, R.id.iv_gift, R.id.iv_beauty, R.id.iv_decoration
            , R.id.iv_flash, R.id.iv_sms, R.id.btn_send_message, R.id.btn_room_pwd_guest, R.id.rb_friend
            , R.id.rb_wechat, R.id.rb_qq, R.id.rb_qzone, R.id.rb_sina, R.id.btn_close
            , R.id.iv_bottom_gift, R.id.iv_anchor_avatar_bg, R.id.ll_wealth, R.id.btn_like, R.id.rl_red_packet
            , R.id.btn_links_wait, R.id.btn_links_choose, R.id.btn_links_back, R.id.btn_links_close_a
            , R.id.btn_links_close_b, R.id.btn_links_close_c
    })
    public void onClick(View v) {
        // Logged-out users go to login with the room id, cover and public flag so they can return
        // to the same room.
        if (!AppApplication.isLogin() && v.getId() != R.id.iv_share
                && v.getId() != R.id.iv_menu && v.getId() != R.id.iv_close) {
            LoginActivity.fromLiveOpen(context, roomId, coverPicture, isPublichRoom);
            return;
        }
        switch (v.getId()) {
            case R.id.btn_close:
                finish();
                break;
            // The anchor avatar opens the anchor's card only for guests, with its private-message
            // and mention callbacks wired to this screen.
            case R.id.iv_anchor_avatar_bg:
                if (type == TYPE_GUEST) {
                    MiniCardDialog miniCardDialog = new MiniCardDialog(context, 2, roomId, anchorId, anchorAccount, false);
                    miniCardDialog.setCallBack(new MiniCardDialog.CallBack() {
                        @Override
                        public void sendSms(String account) {
                            PrivateMessageDialog sendDialog = new PrivateMessageDialog(LivingActivity.this, account);
                            sendDialog.show();
                        }

                        @Override
                        public void aTa(String name) {
                            rlChatChild.setVisibility(View.VISIBLE);
                            etMessage.setText(name);
                        }
                    });
                    miniCardDialog.show();
                }
                break;
            // Active ids 0 and 1 swap through 1 minus the id: 0 gives 1 and 1 gives 0. With no
            // active camera the front camera is chosen.
            case R.id.iv_switch:
                if (-1 != ILiveRoomManager.getInstance().getActiveCameraId()) {
                    ILiveRoomManager.getInstance().switchCamera(1 - ILiveRoomManager.getInstance().getActiveCameraId());
                } else {
                    ILiveRoomManager.getInstance().switchCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
                }
                break;
            // Follow toggle for guests; the button is hidden once following succeeds.
            case R.id.btn_like:
                if (isFollow) {
                    delFollow();
                } else {
                    followUser();
                }
                break;
            case R.id.iv_admin:
                LiveAdminListActivity.openActivity(context, 1, roomId);
                break;
            case R.id.iv_gossip:
                LiveAdminListActivity.openActivity(context, 4, roomId);
                break;
            case R.id.iv_kick_out:
                LiveAdminListActivity.openActivity(context, 3, roomId);
                break;
            // ivGift opens the background picker. joinRoom hides it for guests, and
            // backGroundDialog exists only for the anchor.
            case R.id.iv_gift:
                backGroundDialog.show();
                break;
            // Toggles frame preprocessing through mUDFilter. Turning it on installs the frame
            // callback and passes filter 1 with beauty and white 5; turning it off removes the
            // callback and passes -1 with 2 and 2.
            case R.id.iv_beauty:
                if (ILiveSDK.getInstance().getAvVideoCtrl() == null) {
                    LogUtil.e(TAG, "美颜失败");
                    return;
                }
                int filterType = -1;
                int beauty = 5;
                int white = 5;
                if (!hasChangeBeauty) {
                    //设置本地视频预处理回调
                    ILiveSDK.getInstance()
                            .getAvVideoCtrl()
                            .setLocalVideoPreProcessCallback(new AVVideoCtrl.LocalVideoPreProcessCallback() {
                                @Override
                                public void onFrameReceive(AVVideoCtrl.VideoFrame frame) {
                                    mUDFilter.processData(frame.data, frame.dataLen, frame.width, frame.height, frame.srcType);
                                }
                            });
                    ivBeauty.setImageResource(R.mipmap.icon_filter_on);
                    filterType = 1;
                    white = 5;
                    beauty = 5;
                    hasChangeBeauty = !hasChangeBeauty;
                } else {
                    //清除本地视频预处理回调
                    ILiveSDK.getInstance()
                            .getAvVideoCtrl()
                            .setLocalVideoPreProcessCallback(null);
                    ivBeauty.setImageResource(R.mipmap.icon_filter);
                    filterType = -1;
                    white = 2;
                    beauty = 2;
                    hasChangeBeauty = !hasChangeBeauty;
                }
                // The filter settings are applied on both branches, so they match the new toggle
                // state even before frames arrive.
                mUDFilter.setFilter(filterType);
                mUDFilter.setBeauty(beauty);
                mUDFilter.setWhite(white);
                break;
            case R.id.iv_flash:
                toggleFlash();
                break;
            case R.id.iv_decoration:
                showToast("饰品功能开发中");
                break;
            case R.id.ll_wealth:
                // Opens the gift list built for this room id in init.
                giftListDialog.show();
                break;
            case R.id.iv_sms:
                PrivateMessageDialog sendDialog = new PrivateMessageDialog(this);
                sendDialog.show();
                break;
            // Shows hearts locally as well as broadcasting the like; other clients add hearts when
            // the command reaches onNewCustomMsg.
            case R.id.iv_like:
                liveHelper.sendGroupCmd(Constants.AVIMCMD_LIKE, "", null);
                mHeartLayout.addFavor(2);
                break;
            case R.id.iv_chat:
                // Opens or collapses the chat input; the back key also collapses it first.
                rlChatChild.setVisibility(rlChatChild.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.iv_recommend:
                if (type == TYPE_ANCHOR) {
                    GoodsRecommendDialog recommendDialog = new GoodsRecommendDialog(context);
                    recommendDialog.show();
                } else {
                    DJRecommendSearchDialog djRecommendDialog = new DJRecommendSearchDialog(context, anchorId);
                    djRecommendDialog.show();
                }
                break;
            case R.id.iv_red_packet:
                // Opens the red-packet sender for this room and its anchor.
                new SendRedPacketDialog(context, roomId, anchorId).show();
                break;
            case R.id.iv_close:
                tipDialog.setText(R.id.tv_content, "你确定退出直播吗?");
                tipDialog.show();
                break;
            case R.id.iv_bottom_gift:
                giftViewDialog();
                break;
            case R.id.iv_menu:
                scrollViewMenu.setVisibility(scrollViewMenu.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.btn_send_message:
                sendMsg();
                break;
            // Rejects an empty password before calling validateLiveRoomPass, which reads etRoomPwd
            // because isPublichRoom is false here.
            case R.id.btn_room_pwd_guest:
                if (StringUtil.isEmpty(etRoomPwd.getText().toString())) {
                    showToast("请输入密码");
                    return;
                }
                tipLayout.showLoadingTransparent();
                validateLiveRoomPass();
                break;
            case R.id.iv_share:
                shareDialog.show();
                break;
            // The anchor invites co-hosts from the admin list, capped at three links; a guest
            // opens the link application screen instead.
            case R.id.iv_live_guest:
                if (type == TYPE_ANCHOR) {//主播
                    if (linksIds.size() >= 3) {
                        showToast("已达最大连麦数");
                        return;
                    }
                    LiveAdminListActivity.openActivity(context, 2, Long.valueOf(createLiveRoomDto.getId()));
                } else {//佳宾
                    ApplyLiveLinksActivity.openActivity(context, anchorId, roomId);
                }
                break;
            // Hides the entry while grabbing; the dialog callback re-queries red packets, which
            // re-shows the entry if any remain.
            case R.id.rl_red_packet:
                GrabRedPacketDialog dialog = new GrabRedPacketDialog(context, roomId);
                dialog.setCallBack(new GrabRedPacketDialog.CallBack() {
                    @Override
                    public void callBack() {
                        getLiveRedPacketsList();
                    }
                });
                dialog.show();
                rlRedPacket.setVisibility(View.GONE);
                break;
            // Re-sends the invitation listing every account in linksIds and restarts the 15-second
            // wait.
            case R.id.btn_links_wait:
                tvLinksContent.setText("已发起连麦，请耐心等待用户接受...");
                List<C2CToGroupMessage> c2CToGroupMessages = new ArrayList<>();
                for (String id : linksIds) {
                    C2CToGroupMessage message = new C2CToGroupMessage();
                    message.setAccount(id);
                    c2CToGroupMessages.add(message);
                }
                liveHelper.sendGroupCmd(Constants.AVIMCMD_MUlTI_HOST_INVITE, JsonUtil.toJson(c2CToGroupMessages), null);
                waitingForAgreementWithLinks();
                break;
            // Drops the pending invitee and reopens the picker, refusing when three links are
            // already held.
            case R.id.btn_links_choose:
                if (linksIds.size() >= 3) {
                    showToast("已达最大连麦数");
                    return;
                }
                // The slot defaults to the last entry. A waiting flag overrides it, and since A, B
                // and C are checked in that order, the later slot wins when several are set. For
                // linksIds [a, b] with only B waiting, b is removed.
                int index = linksIds.size() - 1;
                if (isWaitingLinksA) {
                    isWaitingLinksA = false;
                    index = 0;
                }
                if (isWaitingLinksB) {
                    isWaitingLinksB = false;
                    index = 1;
                }
                if (isWaitingLinksC) {
                    isWaitingLinksC = false;
                    index = 2;
                }
                remoLinksUserData(linksIds.get(index));
                resetLinksView();
                LiveAdminListActivity.openActivity(context, 2, roomId);
                break;
            // Dismisses the prompt and reopens the picker without removing the pending entry.
            case R.id.btn_links_back:
                resetLinksView();
                LiveAdminListActivity.openActivity(context, 2, roomId);
                break;
            // The anchor closes the link in slot A by that slot's account and name; a guest's
            // close button ends its own link, with the anchor as the dialog's label.
            case R.id.btn_links_close_a:
                closeLinks(
                        type == TYPE_ANCHOR ? linksIds.get(0) : Hawk.get("tx_account", ""),
                        type == TYPE_ANCHOR ? linksNames.get(0) : "主播");
                break;
            case R.id.btn_links_close_b:
                closeLinks(
                        type == TYPE_ANCHOR ? linksIds.get(1) : Hawk.get("tx_account", ""),
                        type == TYPE_ANCHOR ? linksNames.get(1) : "主播");
                break;
            case R.id.btn_links_close_c:
                closeLinks(
                        type == TYPE_ANCHOR ? linksIds.get(2) : Hawk.get("tx_account", ""),
                        type == TYPE_ANCHOR ? linksNames.get(2) : "主播");
                break;
        }
    }

    /**
     * Back first collapses the chat input, then leaves directly from the end summary, and
     * otherwise asks for confirmation.
     */
    @Override
    public void onBackPressed() {
        if (rlChatChild.getVisibility() == View.VISIBLE) {
            rlChatChild.setVisibility(View.GONE);
        } else {
            if (rlEndMain.getVisibility() == View.VISIBLE) {
                finish();
            } else {
                tipDialog.setText(R.id.tv_content, "你确定退出直播吗?");
                tipDialog.show();
            }
        }
    }

    /**
     * Forced offline by the SDK; finishing runs the role-specific teardown in onDestroy.
     */
    @Override
    public void onForceOffline(int err, String errMsg) {
        finish();
    }

    /**
     * Private C2C texts are skipped; room texts are cut with getLimitString at 50, the same length
     * sendMsg accepts.
     */
    @Override
    public void onNewTextMsg(ILVText text, String SenderID, TIMUserProfile userProfile) {//文字消息
        LogUtil.e(TAG, "onNewTextMsg text = " + text.getText());
        if (text.getType() != ILVText.ILVTextType.eC2CMsg) {
            addMessage(userProfile.getIdentifier(), DemoFunc.getLimitString(text.getText(), 50));
        }
    }

    /**
     * Room-wide custom commands, dispatched on their code; unknown codes are ignored.
     */
    @Override
    public void onNewCustomMsg(ILVCustomCmd cmd, String id, TIMUserProfile userProfile) {
        LogUtil.e(TAG, "onNewCustomMsg cmd = " + cmd.getParam());
        switch (cmd.getCmd()) {
            case Constants.AVIMCMD_LIKE://点赞
                mHeartLayout.addFavor(2);
                break;
            // Queues the gift animation and replaces the wealth figure with the gold value the
            // sender copied from its server response.
            case Constants.AVIMCMD_GIFT://礼物
                LogUtil.e(TAG, "cmd.getParam() = " + cmd.getParam());
                LiveGifDto dto = JsonUtil.fromJson(cmd.getParam(), LiveGifDto.class);
                GiftAnimationManager.addAnimalMessage(new GiftAnimatorDto(dto.getNickName(), dto.getName(), dto.getAvatar(), dto.getImage(), dto.getCount()));
                tvWealth.setText(dto.getGold());
                break;
            // A new viewer triggers an immediate guest-list refresh.
            case Constants.AVIMCMD_ENTERLIVE://观众进入
                LogUtil.e(TAG, "有观众进入直播间");
                getLiveGuests();
                break;
            // The leaving guest sends this from onDestroy alongside its exitLive request; the
            // refresh here runs two seconds later.
            case Constants.AVIMCMD_EXITLIVE://观众退出
                LogUtil.e(TAG, "有观众退出直播间");
                Observable.timer(2, TimeUnit.SECONDS)
                        .compose(LivingActivity.this.applySchedulers())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                getLiveGuests();
                            }
                        });
                break;
            case Constants.AVIMCMD_SHUTUP://禁言
                LogUtil.e(TAG, "禁言");
                break;
            case Constants.AVIMCMD_KICK_OUT://踢人
                LogUtil.e(TAG, "发送踢人");
                break;
            case Constants.AVIMCMD_BARRAGE_MESSAGE://弹幕
                LogUtil.e(TAG, "cmd.getParam() = " + cmd.getParam());
                barrageView.init(JsonUtil.fromJson(cmd.getParam(), BarrageMsgDto.class));
                break;
            // Same mapping as the anchor's picker: 0 hides the image and n shows backGroundRes at
            // n minus 1.
            case Constants.AVIMCMD_CHANGE_BACKGROUND://切换背景
                int bgNo = Integer.valueOf(cmd.getParam());
                if (bgNo == 0) {
                    ivBackground.setVisibility(View.GONE);
                } else {
                    if (ivBackground.getVisibility() == View.GONE) {
                        ivBackground.setVisibility(View.VISIBLE);
                    }
                    ivBackground.setImageResource(backGroundRes.get(bgNo - 1));
                }
                break;
            // The parameter is the account being cut. That user and the anchor see a toast, the
            // cut user also closes its server link, and each client drops the account from its
            // lists and closes its video window.
            case Constants.AVIMCMD_MULTI_CANCEL_INTERACT://关闭连麦
                if (cmd.getParam().equals(Hawk.get("tx_account", "")) || type == TYPE_ANCHOR) {
                    showToast("对方已断开连麦");
                }
                if (cmd.getParam().equals(Hawk.get("tx_account", ""))) {
                    closeLiveLink(Hawk.get("uid", ""));
                }
                remoLinksUserData(cmd.getParam());
                avRootView.closeUserView(cmd.getParam(), 1, true);
                resetLinksView();
                break;
            // The slot matching the current list size is the newest invitee, so only its waiting
            // flag is cleared; the anchor and linked guests redraw their close buttons.
            case Constants.AVIMCMD_MUlTI_JOIN://同意连麦
                switch (linksIds.size()) {
                    case 1:
                        isWaitingLinksA = false;
                        break;
                    case 2:
                        isWaitingLinksB = false;
                        break;
                    case 3:
                        isWaitingLinksC = false;
                        break;
                }
                if (type == TYPE_ANCHOR || isMyLinks()) {
                    resetLinksView();
                }
                break;
            // Merges unseen accounts in payload order, then asks this user only if its account is
            // the last entry in linksIds. With [a, b] after merging, b is asked and a is not.
            case Constants.AVIMCMD_MUlTI_HOST_INVITE://邀请连麦
                List<C2CToGroupMessage> c2CToGroupMessages = JsonUtil.fromJson(
                        cmd.getParam(), new TypeToken<List<C2CToGroupMessage>>() {
                        }.getType());
                for (C2CToGroupMessage message : c2CToGroupMessages) {
                    if (!linksIds.contains(message.getAccount())) {
                        addLinksUserData(message.getAccount(), "");
                    }
                }
                boolean isInvite = false;
                for (int i = 0; i < linksIds.size(); i++) {
                    String linksId = linksIds.get(i);
                    if (linksId.equals(Hawk.get("tx_account", ""))) {
                        isInvite = i == linksIds.size() - 1;//判断是否是最后一个id
                    }
                }
                if (isInvite) {
                    final MemberMicWaitDialog dialog = new MemberMicWaitDialog(LivingActivity.this);
                    dialog.setCallback(new MemberMicWaitDialog.Callback() {
                        @Override
                        public void callback(boolean isAgree) {
                            // Agreeing announces the join, then raises this user to the LiveGuest
                            // role; only after the role change succeeds are the close buttons
                            // redrawn and the mic and camera turned on. Declining sends the
                            // refusal.
                            if (isAgree) {
                                liveHelper.sendGroupCmd(Constants.AVIMCMD_MUlTI_JOIN, "", null);
                                ILVLiveManager.getInstance().upToVideoMember(
                                        "LiveGuest",
                                        true,
                                        true,
                                        new ILiveCallBack<ILVChangeRoleRes>() {
                                            @Override
                                            public void onSuccess(ILVChangeRoleRes data) {
                                                LogUtil.e(TAG, "upToVideoMember->success");
                                                resetLinksView();
                                                ILiveRoomManager.getInstance().enableMic(true);
                                                ILiveRoomManager.getInstance().enableCamera(ILiveRoomManager.getInstance().getCurCameraId(), true);
                                            }

                                            @Override
                                            public void onError(String module, int errId, String errMsg) {
                                                LogUtil.e(TAG, "upToVideoMember->failed:" + module + "|" + errId + "|" + errMsg);
                                            }
                                        });
                            } else {
                                liveHelper.sendGroupCmd(Constants.AVIMCMD_MUlTI_REFUSE, "", null);
                            }
                        }
                    });
                    dialog.show();
                }
                break;
            // Marks the newest slot as refused, lets the anchor go back to the picker, and removes
            // the last account from the lists.
            case Constants.AVIMCMD_MUlTI_REFUSE://拒绝连麦
                switch (linksIds.size()) {
                    case 1:
                        isWaitingLinksA = false;
                        tvLinksA.setText("对方已拒绝连麦");
                        break;
                    case 2:
                        isWaitingLinksB = false;
                        tvLinksB.setText("对方已拒绝连麦");
                        break;
                    case 3:
                        isWaitingLinksC = false;
                        tvLinksC.setText("对方已拒绝连麦");
                        break;
                }
                if (type == TYPE_ANCHOR) {
                    llLinksBottom.setVisibility(View.GONE);
                    btnLinksBack.setVisibility(View.VISIBLE);
                }
                if (!linksIds.isEmpty()) {
                    remoLinksUserData(linksIds.get(linksIds.size() - 1));
                }
                break;
            // A red packet announced through the room command reveals the grab entry.
            case Constants.AVIMCMD_RED_PACKET://发出红包
                rlRedPacket.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Handles messages other than text and custom commands. Group messages from groups other than
     * this room's IM group are ignored.
     */
    @Override
    public void onNewOtherMsg(TIMMessage message) {
        LogUtil.e(TAG, "onNewOtherMsg message = " + new NomalConversation(message.getConversation()).getLastMessageSummary());
        if (message.getConversation() != null && message.getConversation().getPeer() != null
                && message.getConversation().getType() == TIMConversationType.Group
                && !ILiveRoomManager.getInstance().getIMGroupId().equals(message.getConversation().getPeer())) {//非本直播间群组消息不处理
            return;
        }
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i) == null) continue;
            TIMElem elem = message.getElement(i);
            //系统消息 用于被解散回调
            if (elem.getType() == TIMElemType.GroupSystem
                    && TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE == ((TIMGroupSystemElem) elem).getSubtype()) {
                // 群被解散
                if (type == TYPE_GUEST) {
                    hostLogoutRoom();
                } else {
                    showToast("已被管理后台关闭直播间");
                    closeLive();
                }
            }
        }
    }

    /**
     * 发送文本/弹幕 消息
     */
    private void sendMsg() {
        // Accepts 1 to 50 characters. Barrage mode costs points: the anchor sends at once, a guest
        // confirms first unless the reminder flag is set. Plain messages are screened by the
        // server before going out as IM group text.
        final String strMsg = etMessage.getText().toString();
        if (TextUtils.isEmpty(strMsg)) {
            showToast("不能发送空白消息");
            return;
        }
        if (strMsg.length() > 50) {
            showToast("字数超过限制");
            return;
        }
        if (switchBarrage.isChecked()) {
            if (type == TYPE_ANCHOR) {
                sendBarrageMessage(strMsg);
            } else {
                // getLiveRoomInfo resets this flag to false on each first entry, so a guest
                // confirms again in every room until the checkbox is ticked.
                boolean isReminder = Hawk.get("liveConsumerReminder", false);
                if (!isReminder) {
                    final BaseDialog baseDialog = new BaseDialog(context,
                            R.layout.dialog_live_tip);
                    baseDialog.setCancelClickListener(R.id.btn_cancel);
                    TextView tvContent = (TextView) baseDialog.findViewByRootView(R.id.tv_content);
                    tvContent.setText(Html.fromHtml("<font color='#333333'>将扣除</font><font color='#43B4FB'>" + barragePirce + "</font><font color='#333333'>消费积分，确认支付吗？</font>"));
                    final CheckBox cbConfirm = (CheckBox) baseDialog.findViewByRootView(R.id.cb_confirm);

                    baseDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (cbConfirm.isChecked()) {
                                Hawk.put("liveConsumerReminder", true);
                            }
                            baseDialog.dismiss();
                            sendBarrageMessage(strMsg);
                        }
                    });
                    baseDialog.show();
                } else {
                    sendBarrageMessage(strMsg);
                }
            }
        } else {
            // A non-empty response string lets the text go out; an empty one produces the
            // sensitive-word toast.
            Http.http.createApi(LiveApi.class)
                    .sendLiveComment(strMsg, roomId, 1)
                    .compose(applySchedulers())
                    .subscribe(new RequestCallBack<String>() {
                        @Override
                        public void success(String response) {
                            if (!StringUtil.isEmpty(response)) {
                                ILVText iTextMsg = new ILVText(ILVText.ILVTextType.eGroupMsg, ILiveRoomManager.getInstance().getIMGroupId(), strMsg);
                                ILVLiveManager.getInstance().sendText(iTextMsg, new ILiveCallBack() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // The sender's own row is added here once the SDK confirms
                                        // the send, then the input is cleared and the keyboard
                                        // hidden.
                                        addMessage(ILiveLoginManager.getInstance().getMyUserId(), strMsg);
                                        etMessage.setText("");
                                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                                                .hideSoftInputFromWindow(etMessage.getWindowToken(), 0);
                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {
                                        LogUtil.e(TAG, "发送消息错误 errCode = " + errCode + ";  errMsg = " + errMsg);
                                    }
                                });
                            } else {
                                showToast(String.format("您的评论中包含了%1$s等敏感词，评论发送失败。", response));
                            }
                        }

                        @Override
                        public void fail(int error, String msg) {
                            showToast(msg);
                        }
                    });
        }
    }

    /**
     * 发送弹幕消息
     */
    public void sendBarrageMessage(final String strMsg) {
        // Screens the text on the server with role 1 for the anchor and 2 for a guest, then
        // broadcasts a BarrageMsgDto built from the stored profile with level "2". The local
        // barrage is shown from the same JSON once the command succeeds.
        Http.http.createApi(LiveApi.class)
                .sendLiveComment(strMsg, roomId, type == TYPE_ANCHOR ? 1 : 2)//role主播为1，嘉宾为2
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        if (!StringUtil.isEmpty(response)) {
                            BarrageMsgDto msgDto = new BarrageMsgDto();
                            msgDto.setAvatar(Hawk.get("avatar", ""));
                            msgDto.setContent(strMsg);
                            msgDto.setLevel("2");
                            msgDto.setNickName(Hawk.get("nickName", ""));
                            msgDto.setUserId(Hawk.get("uid", ""));
                            final String parm = JsonUtil.toJson(msgDto);
                            liveHelper.sendGroupCmd(Constants.AVIMCMD_BARRAGE_MESSAGE, parm, new ILiveCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    barrageView.init(JsonUtil.fromJson(parm, BarrageMsgDto.class));
                                    etMessage.setText("");
                                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                                            .hideSoftInputFromWindow(etMessage.getWindowToken(), 0);
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    showToast("弹幕发送失败：" + errMsg);
                                }
                            });
                        } else {
                            showToast(String.format("您的评论中包含了%1$s等敏感词，评论发送失败。", response));
                        }
                    }

                    @Override
                    public void fail(int error, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Appends a row and selects near the end so the newest message is in view.
     */
    private void addMessage(String username, String msg) {
        messageAdapter.add(new LiveRoomChatDto(msg, username));
        messageAdapter.notifyDataSetChanged();
        lvMessage.setSelection(lvMessage.getBottom());  //刷新到底部
    }

    /**
     * True from onStart until onDestroy; the createRoom retry after re-login checks it.
     */
    private boolean isOnShow = false;

    @Override
    protected void onStart() {
        super.onStart();
        isOnShow = true;
    }

    /**
     * 创建房间
     */
    private void createRoom() {
        //创建直播房间
        btnLike.setVisibility(View.GONE);
        // Anchor only: fills the header and share fields from createLiveRoomDto, posts the room
        // welcome as a system row, then creates the SDK room under the LiveMaster role. Success
        // reveals content and starts ads and the co-host layout; errors end the screen, except SDK
        // code 6017, which logs in again and retries.
        tvRoomNumber.setText(String.format("房间号：%1$s", createLiveRoomDto.getRoomNumber()));
        GlideUtil.loadAvatarPicture(createLiveRoomDto.getUserAvatar(), ivAnchorAvatar);
        tvName.setText(Hawk.get("nickName", ""));
        nowAmount = createLiveRoomDto.getGold();
        tvWealth.setText(String.valueOf(createLiveRoomDto.getGold()));   //刷新直播间虚拟币

        // mutate keeps the 122-of-255 alpha on this view's drawable instead of changing its shared
        // state.
        llWealth.getBackground().mutate().setAlpha(122);

        messageAdapter.add(new LiveRoomChatDto(createLiveRoomDto.getRoomMes(), "", 1));
        messageAdapter.notifyDataSetChanged();

        rbFriend.getBackground().setAlpha(255);
        rbWechat.getBackground().setAlpha(255);
        rbQq.getBackground().setAlpha(255);
        rbQzone.getBackground().setAlpha(255);
        rbSina.getBackground().setAlpha(255);

        shareTitle = createLiveRoomDto.getUserName() + "\n直播见面的在线直播平台";
        shareContent = "我在视频直播呢，你也快来吧！";
        shareDialog.title = shareTitle;
        shareDialog.shareUrl = createLiveRoomDto.getShareUrl();

        //房间号
        int roomId = DemoFunc.getIntValue(String.valueOf(this.roomId), -1);
        if (-1 == roomId) {
            showToast("房间号已存在");
            finish();
            return;
        }
        if (!ILiveLoginManager.getInstance().isLogin()) {
            LogUtil.e(TAG, "没有登录");
        }
        //创建直播间
        ILVLiveRoomOption option = new ILVLiveRoomOption(ILiveLoginManager.getInstance().getMyUserId())
                .autoCamera(-1 != ILiveRoomManager.getInstance().getActiveCameraId())//是否自动打开摄像头
                .videoMode(1)//普通模式
                .highAudioQuality(true)//是否高音质模式
                .avsupport(true)
                .controlRole("LiveMaster")//角色
                .autoFocus(true);//自动对焦
        ILVLiveManager.getInstance().createRoom(roomId, option, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.e(TAG, "房间创建成功");
                tipLayout.showContent();
                // Initial beauty levels of 3 are set on the filter, though frames pass through it
                // only after the beauty button installs the callback.
                mUDFilter.setWhite(3);
                mUDFilter.setBeauty(3);
                getLiveAdvList();
                //设置视频流界面布局
                setLiveLineSubView();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // IMSDK error 10021 is reported to the user as an existing room and ends the
                // screen.
                if (module.equals("IMSDK") && 10021 == errCode) { //群组已经存在
                    showToast("该房间已存在");
                    finish();
                } else if (errCode == 6017) {//重新登录一次
                    ILiveLoginManager.getInstance()
                            .iLiveLogin(Hawk.get("tx_account", ""), Hawk.get("tx_sign", ""),
                                    new ILiveCallBack() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            if (isOnShow) {
                                                createRoom();
                                            }
                                        }

                                        @Override
                                        public void onError(String module, int errCode, String errMsg) {
                                            showToast("观看直播错误: " + errCode + "|" + errMsg);
                                            finish();
                                        }
                                    });
                } else {
                    showToast("开始直播错误: " + errCode + "|" + errMsg);
                    finish();
                }
                LogUtil.e(TAG, "开始直播错误 errCode = " + errCode + ";  errMsg = " + errMsg);
            }
        });

    }

    /**
     * 用户以观众的身份 进行视频流相关的加入房间操作；主播在创建房间时，其实已经默认进入直播间了
     */
    private void joinRoom() {
        // Guest path reached from getLiveRoomInfo. It converts roomId to an int, hides anchor
        // tools, mirrors the main view and joins as Guest with camera and mic off. On success it
        // sends AVIMCMD_ENTERLIVE so other clients refresh their guest lists.
        int iLiveRooId = DemoFunc.getIntValue(String.valueOf(roomId), -1);
        LogUtil.e(TAG, "roomId = " + iLiveRooId);
        if (-1 == iLiveRooId) {
            showToast("直播已结束");
            finish();
            return;
        }

        //隐藏主播端功能
        ivAdmin.setVisibility(View.GONE);
        ivSwitch.setVisibility(View.GONE);
        ivGossip.setVisibility(View.GONE);
        ivKickOut.setVisibility(View.GONE);
        ivGift.setVisibility(View.GONE);
        ivBeauty.setVisibility(View.GONE);
        ivFlash.setVisibility(View.GONE);
        ivDecoration.setVisibility(View.GONE);
        llWealth.setVisibility(View.GONE);
        ivBottomGift.setVisibility(View.VISIBLE);
        avRootView.getViewByIndex(0).setMirror(true);//设置主画面的镜像

        //加入直播间
        ILVLiveRoomOption memberOption = new ILVLiveRoomOption("")
                .controlRole("Guest")//角色
                .videoMode(1)
                .autoCamera(false) //是否直接打开摄像头
                .highAudioQuality(true) //是否高音质模式
                .setHostMirror(false)
                .avsupport(true)
                .authBits(170L)//权限设置
                .autoMic(false);//是否自动打开mic

        //加入直播间
        ILVLiveManager.getInstance().joinRoom(iLiveRooId, memberOption, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.e(TAG, "加入房间成功");
                tipLayout.showContent();
                //进入房间成功 发送消息提示用户加入
                liveHelper.sendGroupCmd(Constants.AVIMCMD_ENTERLIVE, "", null);
                setLiveLineSubView();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Code 6017 gets a restart hint instead of the raw error; both branches finish the
                // screen.
                if (errCode == 6017) {
                    showToast("观看直播错误: " + "请重启APP再试");
                    finish();
                } else {
                    showToast("观看直播错误: " + errCode + "|" + errMsg);
                    finish();
                }
                LogUtil.e(TAG, "观看直播错误 errCode = " + errCode + ";  errMsg = " + errMsg);
            }
        });

    }

    /**
     * Blurs source in place with RenderScript's intrinsic blur and returns the same bitmap; the
     * intrinsic accepts radii above 0 up to 25, and closeLive passes 20.
     */
    private Bitmap rsBlur(Context context, Bitmap source, int radius) {
        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, source);
        Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        scriptIntrinsicBlur.setInput(input);
        scriptIntrinsicBlur.setRadius(radius);
        scriptIntrinsicBlur.forEach(output);
        output.copyTo(source);
        rs.destroy();
        return source;
    }

    //当前闪光灯状态
    private boolean isFlashOn = false;

    /**
     * The torch works only with the back camera active. The SDK's Camera and camera handler are
     * fetched from AVVideoCtrl, and a missing piece returns silently. The change is posted to the
     * camera handler, the icon switches first, and isFlashOn flips only after setParameters
     * succeeds.
     */
    private void toggleFlash() {
        if (Camera.CameraInfo.CAMERA_FACING_BACK != ILiveRoomManager.getInstance().getActiveCameraId()) {
            return;
        }
        final AVVideoCtrl videoCtrl = ILiveSDK.getInstance().getAvVideoCtrl();
        if (videoCtrl == null) {
            return;
        }
        Object object = videoCtrl.getCamera();
        if (object == null || !(object instanceof android.hardware.Camera)) {
            return;
        }
        final android.hardware.Camera camera = (android.hardware.Camera) object;
        final android.hardware.Camera.Parameters camParam = camera.getParameters();
        if (camParam == null) {
            return;
        }
        object = videoCtrl.getCameraHandler();
        if (object == null || !(object instanceof Handler)) {
            return;
        }
        final Handler cameraHandler = (Handler) object;

        if (!isFlashOn) {//开启
            ivFlash.setImageResource(R.mipmap.icon_flash_close);
            cameraHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 开启闪光灯
                    try {
                        camParam.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(camParam);
                        isFlashOn = true;
                    } catch (RuntimeException e) {
                        Log.d(TAG, "setParameters->RuntimeException");
                        // The runnable runs on the camera handler's thread, so the icon is
                        // reverted on the UI thread when turning on fails.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivFlash.setImageResource(R.mipmap.icon_electricity);
                            }
                        });
                    }
                }
            });

        } else {//关闭
            ivFlash.setImageResource(R.mipmap.icon_electricity);
            cameraHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 关闭闪光灯
                    try {
                        camParam.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(camParam);
                        isFlashOn = false;
                    } catch (RuntimeException e) {
                        Log.d(TAG, "setParameters->RuntimeException");
                    }
                }
            });
        }
    }

    /**
     * 获取观众列表
     */
    private void getLiveGuests() {
        // Refreshes role, audience count, wealth and the avatar strip. The count shown is
        // peopleTotal minus one, so 11 becomes 10, and the anchor and the current user are left
        // out of the strip.
        Http.http.createApi(LiveApi.class)
                .getLiveGuests(roomId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<LiveGuestsDto>() {
                    @Override
                    public void success(LiveGuestsDto response) {
                        liveRole = response.getLiveRole();
                        tvAudienceNum.setText(String.valueOf(response.getPeopleTotal() - 1));
                        tvWealth.setText(response.getTotalgold());
                        guestDtos.clear();
                        List<LiveGuestDto> temp = new ArrayList<>();
                        for (LiveGuestDto dto : response.getGuests()) {
                            // Compares against anchorId, which the anchor sets in init and a guest
                            // takes from room info.
                            if (anchorId.equals(dto.getUserId()) || dto.getUserId().equals(Hawk.get("uid", ""))) {

                            } else {
                                temp.add(dto);
                            }
                        }
                        guestDtos.addAll(temp);
                        guestAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int error, String msg) {
                        showToast("观众列表获取错误 : " + msg);
                    }
                });
    }

    /**
     * 验证直播间密码
     */
    private void validateLiveRoomPass() {
        // Public rooms are checked by id alone; locked rooms send the trimmed password. Success
        // hides the panel, returns to the loading state and loads room info as a first entry.
        // Error 5000708 keeps the user on the password panel; other errors finish.
        Observable<JsonResult<EmptyDto>> observable;
        if (isPublichRoom) {
            observable = Http.http.createApi(LiveApi.class)
                    .validateLiveRoomPass(roomId);
        } else {
            observable = Http.http.createApi(LiveApi.class)
                    .validateLiveRoomPass(roomId, etRoomPwd.getText().toString().trim());
        }
        observable.compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        tipLayout.showEmpty();
                        tipLayout.isRefreshing = true;
                        rlRoomPwd.setVisibility(View.GONE);
                        getLiveRoomInfo(true);
                    }

                    @Override
                    public void fail(int error, String msg) {
                        showToast(msg);
                        if (error != 5000708) {
                            finish();
                        } else {
                            tipLayout.showContent();
                        }
                    }
                });
    }

    /**
     * @param isFirst 判断是否是第一次进入
     */
    private void getLiveRoomInfo(final boolean isFirst) {
        // With isFirst true it fills the header, follow state, barrage price and background,
        // resets the spending reminder, then joins the SDK room and loads guests, red packets and
        // ads. Each success updates the audience count (people minus one) and anchorId; a failure
        // on first entry finishes.
        Http.http.createApi(LiveApi.class)
                .getLiveRoomInfo(roomId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<RoomInfoDto>() {

                    @Override
                    public void success(RoomInfoDto response) {
                        if (isFirst) {
                            tvRoomNumber.setText(String.format("房间号：%1$s", response.getRoomNumber()));
                            messageAdapter.add(new LiveRoomChatDto(response.getRoomMes(), "", 1));
                            messageAdapter.notifyDataSetChanged();
                            tvName.setText(response.getUserName());
                            GlideUtil.loadAvatarPicture(response.getUserAvatar(), ivAnchorAvatar);
                            anchorAccount = response.getAccount();

                            isFollow = response.getIsFollow() == 1;
                            btnLike.setSelected(isFollow);
                            LogUtil.e(TAG, "isFollow = " + isFollow);
                            if (isFollow) {
                                btnLike.setVisibility(View.GONE);
                            }
                            barragePirce = response.getCommentPrice();
                            Hawk.put("liveConsumerReminder", false);
                            shareDialog.content = String.format("%1$s正在直播，快来围观！", response.getUserName());
                            joinRoom();
                            getLiveGuests();
                            // LiveHeartBeatTask reads guestId for both heartbeat kinds.
                            guestId = response.getGuestId();//为心跳所用
                            getLiveRedPacketsList();
                            getLiveAdvList();
                            // Applies the room's current background with the same mapping as the
                            // picker.
                            int bgNo = response.getBgNo();
                            if (bgNo == 0) {
                                ivBackground.setVisibility(View.GONE);
                            } else {
                                if (ivBackground.getVisibility() == View.GONE) {
                                    ivBackground.setVisibility(View.VISIBLE);
                                }
                                ivBackground.setImageResource(backGroundRes.get(bgNo - 1));
                            }
                        }
                        tvAudienceNum.setText(String.valueOf(response.getPeople() - 1));
                        anchorId = response.getUserId();
                    }

                    @Override
                    public void fail(int error, String msg) {
                        showToast(msg);
                        if (isFirst) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Anchor-only shutdown; each caller runs it only for a non-guest role, the one with
     * createLiveRoomDto and mUDFilter set. On success it fills the end summary, stops the camera,
     * drops observers, releases the SDK and destroys the filter, leaving the summary on screen. On
     * failure it releases the same resources and finishes.
     */
    private void closeLive() {
        isExited = true;
        isHideFavor = true;
        mHeartLayout.setVisibility(View.GONE);
        tipLayout.showLoadingTransparent();
        Http.http.createApi(LiveApi.class)
                .closeLive(roomId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<CloseLiveDto>() {
                    @Override
                    public void success(CloseLiveDto response) {
                        // The camera is switched off before the window snapshot below is taken.
                        ILiveRoomManager.getInstance().enableCamera(ILiveRoomManager.getInstance().getCurCameraId(), false);

                        // A drawing-cache snapshot of the window is blurred in place.
                        View view = getWindow().getDecorView();
                        view.setDrawingCacheEnabled(true);
                        view.buildDrawingCache();
                        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                        rsBlur(context, bitmap, 20);
                        tvEndName.setText(createLiveRoomDto.getUserName());
                        GlideUtil.loadAvatarPicture(createLiveRoomDto.getUserAvatar(), ivEndAvatar);
                        tvEndExperience.setText(String.format("本次直播获得%1$s经验值", response.getExperience()));
                        tvEndGuestNum.setText(response.getPeople());
                        tvEndTime.setText(String.format("%1$s分钟", response.getMin()));
                        tvEndTurnover.setText(response.getAmount());
                        tvEndIncome.setText(response.getGold());
                        tvEndIntegral.setText(response.getIntegral());
                        rlEndMain.setVisibility(View.VISIBLE);

                        if (-1 != ILiveRoomManager.getInstance().getActiveCameraId()) {
                            ILiveRoomManager.getInstance().enableCamera(ILiveRoomManager.getInstance().getActiveCameraId(), false);
                        }
                        //注销观察者
                        MessageObservable.getInstance().deleteObserver(LivingActivity.this);
                        StatusObservable.getInstance().deleteObserver(LivingActivity.this);
                        //释放直播资源
                        ILVLiveManager.getInstance().onDestory();
                        //销毁滤镜
                        mUDFilter.destroyFilter();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int error, String msg) {
                        tipLayout.showContent();
                        showToast("获取直播收益信息失败：" + msg + "\n已直接退出直播");
                        if (-1 != ILiveRoomManager.getInstance().getActiveCameraId()) {
                            ILiveRoomManager.getInstance().enableCamera(ILiveRoomManager.getInstance().getActiveCameraId(), false);
                        }
                        //注销观察者
                        MessageObservable.getInstance().deleteObserver(LivingActivity.this);
                        StatusObservable.getInstance().deleteObserver(LivingActivity.this);
                        //释放直播资源
                        ILVLiveManager.getInstance().onDestory();
                        finish();
                    }
                });
    }

    /**
     * Guest exit when the broadcast ends: opens the watch-over screen with the cover and room id,
     * then finishes so onDestroy reports the exit.
     */
    private void hostLogoutRoom() {
        showToast("直播已结束");
        LiveWatchOverActivity.openActivity(context, coverPicture, roomId);
        finish();
    }

    /**
     * Same exit as hostLogoutRoom, with a toast saying the anchor was banned.
     */
    private void anchorWasTitled() {
        showToast("该主播已被封号，请移步");
        LiveWatchOverActivity.openActivity(context, coverPicture, roomId);
        finish();
    }

    /**
     * 展示送礼物Dialog
     */
    private void giftViewDialog() {
        // Opens the gift picker. A chosen gift is sent directly when the reminder flag is set,
        // otherwise after a confirmation priced in currency for payType 1 or in points for other
        // pay types; ticking the checkbox stores the flag for later gifts and barrages.
        final GiveGiftDialog giveGiftDialog = new GiveGiftDialog(context);
        giveGiftDialog.setCallBack(new GiveGiftDialog.CallBack() {
            @Override
            public void sendGift(final LiveGifDto response) {
                if (Hawk.get("liveConsumerReminder", false)) {
                    sentLiveGif(response, giveGiftDialog);
                } else {
                    final BaseDialog baseDialog = new BaseDialog(context,
                            R.layout.dialog_live_tip);
                    baseDialog.setCancelClickListener(R.id.btn_cancel);
                    TextView tvContent = (TextView) baseDialog.findViewByRootView(R.id.tv_content);
                    if (response.getPayType() == 1) {//RMB
                        tvContent.setText(Html.fromHtml("<font color='#333333'>需要支付</font><font color='#EC5E2A'>" + response.getValue() + "</font><font color='#333333'>元，自动从余额扣除，确认支付吗？</font>"));
                    } else {
                        tvContent.setText(Html.fromHtml("<font color='#333333'>将扣除</font><font color='#43B4FB'>" + response.getValue() + "</font><font color='#333333'>消费积分，确认支付吗？</font>"));
                    }
                    final CheckBox cbConfirm = (CheckBox) baseDialog.findViewByRootView(R.id.cb_confirm);

                    baseDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (cbConfirm.isChecked()) {
                                Hawk.put("liveConsumerReminder", true);
                            }
                            baseDialog.dismiss();
                            sentLiveGif(response, giveGiftDialog);
                        }
                    });
                    baseDialog.show();
                }
            }
        });
        giveGiftDialog.show();
    }

    /**
     * Last broadcast copy per gift id for continuous gifts; sentLiveGif reads it to count repeats.
     */
    Map<Long, LiveGifDto> gifDtoMap = new HashMap<>();

    /**
     * 发送直播间礼物
     */
    private void sentLiveGif(final LiveGifDto dto, final GiveGiftDialog giveGiftDialog) {
        // Charges one gift on the server, then refreshes the balance, which also removes the
        // loading cover. The DTO gets the sender's profile and the new gold total and is broadcast
        // as AVIMCMD_GIFT, so receivers animate it and update their wealth display.
        dto.setAvatar(Hawk.get("avatar", ""));
        dto.setNickName(Hawk.get("nickName", ""));
        tipLayout.showLoadingTransparent();
        Http.http.createApi(LiveApi.class)
                .sentLiveGif(roomId, dto.getId(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<Double>() {
                    @Override
                    public void success(Double response) {
                        showToast("发送成功");
                        getAmount(giveGiftDialog);
                        dto.setGold(String.valueOf(response));
                        // For a continuous gift the count is one more than the cached copy for
                        // this id: with a cached count of 3 the broadcast says 4, and this DTO
                        // becomes the new cache entry.
                        if (dto.getIsContinue() == 1) {
                            LiveGifDto dto1;
                            //包含key 取map的value缓存 否则使用当前礼物
                            if (gifDtoMap.containsKey(dto.getId())) {
                                dto1 = gifDtoMap.get(dto.getId());
                            } else {
                                dto1 = dto;
                            }
                            dto.setCount(dto1.getCount() + 1);
                            LogUtil.e("!!!!!!!!!发出去的礼物数：" + dto1.getCount());
                            gifDtoMap.put(dto.getId(), dto);
                        }
                        final String json = JsonUtil.toJson(dto);
                        liveHelper.sendGroupCmd(Constants.AVIMCMD_GIFT, json, new ILiveCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                LogUtil.e(TAG, "sendCmd->success:3000|" + json);
                                // The local animation reads the cached copy, so it shows the same
                                // count that was broadcast.
                                LiveGifDto dto2;
                                if (gifDtoMap.containsKey(dto.getId())) {
                                    dto2 = gifDtoMap.get(dto.getId());
                                } else {
                                    dto2 = dto;
                                }
                                LogUtil.e("!!!!!!!!!liveHelper发送指令的礼物数：" + dto2.getCount());
                                GiftAnimationManager.addAnimalMessage(new GiftAnimatorDto(dto2.getNickName(), dto2.getName(), dto2.getAvatar(), dto2.getImage(), dto2.getCount()));
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                LogUtil.e(TAG, "sendCmd->errorStr:" + errMsg + " | errCode = " + errCode);
                            }
                        });
                    }

                    @Override
                    public void fail(int error, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    /**
     * 获取余额 支付获取余额刷新
     */
    private void getAmount(final GiveGiftDialog giveGiftDialog) {

        // Formats the currency balance and points into the gift dialog's recharge line; both
        // outcomes remove the loading cover.
        Http.http.createApi(LiveApi.class)
                .getAmount()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<LiveAmountDto>() {
                    @Override
                    public void success(LiveAmountDto response) {
                        tipLayout.showContent();
                        String amount = String.format("充值>¥%1$s · %2$s积分", response.getAmount(), response.getPoints());
                        giveGiftDialog.setAmount(amount);
                    }

                    @Override
                    public void fail(int error, String msg) {
                        tipLayout.showContent();
                        showToast("刷新余额失败");
                    }
                });
    }

    /**
     * 初始化礼物动画
     */
    private void initGiftEffect() {
        // Registers the gift container with GiftAnimationManager, where received gifts and the
        // sender's own gifts are queued for animation.
        GiftAnimationManager.init(this);
        GiftAnimationManager.addGiftContainer((LinearLayout) findViewById(R.id.ll_gift_container));
    }

    /**
     * Subscribes a heartbeat request; both results are ignored.
     */
    private void headBeat(Observable<JsonResult<EmptyDto>> observable) {
        observable.compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                    }

                    @Override
                    public void fail(int error, String msg) {
                    }
                });
    }

    /**
     * Follows the anchor; on success the flag flips and the follow button is hidden.
     */
    private void followUser() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .followUser(anchorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        tipLayout.showContent();
                        isFollow = !isFollow;
                        btnLike.setSelected(isFollow);
                        LogUtil.e(TAG, "isFollow = " + isFollow);
                        if (isFollow) {
                            btnLike.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void fail(int error, String msg) {
                        tipLayout.showContent();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Unfollows the anchor and flips the flag; the button's visibility is left as it was.
     */
    private void delFollow() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .delFollow(anchorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        tipLayout.showContent();
                        isFollow = !isFollow;
                        btnLike.setSelected(isFollow);
                    }

                    @Override
                    public void fail(int error, String msg) {
                        tipLayout.showContent();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 心跳任务
     */
    private class LiveHeartBeatTask extends TimerTask {
        /**
         * Runs on the Timer thread. The anchor beats with roomId and guestId, a guest with guestId
         * alone; the request is subscribed through headBeat.
         */
        @Override
        public void run() {
            Observable<JsonResult<EmptyDto>> observable = Http.http.createApi(LiveApi.class).anchorHeartbeat(roomId, guestId);
            if (type == TYPE_ANCHOR) {//主播
                LogUtil.e(TAG, "HOST heart beat");
                observable = Http.http.createApi(LiveApi.class).anchorHeartbeat(roomId, guestId);
            } else if (type == TYPE_GUEST) {
                LogUtil.e(TAG, "MEMBER heart beat");
                observable = Http.http.createApi(LiveApi.class).guestHeartbeat(guestId);
            }
            headBeat(observable);
        }
    }

    /**
     * Shows the red-packet entry when the room has at least one packet; skipped for users who are
     * not logged in.
     */
    private void getLiveRedPacketsList() {
        if (!AppApplication.isLogin()) return;
        Http.http.createApi(LiveApi.class)
                .getLiveRedPacketsList(roomId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<LiveRedPacketDto>>() {
                    @Override
                    public void success(List<LiveRedPacketDto> response) {
                        if (response.size() != 0) {
                            rlRedPacket.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void fail(int error, String msg) {

                    }
                });
    }

    /**
     * Ends a co-host link on the server for userId and, on success, turns this device's camera and
     * mic off.
     */
    private void closeLiveLink(String userId) {
        Http.http.createApi(LiveApi.class)
                .closeLiveLink(userId, roomId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        ILiveRoomManager.getInstance().enableCamera(ILiveRoomManager.getInstance().getCurCameraId(), false);
                        ILiveRoomManager.getInstance().enableMic(false);
                    }

                    @Override
                    public void fail(int error, String msg) {
                        showToast(msg);
                    }
                });
    }


    /**
     * Avatar cell in the audience strip. A tap opens the viewer's card in mode 1 for the anchor or
     * 2 for a guest, with the admin flag from liveRole, or the login screen when logged out.
     */
    class GuestHolder extends BaseViewHolder<LiveGuestDto> {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;

        GuestHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(final LiveGuestDto dto, int position) {
            GlideUtil.loadAvatarPicture(dto.getAvatar(), ivAvatar);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppApplication.isLogin()) {
                        MiniCardDialog miniCardDialog = new MiniCardDialog(context, type == TYPE_ANCHOR ? 1 : 2
                                , roomId, dto.getUserId(), dto.getAccount(), liveRole == 2);
                        miniCardDialog.setCallBack(new MiniCardDialog.CallBack() {
                            @Override
                            public void sendSms(String account) {
                                PrivateMessageDialog sendDialog = new PrivateMessageDialog(LivingActivity.this, account);
                                sendDialog.show();
                            }

                            @Override
                            public void aTa(String name) {
                                rlChatChild.setVisibility(View.VISIBLE);
                                etMessage.setText(name);
                            }
                        });

                        miniCardDialog.show();
                    } else {
                        LoginActivity.fromLiveOpen(context, roomId, coverPicture, isPublichRoom);
                    }
                }
            });
        }
    }

    /**
     * Persists the anchor's background choice; viewers were already switched by the broadcast.
     */
    private void changeBackground(int position) {
        Http.http.createApi(LiveApi.class)
                .changeBackground(roomId, position)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                    }

                    @Override
                    public void fail(int error, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Adds one marquee item per ad, whose tap opens a web page titled by the ad, then configures
     * and starts scrolling; an empty list still starts the marquee with no items.
     */
    private void getLiveAdvList() {
        Http.http.createApi(LiveApi.class)
                .getLiveAdvList()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<LiveAdvDto>>() {
                    @Override
                    public void success(List<LiveAdvDto> response) {
                        for (final LiveAdvDto dto : response) {
                            View head_item = inflater.inflate(R.layout.head_live_top_adv, null);
                            TextView tv_text = (TextView) head_item.findViewById(R.id.tv_announcement);
                            tv_text.setText(dto.getTitle());
                            tv_text.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    WebViewActivity.openActivity(context, dto.getTitle(), dto.getContent());
                                }
                            });
                            mvTopAdv.addViewInQueue(head_item);
                        }
                        mvTopAdv.setScrollSpeed(8);
                        mvTopAdv.setScrollDirection(2);
                        mvTopAdv.setViewMargin(15);
                        mvTopAdv.startScroll();
                    }

                    @Override
                    public void fail(int error, String msg) {
                    }
                });
    }

    /**
     * Resolves a chat sender's account to a user id and opens their card; taps on one's own
     * messages do nothing.
     */
    private void getUserByAccount(final String account) {
        Http.http.createApi(LiveApi.class)
                .getUserByAccount(account)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<IMUserDto>() {
                    @Override
                    public void success(IMUserDto response) {
                        final String userId = String.valueOf(response.getId());
                        if (userId.equals(Hawk.get("uid", ""))) {
                            return;
                        }
                        MiniCardDialog miniCardDialog = new MiniCardDialog(context, type == TYPE_ANCHOR ? 1 : 2
                                , roomId, userId, account, liveRole == 2);
                        miniCardDialog.setCallBack(new MiniCardDialog.CallBack() {
                            @Override
                            public void sendSms(String account) {
                                PrivateMessageDialog sendDialog = new PrivateMessageDialog(LivingActivity.this, account);
                                sendDialog.show();
                            }

                            @Override
                            public void aTa(String name) {
                                rlChatChild.setVisibility(View.VISIBLE);
                                etMessage.setText(name);
                            }
                        });

                        miniCardDialog.show();
                    }

                    @Override
                    public void fail(int error, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Redraws the co-host overlay from the size of linksIds. Waiting texts and backgrounds are
     * hidden, and close buttons appear for filled slots: all of them for the anchor, only the own
     * slot for a guest. With two links and a guest at index 1, only btnLinksCloseB shows.
     */
    private void resetLinksView() {
        llLinksBottom.setVisibility(View.GONE);
        switch (linksIds.size()) {
            case 0:
                btnLinksCloseA.setVisibility(View.GONE);
                btnLinksCloseB.setVisibility(View.GONE);
                btnLinksCloseC.setVisibility(View.GONE);
                tvLinksA.setVisibility(View.GONE);
                tvLinksB.setVisibility(View.GONE);
                tvLinksC.setVisibility(View.GONE);
                linkBgA.setVisibility(View.GONE);
                linkBgB.setVisibility(View.GONE);
                linkBgC.setVisibility(View.GONE);
                break;
            case 1:
                btnLinksCloseA.setVisibility(type == TYPE_ANCHOR || getMyLinksIndex() == 0 ? View.VISIBLE : View.GONE);
                btnLinksCloseB.setVisibility(View.GONE);
                btnLinksCloseC.setVisibility(View.GONE);
                tvLinksA.setVisibility(View.GONE);
                tvLinksB.setVisibility(View.GONE);
                tvLinksC.setVisibility(View.GONE);
                linkBgA.setVisibility(View.GONE);
                linkBgB.setVisibility(View.GONE);
                linkBgC.setVisibility(View.GONE);
                break;
            case 2:
                btnLinksCloseA.setVisibility(type == TYPE_ANCHOR || getMyLinksIndex() == 0 ? View.VISIBLE : View.GONE);
                btnLinksCloseB.setVisibility(type == TYPE_ANCHOR || getMyLinksIndex() == 1 ? View.VISIBLE : View.GONE);
                btnLinksCloseC.setVisibility(View.GONE);
                tvLinksA.setVisibility(View.GONE);
                tvLinksB.setVisibility(View.GONE);
                tvLinksC.setVisibility(View.GONE);
                linkBgA.setVisibility(View.GONE);
                linkBgB.setVisibility(View.GONE);
                linkBgC.setVisibility(View.GONE);
                break;
            case 3:
                btnLinksCloseA.setVisibility(type == TYPE_ANCHOR || getMyLinksIndex() == 0 ? View.VISIBLE : View.GONE);
                btnLinksCloseB.setVisibility(type == TYPE_ANCHOR || getMyLinksIndex()== 1 ? View.VISIBLE : View.GONE);
                btnLinksCloseC.setVisibility(type == TYPE_ANCHOR || getMyLinksIndex()== 2 ? View.VISIBLE : View.GONE);
                tvLinksA.setVisibility(View.GONE);
                tvLinksB.setVisibility(View.GONE);
                tvLinksC.setVisibility(View.GONE);
                linkBgA.setVisibility(View.GONE);
                linkBgB.setVisibility(View.GONE);
                linkBgC.setVisibility(View.GONE);
                break;
        }
        btnLinksBack.setVisibility(View.GONE);
        tvLinksContent.setVisibility(View.GONE);
        tvLinksA.setText("已发起连麦，请耐心等待用户接受...");
        tvLinksB.setText("已发起连麦，请耐心等待用户接受...");
        tvLinksC.setText("已发起连麦，请耐心等待用户接受...");
    }

    /**
     * Marks the newest slot, chosen by a list size of 1, 2 or 3, as waiting with its prompt
     * visible. After 15 seconds any slot still waiting shows the no-response text and the choice
     * bar; other sizes mark nothing.
     */
    private void waitingForAgreementWithLinks() {
        if (type == TYPE_ANCHOR) {
            llLinksBottom.setVisibility(View.GONE);
            btnLinksBack.setVisibility(View.GONE);
        }
        tvLinksA.setText("已发起连麦，请耐心等待用户接受...");
        tvLinksB.setText("已发起连麦，请耐心等待用户接受...");
        tvLinksC.setText("已发起连麦，请耐心等待用户接受...");

        switch (linksIds.size()) {
            case 1:
                tvLinksA.setVisibility(View.VISIBLE);
                linkBgA.setVisibility(View.VISIBLE);
                isWaitingLinksA = true;
                break;
            case 2:
                tvLinksB.setVisibility(View.VISIBLE);
                linkBgB.setVisibility(View.VISIBLE);
                isWaitingLinksB = true;
                break;
            case 3:
                tvLinksC.setVisibility(View.VISIBLE);
                linkBgC.setVisibility(View.VISIBLE);
                isWaitingLinksC = true;
                break;
        }

        Observable.timer(15, TimeUnit.SECONDS)
                .compose(applySchedulers())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (isWaitingLinksA) {
                            tvLinksA.setText("对方暂时无响应...");
                            llLinksBottom.setVisibility(View.VISIBLE);
                        }
                        if (isWaitingLinksB) {
                            tvLinksB.setText("对方暂时无响应...");
                            llLinksBottom.setVisibility(View.VISIBLE);
                        }
                        if (isWaitingLinksC) {
                            tvLinksC.setText("对方暂时无响应...");
                            llLinksBottom.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Keeps linksIds and linksNames in step by appending to both.
     */
    private void addLinksUserData(String account, String nickName) {
        linksIds.add(account);
        linksNames.add(nickName);
    }

    /**
     * Removes the last matching account and its name; an unknown account changes nothing.
     */
    private void remoLinksUserData(String account) {
        int linksIndex = -1;
        for (int i = 0; i < linksIds.size(); i++) {
            if (account.equals(linksIds.get(i))) {
                linksIndex = i;
            }
        }
        if (linksIndex != -1) {
            linksIds.remove(linksIndex);
            if (linksNames.size() >= linksIndex + 1) {
                linksNames.remove(linksIndex);
            }
        }
    }

    /**
     * True only for a guest whose stored IM account appears in linksIds; the anchor always gets
     * false.
     */
    private boolean isMyLinks() {
        boolean isMine = false;
        if (type == TYPE_GUEST) {
            for (String id : linksIds) {
                if (id.equals(Hawk.get("tx_account"))) {
                    isMine = true;
                }
            }
        }
        return isMine;
    }

    /**
     * Position of this user's IM account in linksIds, the last match, or -1 when absent;
     * resetLinksView uses it to show a guest's own close button.
     */
    private int getMyLinksIndex() {
        int index = - 1;
        for (int i = 0; i < linksIds.size(); i++) {
            if (linksIds.get(i).equals(Hawk.get("tx_account", ""))) {
                index = i;
            }
        }
        return index;
    }


    /**
     * Confirms, then broadcasts the cut for account. A linked guest also closes its own server
     * link, and the account is removed locally and its video window closed before the overlay is
     * redrawn.
     */
    private void closeLinks(final String account, final String userName) {
        final BaseDialog baseDialog = new BaseDialog(context, R.layout.dialog_base_tip);
        baseDialog.setText(R.id.tv_content, String.format("你确定断开与%1$s的连线吗？", userName));
        baseDialog.setCancelClickListener(R.id.btn_cancel);
        baseDialog.setOnClickListener(R.id.btn_confirm,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        liveHelper.sendGroupCmd(Constants.AVIMCMD_MULTI_CANCEL_INTERACT, account, null);
                        if (isMyLinks()) {
                            closeLiveLink(Hawk.get("uid", ""));
                        }
                        remoLinksUserData(account);
                        avRootView.closeUserView(account, 1, true);
                        resetLinksView();
                        baseDialog.dismiss();
                    }
                });
        baseDialog.show();
    }

    /**
     * 设置小主播画面的位置和大小
     */
    private void setSubView() {
        // Lays out the small video windows. The vertical offset is screen height minus the bottom
        // margin and area height, so 1920 minus 100 and 300 gives 1520; the horizontal offset is
        // one sub-view width plus its right margin. Metrics are cached in dm.
        if (dm == null) {
            dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        int left = 0;
        int top = 0;
        avRootView.setGravity(2);
        top = dm.heightPixels
                - getResources().getDimensionPixelSize(R.dimen.small_area_margin_bottom)
                - getResources().getDimensionPixelSize(R.dimen.small_area_height);
        left = getResources().getDimensionPixelOffset(R.dimen.live_sub_view_width)
                + getResources().getDimensionPixelSize(R.dimen.live_sub_view_margin_right);

        avRootView.setSubMarginY(top);
        avRootView.setSubMarginX(left);
        avRootView.setSubPadding(getResources().getDimensionPixelSize(R.dimen.small_area_marginbetween));

        avRootView.setSubWidth(getResources().getDimensionPixelSize(R.dimen.live_sub_view_width));
        avRootView.setSubHeight(getResources().getDimensionPixelSize(R.dimen.live_sub_view_height));
    }

    /**
     * 设置视频窗口小主播的位置
     */
    private void setLiveLineSubView() {
        // Adjusts co-host windows once the room starts: index 1 keeps its automatic position,
        // index 2 moves up one sub-view height and right one width, and index 3 moves up one
        // height. The root view is then redrawn on the main thread.
        avRootView.getViewByIndex(1).autoLayout();
        AVVideoView avVideoUserTwo = avRootView.getViewByIndex(2);
        avVideoUserTwo.setPosTop(avVideoUserTwo.getPosTop() - getResources().getDimensionPixelOffset(R.dimen.live_sub_view_height));
        avVideoUserTwo.setPosLeft(avVideoUserTwo.getPosLeft() + getResources().getDimensionPixelOffset(R.dimen.live_sub_view_width));
        avVideoUserTwo.autoLayout();
        AVVideoView avVideoUserThree = avRootView.getViewByIndex(3);
        avVideoUserThree.setPosTop(avVideoUserThree.getPosTop() - getResources().getDimensionPixelOffset(R.dimen.live_sub_view_height));
        avVideoUserThree.autoLayout();
        ILiveSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                avRootView.invalidate();
            }
        }, 0);
    }

    /**
     * Each run hops to the UI thread and adds hearts unless the overlay is hidden.
     */
    private class FavorTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isHideFavor()) {
                        return;
                    }
                    mHeartLayout.addFavor(2);
                }
            });
        }
    }
}
