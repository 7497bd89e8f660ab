/*
 * Shows the user's profile tab. On each resume it sends five separate server requests for profile,
 * statistics, coupons, qualification and order counts, and each callback writes into its own
 * ButterKnife-bound views; when logged out it zeroes the counters and swaps the logged-in panels
 * for the logged-out one. One click dispatcher routes most taps and sends logged-out users to
 * login first. Role applications set roleName and then run the real-name check, whose callback
 * reads that field. The profile response is kept in fields and in Hawk under "personCenterDto",
 * and several click paths wait until it has arrived.
 */
package com.melbelia.wantong.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.CrowdFunding.CrowdFundingListActivity;
import com.melbelia.wantong.activity.auth.BindPhoneActivity;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.home.IncomeWebActivity;
import com.melbelia.wantong.activity.home.QualificationActivity;
import com.melbelia.wantong.activity.home.VipGiftDetailActivity;
import com.melbelia.wantong.activity.live.ApplyAnchorNewActivity;
import com.melbelia.wantong.activity.live.lottery.LotteryActivity;
import com.melbelia.wantong.activity.mine.originality.AdvShopActivity;
import com.melbelia.wantong.activity.mine.originality.AgePaymentActivity;
import com.melbelia.wantong.activity.mine.originality.CashBackActivity;
import com.melbelia.wantong.activity.mine.originality.ColonelActivity;
import com.melbelia.wantong.activity.mine.originality.OriginalityCenterActivity;
import com.melbelia.wantong.activity.mine.originality.SetPayPasswordActivity;
import com.melbelia.wantong.activity.mine.originality.VIPGiftActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dto.CheckInvitationType;
import com.melbelia.wantong.dto.CheckQualificationData;
import com.melbelia.wantong.dto.CouponCountDto;
import com.melbelia.wantong.dto.MainHtmlData;
import com.melbelia.wantong.dto.OrderCountData;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.dto.RealNameDetailDto;
import com.melbelia.wantong.dto.StatisticsBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseFragment;
import com.library.activity.WebViewActivity;
import com.library.dialog.BaseDialog;
import com.library.utils.Dp2PxUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;

/**
 * Fragment for the profile tab. Its views are bound in onCreateView and released in onDestroyView,
 * so view fields are usable only between those two calls.
 */
public class MineFragment extends BaseFragment {


    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_starNum)
    TextView tvStarNum;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.ll_oreder_pay)
    LinearLayout llOrederPay;
    @BindView(R.id.ll_order_ship)
    LinearLayout llOrderShip;
    @BindView(R.id.ll_order_receive)
    LinearLayout llOrderReceive;
    @BindView(R.id.ll_order_comment)
    LinearLayout llOrderComment;
    @BindView(R.id.text_coupon)
    TextView textCoupon;
    @BindView(R.id.ll_personalCenter)
    LinearLayout llPersonalCenter;
    @BindView(R.id.ll_unLogin)
    LinearLayout llUnLogin;
    @BindView(R.id.rl_myGroup)
    RelativeLayout rlMyGroup;
    @BindView(R.id.rl_openStore)
    RelativeLayout rlOpenStore;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.delivery_layout)
    LinearLayout deliveryLayout;
    @BindView(R.id.receive_layout)
    LinearLayout receiveLayout;
    @BindView(R.id.payment_layout)
    LinearLayout paymentLayout;
    @BindView(R.id.refund_layout)
    LinearLayout refundLayout;
    @BindView(R.id.evaluate_layout)
    LinearLayout evaluateLayout;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.ll_isLogin)
    LinearLayout llIsLogin;
    @BindView(R.id.rl_myAppraise)
    LinearLayout rlMyAppraise;
    @BindView(R.id.rl_myCollection)
    LinearLayout rlMyCollection;
    @BindView(R.id.ll_aftermarket)
    LinearLayout llAftermarket;
    @BindView(R.id.tv_maker)
    TextView tvMaker;
    @BindView(R.id.rl_ad)
    RelativeLayout rl_ad;
    @BindView(R.id.img_vip)
    ImageView img_vip;
    /**
     * Holds the account id passed to the personal-centre and follow/fans screens. init fills it
     * from the Hawk cache and personCenter refreshes it; it stays null if no profile has ever been
     * cached.
     */
    private String userId;
    @BindView(R.id.rl_inviteFriend)
    LinearLayout rlInviteFriend;
    @BindView(R.id.img_anchor)
    ImageView img_anchor;
    @BindView(R.id.img_shopkeeper)
    ImageView img_shopkeeper;
    @BindView(R.id.tv_likeNumber)
    TextView tvLikeNumber;
    @BindView(R.id.tv_collets)
    TextView tvCollets;
    @BindView(R.id.tv_my_video)
    TextView tvMyVideo;
    @BindView(R.id.rl_luck_draw)
    RelativeLayout rlLuckDraw;

    @BindView(R.id.ll_mine_order_info)
    LinearLayout ll_mine_order_info;
    @BindView(R.id.ll_income_info)
    LinearLayout ll_income_info;

    @BindView(R.id.tv_today_income_text)
    TextView tv_today_income_text;
    @BindView(R.id.tv_today_income_money_text)
    TextView tv_today_income_money_text;
    @BindView(R.id.tv_all_income_text)
    TextView tv_all_income_text;
    @BindView(R.id.tv_all_points_text)
    TextView tv_all_points_text;
    @BindView(R.id.tv_today_income_num)
    TextView tv_income;
    @BindView(R.id.tv_today_income_money)
    TextView tv_today_income_money;
    @BindView(R.id.tv_all_income)
    TextView tv_all_income;
    @BindView(R.id.tv_all_points_account)
    TextView tv_all_points_account;
    @BindView(R.id.tv_vip_num)
    TextView tv_vip_num;
    @BindView(R.id.rl_promote)
    RelativeLayout rl_promote;
    @BindView(R.id.tv_integral_consumption)
    TextView tvIntegralConsumption;
    @BindView(R.id.ll_integral_consumption)
    LinearLayout llIntegralConsumption;
    @BindView(R.id.tv_live_consumption)
    TextView tvLiveConsumption;
    @BindView(R.id.ll_integral_live)
    LinearLayout llIntegralLive;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.ll_crowd)
    LinearLayout ll_crowd;
    @BindView(R.id.ll_vip_gift)
    LinearLayout rl_vip;
    @BindView(R.id.ll_vip_accout)
    LinearLayout ll_vip_accout;
    @BindView(R.id.ll_apply_vip)
    LinearLayout ll_apply_vip;
    @BindView(R.id.ll_person_info)
    LinearLayout ll_person_info;
    @BindView(R.id.ll_yb)
    LinearLayout ll_yb;
    @BindView(R.id.ll_04)
    LinearLayout ll_04;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to release the
     * bindings.
     */
    Unbinder unbinder;

    /**
     * The click handler or showTenThWindow writes this just before calling getRealNameDetail, and
     * the success callback reads it only when the response arrives. A second role tap made before
     * then changes which screen opens.
     */
    private int roleName;  //角色类型 1开店 2申请主播 3申请社区团长 4申请司机 5申请供应商
    /**
     * Stays null until personCenter succeeds. The invite-friend tap shows a wait message while it
     * is null.
     */
    private String memberInvitationCode;
    /**
     * Gift balance from the profile. It is shown with two decimals and sent to
     * VipGiftDetailActivity; it is 0.0 until the profile loads.
     */
    private double mGiftCouponse;
    /**
     * The last profile response, or null before the first success. The community-leader tap and
     * the annual-payment tap both check it before going on.
     */
    private PersonCenterDto userBean;
    /**
     * showGradeWindow creates this dialog and checkGrade(int) dismisses it after an upgrade
     * succeeds. checkGrade(int) is only called from this dialog's confirm button, so the dialog
     * exists whenever it runs.
     */
    private BaseDialog tipDialog;

    /**
     * Restores userId from the cached profile, so taps made before the first profile response
     * already carry an id.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        if (Hawk.get("personCenterDto")!=null) {
            userId = ((PersonCenterDto) Hawk.get("personCenterDto")).getUserId();
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Adds one promotional badge to ll_yb, placed relative to llIncome. It waits for a global
     * layout pass because screen coordinates and widths read zero before layout. onResume and each
     * profile success can both register this listener, and removeAllViews keeps the row to a
     * single badge.
     */
    private void initYBView() {
        ViewTreeObserver vto = llIncome.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ll_yb.removeAllViews();
                int[] location = new int[2];
                llIncome.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                // The left margin is llIncome's screen x plus half the width of ll_person_info's
                // first child. For example, x = 540 and a child width of 200 give a leftMargin of
                // 640 px.
                int margin = x + ll_person_info.getChildAt(0).getWidth()/2;

                TextView textView = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = margin;
                textView.setBackgroundResource(R.mipmap.ingot_num_img);
                textView.setLayoutParams(layoutParams);
                textView.setText("限时推广领元宝");
                textView.setTextColor(getResources().getColor(R.color.text_main_red));
                textView.setTextSize(Dp2PxUtil.sp2px(getContext(), 3));
                // These padding values are raw pixels, not dp.
                textView.setPadding(8, 5, 8, 8);
                textView.setGravity(Gravity.CENTER);
                ll_yb.addView(textView);
                ll_yb.setVisibility(View.VISIBLE);
                // Removing the listener makes each registration run once. Without it the badge
                // would be rebuilt on every layout pass.
                llIncome.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Single dispatcher for every id in the annotation. The register and login checks come first,
     * then the switch picks the destination.
     */
    @OnClick({R.id.ll_personalInfo, R.id.ll_oreder_pay, R.id.ll_income,
            R.id.ll_order_ship, R.id.ll_order_receive, R.id.ll_order_comment, R.id.ll_01,
            R.id.tv_coupon, R.id.text_coupon, R.id.iv_header, R.id.ll_myFollow,
            R.id.ll_integral_consumption, R.id.ll_aftermarket, R.id.rl_myGroup, R.id.rl_openStore, R.id.rl_apply_anchor,
            R.id.tv_my_video, R.id.tv_setting, R.id.rl_ad, R.id.rl_inviteFriend, R.id.rl_myAppraise, R.id.rl_myCollection,
            R.id.rl_me_suppler, R.id.rl_me_driver, R.id.iv_right, R.id.rl_promote, R.id.ll_coupon, R.id.ll_04,
            R.id.rl_me_active, R.id.ll_isLogin, R.id.rl_myCommity, R.id.ll_02,R.id.ll_integral_live
    , R.id.ll_myFans,R.id.ll_balance, R.id.rl_luck_draw, R.id.ll_vip_gift,R.id.ll_personalCenter,R.id.ll_apply_vip, R.id.ll_03})
    public void onClick(View view) {
        // The register button is handled before the login gate, so it opens even without a
        // session.
        if (view.getId() == R.id.tv_register) {
            BindPhoneActivity.openActivity(context, BindPhoneActivity.TYPE_REGISTERED, "", null);
            return;
        }
        // When logged out, every tap except settings opens login and stops, so every case in the
        // switch below can assume a session.
        if (!AppApplication.isLogin() && view.getId() != R.id.tv_setting) {
            startActivity(null, LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            //我的账户
            case R.id.ll_balance:
                BalanceDetailActivity.openActivity(context,"");
                break;
            //收入
            case R.id.ll_income:
                startActivity(null, IngotListActivity.class);
                break;
            //收益账本
            case R.id.ll_01:
            case R.id.ll_04:
            case R.id.ll_02:
            case R.id.ll_03:
                getH5SecretKey();
                break;
            //待付款
            case R.id.ll_oreder_pay:
                MyOrderActivity.openActivity(context, 10);
                break;
            //待发货
            case R.id.ll_order_ship:
                MyOrderActivity.openActivity(context, 20);
                break;
            //待收货
            case R.id.ll_order_receive:
                MyOrderActivity.openActivity(context, 30);
                break;
            //待评价
            case R.id.ll_order_comment:
                MyOrderActivity.openActivity(context, 1);
                break;
            //售后列表
            case R.id.ll_aftermarket:
                startActivity(null, AftermarketListActivity.class);
                break;
            //个人信息
            case R.id.ll_personalInfo:
                PersonalCenterActivity.openActivity(context, userId);
                break;
            //个人中心
            case R.id.ll_personalCenter:
                PersonalCenterActivity.openActivity(context, userId);
                break;
            //卡券
            case R.id.ll_coupon:
                startActivity(null, MyCouponActivity.class);
                break;
            //收藏
            case R.id.rl_myCollection:
                MineCollectionActivity.openActivity(context,"");
                break;
            //抽奖
            case R.id.rl_luck_draw:
                startActivity(null, LotteryActivity.class);
                break;
            // Chooses by the recruitment status string in the profile. "0" starts a
            // community-leader application as role 3 through the real-name check, "1" and "2" only
            // show a message, and null or any other value does nothing.
            case R.id.rl_me_active:
                if(userBean == null){
                    showToast("正在获取您的用户信息，请稍等...");
                    return;
                }
                if(userBean.getRecruitsStatus()==null){
                    return;
                }
                switch (userBean.getRecruitsStatus()){
                    case "0":
                        roleName=3;
                        getRealNameDetail();
                        break;
                    case "1":
                        showToast("您已提交申请，请耐心等待审核...");
                        break;
                    case "2":
                        showToast("您当前已经是社区团长，无须反复申请。");
                        break;
                    default:
                }
                break;
            //我的团队
            case R.id.rl_myGroup:
                startActivity(null, MyGroupActivity.class);
                break;
            //我要开店
            case R.id.rl_openStore:
                // roleName must be set before the request because the asynchronous callback reads
                // it to pick the application screen. The same holds for the other role cases
                // below.
                roleName = 1;
                getRealNameDetail();
                break;
            //申请主播
            case R.id.rl_apply_anchor:
                roleName = 2;
                getRealNameDetail();
                break;
            //申请供应商
            case R.id.rl_me_suppler:
                roleName = 5;
                getRealNameDetail();
                break;
            //申请司机
            case R.id.rl_me_driver:
                roleName = 4;
                getRealNameDetail();
                break;
            //我关注
            case R.id.ll_myFollow:
                // The first argument selects the list type: 1 here for follows, 2 below for fans.
                MyUserListActivity.openActivity(context, 1, userId);
                break;
            case R.id.ll_myFans:
                MyUserListActivity.openActivity(context, 2, userId);
                break;
            //系统消息
            case R.id.iv_right:
                startActivity(null, NewsActivity.class);
                break;
            //评价中心
            case R.id.rl_myAppraise:
                startActivity(null, EvaluationCenterActivity.class);
                break;
            //邀请好友
            case R.id.rl_inviteFriend:
                // The invitation code comes only from a successful profile response, so the tap
                // waits for it.
                if (memberInvitationCode == null) {
                    showToast("正在获取您的用户信息，请稍等...");
                    return;
                }
                // The code is handed on under the key "memberInvitationCode" through the base
                // activity's startActivity(Bundle, Class).
                Bundle bundle = new Bundle();
                bundle.putString("memberInvitationCode", memberInvitationCode);
                context.startActivity(bundle, NewInvitationActivity.class);
                break;
            //返现
            case R.id.rl_ad:
                startActivity(null, CashBackActivity.class);
                break;
            //创客中心
            case R.id.rl_myCommity:
                OriginalityCenterActivity.openActivity(context, 1);
                break;
            //设置
            case R.id.tv_setting:
                MineSettingActivity.openActivity(context, "");
                break;
            //推广
            case R.id.rl_promote:
                getBannerH5SecretKey();
                break;
            //我的视频
            case R.id.tv_my_video:
                startActivity(null, MyVideoActivity.class);
                break;
            //积分明细
            case R.id.ll_integral_consumption:
                getPointsH5SecretKey();
                break;
            //年费支付
            case R.id.ll_integral_live:

                // A payment password that is null or equal to "0" counts as not set. In that case
                // the user is told to set one and sent to SetPayPasswordActivity; otherwise the
                // annual payment screen opens.
                if (userBean == null) {
                    showToast("正在获取您的用户信息，请稍等...");
                    return;
                }
                if (userBean.getPaymentPassword() != null && !userBean.getPaymentPassword().equals("0")) {
                    startActivity(null, AgePaymentActivity.class);
                } else {
                    showToast("请先设置支付密码");
                    startActivity(null, SetPayPasswordActivity.class);
                }

                break;
            case R.id.ll_apply_vip:
                // Reads the Hawk cache instead of userBean, so it works from a profile saved
                // earlier even before this resume's request returns. An isMaker value that is
                // non-null and not "0" opens the originality centre with 0; anything else opens
                // AdvShopActivity.
                if (Hawk.get("personCenterDto")!=null && ((PersonCenterDto) Hawk.get("personCenterDto")).getIsMaker()!=null
                        && !((PersonCenterDto) Hawk.get("personCenterDto")).getIsMaker().equals("0")) {
                    OriginalityCenterActivity.openActivity(context, 0);
                }else {
                    context.startActivity(null, AdvShopActivity.class);
                }

                break;
            case R.id.ll_vip_gift:
                startActivity(new Intent(getActivity(),VIPGiftActivity.class));
                break;
            // The avatar and the logged-in header area both open the profile editor.
            case R.id.iv_header:
            case R.id.ll_isLogin:
                MinePersionInfoActivity.openActivity(context, "");
                break;
            default:
                break;
        }
    }


    /**
     * Returns quietly when logged out. On success the server key is appended as the "secret" query
     * parameter of the ledger page, which opens in IncomeWebActivity; on failure the server
     * message is shown.
     */
    private void getH5SecretKey() {
        if(!AppApplication.isLogin()){
            return;
        }
        Http.http.createApi(UserApi.class)
                .getH5SecretKey()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MainHtmlData>() {

                    @Override
                    public void success(MainHtmlData data) {
                        String url = "https://www.shop.example/front/wap/ledger/index.html?secret=" + data.getKey();
                        IncomeWebActivity.openActivity(context, "", url);
                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Switches the tab to the income panel. This method and myOrder always leave exactly one of
     * the two panels visible.
     */
    @OnClick(R.id.tv_my_live)
    void myIncome(){
        ll_mine_order_info.setVisibility(View.GONE);
        ll_income_info.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_my_order)
    void myOrder(){
        ll_mine_order_info.setVisibility(View.VISIBLE);
        ll_income_info.setVisibility(View.GONE);
    }

    /**
     * initYBView runs on every resume, before the login check.
     */
    @Override
    public void onResume() {
        super.onResume();
        initYBView();
        if (AppApplication.isLogin()) {
            // These five requests start together and may finish in any order. Each callback
            // updates only its own views, so no step waits for another.
            personCenter();
            //统计
            getStictics();
            couponCount();
            checkGrade();
            orderCount();
        } else {
            // Resetting the counters on logout keeps a previous account's numbers from staying on
            // screen.
            llIsLogin.setVisibility(View.GONE);
            llPersonalCenter.setVisibility(View.GONE);
            llUnLogin.setVisibility(View.VISIBLE);
            ivHeader.setImageResource(R.drawable.default_avatar_ab_);
            tvFans.setText("0");
            tvFollow.setText("0");
            tvLikeNumber.setText("0");
            tvCollets.setText("0");
            // Formatting (double) 0 gives "0.0", while the int zeros below format as "0".
            tvBalance.setText(String.format("%1$s", (double) 0));
            tvCoupon.setText(String.format("%1$s", 0));
            textCoupon.setText(String.format("%1$s", 0));
            tvIntegralConsumption.setText(String.valueOf(0));
            tvLiveConsumption.setText(String.valueOf(0));
            tv_today_income_money.setText("0");
            tv_all_income.setText("0");
            tv_vip_num.setText("0");
        }
    }

    /*
     * 查询合格信息
     * */
    public void checkGrade() {
        // A result of 0 shows nothing. Any other result opens the agreement dialog; 1 and 2 choose
        // its text. Because onResume calls this, the dialog can reappear on every resume while the
        // result stays non-zero, and each call replaces tipDialog.
        Http.http.createApi(UserApi.class)
                .checkQualification()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<CheckQualificationData>() {

                    @Override
                    public void success(CheckQualificationData data) {
                        if (data.getResult() != 0) {
                            showGradeWindow(data.getResult());
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                    }
                });
    }


    /**
     * Sends the level the user accepted. A status of 0 shows a success toast and closes tipDialog;
     * any other status leaves the dialog open, and network failures only show the message.
     */
    public void checkGrade(int type) {
        Http.http.createApi(UserApi.class)
                .checkQualification(type)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<CheckQualificationData>() {

                    @Override
                    public void success(CheckQualificationData data) {
                        if (data.getStatus() == 0) {
                            showToast("升级成功！");
                            tipDialog.dismiss();
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Builds the agreement dialog for the given level. Its checkbox label opens the matching
     * agreement page, and its confirm button calls checkGrade(type). The parameter is final so
     * both listeners can capture it.
     */
    private void showGradeWindow(final int type) {
        //是否同意弹窗
        tipDialog = new BaseDialog(context, R.layout.dialog_check_qualification);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        if (type == 1) {
            tipDialog.setText(R.id.checkbox, "同意《乐享服务商协议》");
            tipDialog.setText(R.id.tv_content, "恭喜您成为乐享服务商");
        } else if (type == 2) {
            tipDialog.setText(R.id.checkbox, "同意《乐享运营中心协议》");
            tipDialog.setText(R.id.tv_content, "恭喜您成为乐享运营中心");
        }
        tipDialog.setOnClickListener(R.id.checkbox, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "";
                if (type == 1) {
                    url = "https://www.shop.example/static/laborcontract.html";
                } else if (type == 2) {
                    url = "https://www.shop.example/static/operationcenterprotocol.html";
                }
                WebViewActivity.openActivity(context, "乐享协议", url);
            }
        });
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkGrade(type);
            }
        });
        tipDialog.show();
    }


    /*
     * 订单总数
     * */
    public void orderCount() {
        // Fills the five order-status badges.
        Http.http.createApi(UserApi.class)
                .orderCount()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<OrderCountData>() {

                    @Override
                    public void success(OrderCountData data) {
                        if (data != null) {
                            String paymentNum = data.getWaitForPayment();
                            String deliveryNum = data.getWaitForDelivery();
                            String receiveNum = data.getWaitForReceive();
                            String evaluateNum = data.getWaitForEvaluate();
                            String refundNum = data.getWaitForRefund();

                            // The same rule applies to all five counts. A value such as "3" shows
                            // its badge with that text; null, empty or "0" hides the badge. The
                            // counts are compared as strings, so "00" would still show.
                            if (!StringUtil.isEmpty(paymentNum) && !paymentNum.equals("0")) {
                                paymentLayout.setVisibility(View.VISIBLE);
                                tvPayment.setText(paymentNum);
                            } else {
                                paymentLayout.setVisibility(View.GONE);
                            }
                            if (!StringUtil.isEmpty(deliveryNum) && !deliveryNum.equals("0")) {
                                deliveryLayout.setVisibility(View.VISIBLE);
                                tvDelivery.setText(deliveryNum);
                            } else {
                                deliveryLayout.setVisibility(View.GONE);
                            }
                            if (!StringUtil.isEmpty(receiveNum) && !receiveNum.equals("0")) {
                                receiveLayout.setVisibility(View.VISIBLE);
                                tvReceive.setText(receiveNum);
                            } else {
                                receiveLayout.setVisibility(View.GONE);
                            }
                            if (!StringUtil.isEmpty(evaluateNum) && !evaluateNum.equals("0")) {
                                evaluateLayout.setVisibility(View.VISIBLE);
                                tvEvaluate.setText(evaluateNum);
                            } else {
                                evaluateLayout.setVisibility(View.GONE);
                            }
                            if (!StringUtil.isEmpty(refundNum) && !refundNum.equals("0")) {
                                refundLayout.setVisibility(View.VISIBLE);
                                tvRefund.setText(refundNum);
                            } else {
                                refundLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                    }
                });
    }


    /**
     * 优惠券总数
     *
     */

    public void couponCount() {
        // Writes the unused-coupon count into textCoupon. tvCoupon is filled from the profile's
        // ingot value in personCenter instead.
        Http.http.createApi(UserApi.class)
                .couponCount()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<CouponCountDto>() {

                    @Override
                    public void success(CouponCountDto data) {
                        if (data != null) {
                            int unused = data.getUnused();//未使用优惠卷数量
                            // With zero coupons the row is disabled, and Android does not deliver
                            // clicks to a disabled view, so the coupon screen cannot be opened
                            // from it.
                            if (unused != 0) {
                                llCoupon.setEnabled(true);
                                textCoupon.setText(unused+"");
                            } else {
                                llCoupon.setEnabled(false);
                                textCoupon.setText("0");
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                    }
                });
    }

    /*
    * 统计
    * */
    public void getStictics() {
        // Fills the four income statistics.
        Http.http.createApi(UserApi.class)
                .getCentre()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<StatisticsBean>() {

                    @Override
                    public void success(StatisticsBean data) {
                        if (data != null) {
                            // Labels are overwritten only when the server sends text, so an empty
                            // name keeps the label from the layout.
                            if (!TextUtils.isEmpty(data.getName1())){
                                tv_today_income_text.setText(data.getName1());
                            }
                            if (!TextUtils.isEmpty(data.getName2())){
                                tv_today_income_money_text.setText(data.getName2());
                            }
                            if (!TextUtils.isEmpty(data.getName3())){
                                tv_all_income_text.setText(data.getName3());
                            }
                            if (!TextUtils.isEmpty(data.getName4())){
                                tv_all_points_text.setText(data.getName4());
                            }
                            // The first number is shown as given. Numbers two to four show "0"
                            // when they are not positive; for example, a negative total shows "0".
                            tv_income.setText(String.valueOf(data.getNum1()));
                            if (data.getNum2()>0){
                                tv_today_income_money.setText(String.valueOf(data.getNum2()));
                            }else {
                                tv_today_income_money.setText("0");
                            }
                            if (data.getNum3()>0){
                                tv_all_income.setText(String.valueOf(data.getNum3()));
                            }else {
                                tv_all_income.setText("0");
                            }
                            if (data.getNum4()>0){
                                tv_all_points_account.setText(String.valueOf(data.getNum4()));
                            }else {
                                tv_all_points_account.setText("0");
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * 用户信息
     *
     */
    private void personCenter() {

        // Main profile request. It fills the header, counters, level badges and role entries, and
        // caches the response for other paths.
        Http.http.createApi(UserApi.class)
                .personCenter()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<PersonCenterDto>() {

                    @Override
                    public void success(final PersonCenterDto data) {
                        // Stored first so the guards in the click handler stop showing wait
                        // messages once this arrives.
                        userBean = data;
                        GlideUtil.loadAvatarPicture(data.getAvatar(), ivHeader);
                        tvId.setText(String.format("ID:%1$s", data.getId()));
                        tvName.setText(data.getNickname());
                        tvStarNum.setText(String.valueOf(data.getGrade()));
                        memberInvitationCode = data.getMemberInvitationCode();
                        // The member level is also cached on its own under "isMaker".
                        Hawk.put("isMaker", data.getIsMaker());
                        tvCoupon.setText(data.getIngot() + "");
                        if (data.getNotShowXianBao() == 1) {
                            llIntegralLive.setVisibility(View.GONE);
                        } else {
                            llIntegralLive.setVisibility(View.VISIBLE);
                        }
                        // Balances of 10000 or more are divided by 10000 and given the 万 suffix.
                        // For example, 25000 becomes 2.5, is formatted by to2Decimal, and then
                        // gets the suffix; smaller balances are only formatted.
                        double demo = data.getBalance();
                        String demo2 ;
                        if(demo>=10000){
                            demo2 = String.format("%1$s万",StringUtil.to2Decimal(demo/10000));
                        }else{
                            demo2 =StringUtil.to2Decimal(demo);
                        }

                        tvBalance.setText(String.format("¥%1$s", demo2));

                        tvIntegralConsumption.setText(com.melbelia.wantong.utils.StringUtil.subZeroAndDot(data.getConsumePoints()));
                        tvLiveConsumption.setText(com.melbelia.wantong.utils.StringUtil.subZeroAndDot(data.getRewardPoints()));
                        // The message badge is hidden when the count is 0 and shown with the count
                        // otherwise.
                        tvMessageNum.setVisibility(data.getMessageNum() == 0 ? View.GONE : View.VISIBLE);
                        tvMessageNum.setText(String.valueOf(data.getMessageNum()));
                        tvFans.setText(StringUtil.formatConversion(data.getFans()));
                        tvFollow.setText(StringUtil.formatConversion(data.getFollows()));
                        ivSex.setImageResource(data.getSex() == 1 ? R.mipmap.icon_boy_white : R.mipmap.icon_girl_white);
                        userId = data.getUserId();
                        // The whole response is cached for init and the apply-vip path, which read
                        // it back from Hawk.
                        Hawk.put("personCenterDto", data);
                        llUnLogin.setVisibility(View.GONE);
                        llIsLogin.setVisibility(View.VISIBLE);
                        llPersonalCenter.setVisibility(View.VISIBLE);

                        if(data.getPrizeEnable()){
                            rlLuckDraw.setVisibility(View.VISIBLE);
                        }else{
                            rlLuckDraw.setVisibility(View.GONE);
                        }

                        mGiftCouponse = data.getGiftCouponse();
                        tv_vip_num.setText(StringUtil.to2Decimal(mGiftCouponse));
                        tvLikeNumber.setText(String.valueOf(data.getVideoLikeNumbe()));
                        tvCollets.setText(String.valueOf(data.getFavorites()));
                        String isMaker = data.getIsMaker();
                        // These defaults set up the layout for a non-zero level; the branches
                        // below override them. "0" or null shows the apply entry and hides the
                        // account row; "3" also shows the crowdfunding entry. A value outside "0"
                        // to "3" keeps these defaults and leaves img_vip as it was.
                        ll_vip_accout.setVisibility(View.VISIBLE);
                        ll_apply_vip.setVisibility(View.GONE);
                        ll_null.setVisibility(View.VISIBLE);
                        ll_crowd.setVisibility(View.GONE);
                        if (isMaker == null || isMaker.equals("0")){
                            ll_null.setVisibility(View.GONE);
                            ll_apply_vip.setVisibility(View.VISIBLE);
                            ll_vip_accout.setVisibility(View.GONE);
                            ll_04.setVisibility(View.GONE);
                            img_vip.setVisibility(View.VISIBLE);
                            img_vip.setImageResource(R.drawable.ordinary_users_icon);
                        } else if (isMaker.equals("1")){
                            tvMaker.setVisibility(View.GONE);
                            img_vip.setVisibility(View.VISIBLE);
                            img_vip.setImageResource(R.drawable.vip_icon);
                        } else if (isMaker.equals("2")){
                            img_vip.setVisibility(View.VISIBLE);
                            img_vip.setImageResource(R.drawable.service_provider_icon);
                        } else if (isMaker.equals("3")){
                            img_vip.setVisibility(View.VISIBLE);
                            img_vip.setImageResource(R.drawable.partner_icon);
                            ll_crowd.setVisibility(View.VISIBLE);
                            ll_null.setVisibility(View.GONE);
                        }

                        // Runs again because the visibility changes above can shift llIncome, so
                        // the badge margin is measured after the new layout.
                        initYBView();


                        // The anchor and shopkeeper icons are made visible when their flag is
                        // exactly "1".
                        if (data.getIsAnchor().equals("1"))
                            img_anchor.setVisibility(View.VISIBLE);
                        if (data.getIsShopkeeper().equals("1"))
                            img_shopkeeper.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                        // Code 40001 deletes the stored session id and opens login. All other
                        // failures only show the message.
                        if (code == 40001) {//token 过期或无效
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    /**
     * Checks real-name verification before any role application. Status 0 opens the result screen
     * with 31 and status 2 opens it with 32; any other status does nothing. Status 1 dispatches on
     * roleName.
     */
    private void getRealNameDetail() {

        Http.http.createApi(UserApi.class)
                .getRealNameDetail()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<RealNameDetailDto>() {

                    @Override
                    public void success(RealNameDetailDto data) {
                        // The numbers 30, 31 and 32 are passed to RealNameVerifyResultActivity
                        // unchanged.
                        if (data.getStatus() == 0) {
                            RealNameVerifyResultActivity.openActivity(context, 31);
                        } else if (data.getStatus() == 1) {   //认证通过

                            if(roleName == 1){
                                startActivity(null, ApplyStoreActivity.class);
                            }else if(roleName == 2){
                                startActivity(null, ApplyAnchorNewActivity.class);
                            }else if(roleName == 3){
                                // For roles 3, 4 and 5 a Hawk flag decides the outcome. An empty
                                // value for "ColonelActivity", "isDriver" or "isSuppiler" opens
                                // the application form; a non-empty one shows the under-review
                                // message.
                                if (StringUtil.isEmpty((String) Hawk.get("ColonelActivity"))) {
                                    context.startActivity(null, ColonelActivity.class);
                                } else {
                                    showToast("您的资料正在审核中");
                                }
                            }else if(roleName == 4){
                                if (StringUtil.isEmpty((String) Hawk.get("isDriver"))) {
                                    context.startActivity(null, ApplyDriverActivity.class);
                                } else {
                                    showToast("您的资料正在审核中");
                                }
                            }else if(roleName == 5){
                                if (StringUtil.isEmpty((String) Hawk.get("isSuppiler"))) {
                                    context.startActivity(null, ApplySupplerActivity.class);
                                } else {
                                    showToast("您的资料正在审核中");
                                }
                            }
                            else {
                                // This branch is reached when roleName is not 1 to 5, for example
                                // its initial 0.
                                RealNameVerifyResultActivity.openActivity(context, 30);

                            }

                        } else if (data.getStatus() == 2) {
                            RealNameVerifyResultActivity.openActivity(context, 32);
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        // Code 40006 opens the verification form with false. All other failures
                        // only show the message.
                        if (code == 40006) {
                            RealNameVerifyActivity.openActivity(context, false);
                        } else {
                            showToast(message);
                        }
                    }
                });
    }

    /**
     * Labels the invitation dialog by invitation type. Types 4, 5, 8, 9 and 10 also set roleName,
     * so confirm runs the real-name check for that role; for example, type 9 sets 5 and leads to
     * the supplier form. Types 1, 2, 3, 6 and 7 make confirm just close the dialog.
     */
    private void showTenThWindow(CheckInvitationType data) {
        //是否同意弹窗
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_10000_action);
        dialog.setCancelClickListener(R.id.btn_cancel);
        switch (data.getMemberInvitationType()) {
            case 1:
                dialog.setText(R.id.tv_content, "普通会员");
                break;
            case 2:
                dialog.setText(R.id.tv_content, "推广员");
                break;
            case 3:
                dialog.setText(R.id.tv_content, "创客");
                break;
            case 4:
                roleName = 2;
                dialog.setText(R.id.tv_content, "主播");
                break;
            case 5:
                roleName =1;
                dialog.setText(R.id.tv_content, "线上商家");
                break;
            case 6:
                dialog.setText(R.id.tv_content, "服务商");
                break;
            case 7:
                dialog.setText(R.id.tv_content,"运营中心");
                break;
            case 8:
                roleName = 3;
                dialog.setText(R.id.tv_content,"社区团长");
                break;
            case 9:
                roleName = 5;
                dialog.setText(R.id.tv_content,"农产品供应商");
                break;
            case 10:
                roleName = 4;
                dialog.setText(R.id.tv_content,"司机");
                break;
        }
        // Only types 1, 2, 3, 6 and 7 are excluded, so a type outside 1 to 10 also wires confirm
        // to getRealNameDetail with whatever roleName already holds.
        if(data.getMemberInvitationType()!=1
                &&data.getMemberInvitationType()!=2
                &&data.getMemberInvitationType()!=3
                &&data.getMemberInvitationType()!=6
                &&data.getMemberInvitationType()!=7){
            dialog.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        getRealNameDetail();
                }
            });
        }else{
            dialog.setCancelClickListener(R.id.tv_confirm);
        }

        dialog.show();
    }


    //推广H5
    private void getBannerH5SecretKey() {
        if(!AppApplication.isLogin()){
            return;
        }
        Http.http.createApi(UserApi.class)
                .getH5SecretKey()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MainHtmlData>() {

                    @Override
                    public void success(MainHtmlData data) {
                        String url = "https://www.shop.example/front/wap/extension/index.html?secret=" + data.getKey();
                        QualificationActivity.openActivity(context, "万元推广", url);
                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                    }
                });
    }

    //积分明细
    private void getPointsH5SecretKey() {
        // Same key request, opening the points-detail page in WebViewActivity.
        if(!AppApplication.isLogin()){
            return;
        }
        Http.http.createApi(UserApi.class)
                .getH5SecretKey()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MainHtmlData>() {

                    @Override
                    public void success(MainHtmlData data) {
                        String url = "https://www.shop.example/front/wap/point/index.html?secret=" + data.getKey();
                        WebViewActivity.openActivity(context,"积分明细", url);
                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                    }
                });
    }

    //vip详情
    @OnClick(R.id.ll_vip_detail)
    void toVipDetail(){
        if (!AppApplication.isLogin()) {
            startActivity(null, LoginActivity.class);
            return;
        }
        Intent intent = new Intent(getActivity(), VipGiftDetailActivity.class)
                .putExtra("vip_accout", mGiftCouponse);
        startActivity(intent);
    }

    //跳轉众筹页面
    @OnClick(R.id.ll_crowd)
    void toCrowd(){
        if (!AppApplication.isLogin()) {
            startActivity(null, LoginActivity.class);
            return;
        }
        Intent intent = new Intent(getActivity(), CrowdFundingListActivity.class);
        startActivity(intent);
    }


    /**
     * Layout resource id that this fragment returns to BaseFragment.
     */
    @Override
    protected int getViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after the base class returns the view. Bound fields and @OnClick
        // handlers work only from this point.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind ButterKnife clears the bound view fields, so view updates must happen
        // between onCreateView and this call.
        unbinder.unbind();
    }
}
