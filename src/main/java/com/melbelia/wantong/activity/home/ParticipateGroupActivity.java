/*
 * Shows one group-buy offer and its members, loading the data from one of two UserApi calls chosen
 * by openType. openActivity and openJoinSuccess start the screen and pass the ids and a mode in
 * the bundle. joinGroupGoods fills the goods info, the countdown, one avatar per group place and
 * the join button, and it creates skuDialog. After each successful load it replaces openType with
 * a mode taken from the server data, so later reloads and onClick follow that mode. onClick's join
 * and rule actions depend on groupInfo, skuDialog and ruleUrl, which only a successful load sets.
 */
package com.melbelia.wantong.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.mine.OrderDetailActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dialog.SKUDialog;
import com.melbelia.wantong.dialog.ThirdShareDialog;
import com.melbelia.wantong.dto.JoinGroupGoodsDto;
import com.melbelia.wantong.dto.OrderMembersInfo;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.TimeWrapDayView;
import com.google.android.flexbox.FlexboxLayout;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.utils.AppManager;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.library.widget.TipLayout;

import java.util.List;

/**
 * 参与拼团
 */

public class ParticipateGroupActivity extends BaseActivity {
    /**
     * 拼团成功
     */
    private static final int OPEN_TYPE_JOIN_SUCCESS = 1;
    /**
     * 参与拼团
     */
    private static final int OPEN_TYPE_JOIN = 2;

    /**
     * Read from the bundle key "type". It is one of the two constants, or 0 when the key is
     * absent, and it is overwritten after every successful load.
     */
    private int openType;
    /**
     * Both ids default to an empty string when missing from the bundle. They go to either API call
     * and to the settlement screen.
     */
    private String activityId;
    private String orderId;

    @BindView(R.id.iv_picture)
    ImageView ivPicture;

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.time_wrap)
    TimeWrapDayView timeWrap;
    @BindView(R.id.iv_group_rule)
    ImageView ivGroupRule;
    @BindView(R.id.tv_lack_num)
    TextView tvLackNum;
    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.btn_join)
    Button btnJoin;
    @BindView(R.id.ll_join_success_picture)
    LinearLayout llJoinSuccessPicture;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * shareDialog is created in init. skuDialog, shareUrl, ruleUrl and groupInfo stay null until
     * joinGroupGoods succeeds.
     */
    private ThirdShareDialog shareDialog;
    private SKUDialog skuDialog;
    private String shareUrl;
    private LayoutInflater inflater;
    private String ruleUrl;
    private JoinGroupGoodsDto.Info groupInfo;

    /**
     * Starts the screen in join mode.
     */
    public static void openActivity(BaseActivity activity, String activityId, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        bundle.putString("orderId", orderId);
        bundle.putInt("type", OPEN_TYPE_JOIN);
        activity.startActivity(bundle, ParticipateGroupActivity.class);
    }

    public static void openJoinSuccess(BaseActivity activity, String activityId, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        bundle.putString("orderId", orderId);
        bundle.putInt("type", OPEN_TYPE_JOIN_SUCCESS);
        // finishActivity is called with this class before the new start, so it cannot act on the
        // instance being opened here.
        AppManager.getInstance().finishActivity(ParticipateGroupActivity.class);
        activity.startActivity(bundle, ParticipateGroupActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_participate_group;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing type gives 0. That matches neither case in init, so llJoinSuccessPicture keeps
        // its layout visibility, and the load takes the joinGroupGoods call because 0 is not the
        // success mode.
        openType = bundle.getInt("type", 0);
        activityId = bundle.getString("activityId", "");
        orderId = bundle.getString("orderId", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("参与拼团");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.nav_icon_share_w);

        // Kept for addGroupPeopleView, which inflates one item per group place.
        inflater = LayoutInflater.from(context);

        switch (openType) {
            case OPEN_TYPE_JOIN_SUCCESS:
                llJoinSuccessPicture.setVisibility(View.VISIBLE);
                break;

            case OPEN_TYPE_JOIN:
                llJoinSuccessPicture.setVisibility(View.GONE);
                break;
        }

        shareDialog = new ThirdShareDialog(context);

        // First load. It is repeated by the tipLayout reload and whenever the countdown ends.
        joinGroupGoods();
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                joinGroupGoods();
            }
        });
    }

    @OnClick({R.id.iv_right, R.id.iv_group_rule, R.id.btn_join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // Falls back to a fixed placeholder link when StringUtil reports shareUrl empty,
                // as it is before the first successful load.
                shareDialog.shareUrl = StringUtil.isEmpty(shareUrl) ? "www.share.example" : shareUrl;
                shareDialog.show();
                break;

            case R.id.iv_group_rule:
                WebViewActivity.openActivity(context, "拼团规则", ruleUrl);
                break;

            case R.id.btn_join:
                switch (openType) {
                    case OPEN_TYPE_JOIN_SUCCESS:
                        // In success mode the button shares while places remain open, and
                        // otherwise opens the order. For example, 2 of 3 people shows the share
                        // dialog, and 3 of 3 opens OrderDetailActivity with orderId.
                        if (groupInfo.getPartPersonNum() < groupInfo.getRestrictionNum())
                            shareDialog.show();
                        else
                            OrderDetailActivity.openActivity(context, orderId);
                        break;

                    case OPEN_TYPE_JOIN:
                        // In join mode the button opens the SKU picker in group mode. Its confirm
                        // callback, set in joinGroupGoods, continues to settlement.
                        skuDialog.show(SKUDialog.SHOW_GROUP_SKU);
                        break;
                }
                break;
        }
    }

    /**
     * 参与拼团
     */
    private void joinGroupGoods() {
        // Success mode calls groupOrderCallback and any other mode calls joinGroupGoods; both emit
        // a JoinGroupGoodsDto. The loading state ends in showContent on success or showNetError on
        // failure, and showNetError offers the reload wired in initListener.
        tipLayout.showLoading();

        //支付成功后回调
        (openType == OPEN_TYPE_JOIN_SUCCESS
                ? Http.http.createApi(UserApi.class).groupOrderCallback(activityId, orderId)
                : Http.http.createApi(UserApi.class).joinGroupGoods(activityId, orderId))
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<JoinGroupGoodsDto>() {
                    @Override
                    public void success(final JoinGroupGoodsDto data) {
                        // Stored for onClick and for the SKU confirm callback, which read it
                        // later.
                        groupInfo = data.getJoinGroupGoodsInfo();
                        GlideUtil.loadPicture(groupInfo.getGoodsImage(), ivPicture);

                        shareUrl = groupInfo.getShareUrl();
                        ruleUrl = groupInfo.getActivityRuleUrl();
                        tvGoodsName.setText(groupInfo.getGoodsName());
                        tvPrice.setText(StringUtil.to2Decimal(groupInfo.getActivityPrice()));

                        //拼团参与的数据
                        List<OrderMembersInfo> orderMembersInfoList = data.getOrderMembersInfo();

                        tvPeopleNum.setText(String.format("%1$s人团", groupInfo.getRestrictionNum()));
                        tvSales.setText(String.format("已团%1$s件", groupInfo.getGroupGoodsNum()));
                        /**
                         * 倒计时，时间以第一个参团的人为准
                         */
                        try {
                            // The caught exception covers an empty member list, among other
                            // failures, and leaves the countdown not started while the rest of the
                            // screen still fills in.
                            timeWrap.start(orderMembersInfoList.get(0).getTimes());
                        } catch (Exception e) {
                        }

                        /*
                         * 拼团时间结束，重新拉取下数据
                         */
                        timeWrap.setOnCountdownEndListener(new TimeWrapDayView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(TimeWrapDayView wrap) {
                                // A reload rebuilds every view and sets this listener again, so
                                // each finished countdown triggers exactly one new request.
                                joinGroupGoods();
                            }
                        });

                        GlideUtil.loadPicture(groupInfo.getRuleImgUrl(), ivGroupRule);

                        /**
                         * 总参团人数 - 实际参团人数
                         */
                        tvLackNum.setText(String.valueOf(groupInfo.getRestrictionNum() - orderMembersInfoList.size()));

                        /**
                         * 按成团人数生成团小人，空位显示默认头像
                         */
                        flexboxLayout.removeAllViews();
                        // One avatar is added for each place in the group. Place 0 is the leader
                        // and gets the default avatar when the list is empty. Places
                        // past the list get the default avatar through the caught exception. For
                        // example, size 3 with 1 member gives the leader plus 2 defaults.
                        for (int i = 0; i < groupInfo.getRestrictionNum(); i++) {
                            if (i == 0)
                                addGroupPeopleView(true, orderMembersInfoList.isEmpty() ? null : orderMembersInfoList.get(0));
                            else {
                                try {
                                    addGroupPeopleView(false, orderMembersInfoList.get(i));
                                } catch (Exception e) {
                                    addGroupPeopleView(false, null);
                                }
                            }
                        }

                        // A value of 2 selects success mode and any other value selects join mode.
                        // The mode decided by the server drives the button and the API call on the
                        // next reload, whatever mode the screen was launched in.
                        openType = groupInfo.getIsPartActivity() != 2 ? OPEN_TYPE_JOIN : OPEN_TYPE_JOIN_SUCCESS;
                        // These labels match the onClick branches: join, invite while places
                        // remain open, or view order details once the group is full.
                        if (openType == OPEN_TYPE_JOIN)
                            btnJoin.setText("参与拼团");
                        else if (groupInfo.getPartPersonNum() < groupInfo.getRestrictionNum())
                            btnJoin.setText("邀请好友参团");
                        else
                            btnJoin.setText("查看订单详情");

                        // A new dialog is built on every load, replacing the previous one. It gets
                        // the goods image, activity price, goods price, spec items and products.
                        skuDialog = new SKUDialog(context);
                        skuDialog.setData(groupInfo.getGoodsImage(), groupInfo.getActivityPrice(), groupInfo.getGoodsPrcie(), data.getSpecItemList(), data.getProducts());
                        skuDialog.setCallBack(new SKUDialog.CallBack() {
                            @Override
                            public void comfirm(String skuName, int num, boolean isSelectedSKU) {
                                // Confirm opens settlement in group-goods mode with the goods id,
                                // quantity, SKU name and both ids. The other three callbacks do
                                // nothing on this screen.
                                GoodsSettlementActivity.openActivity(context, groupInfo.getGoodsId(), num, skuName,
                                        activityId, GoodsSettlementActivity.OPEN_TYPE_GROUP_GOODS, orderId);
                            }

                            @Override
                            public void selectSkuData(String sku) {
                            }

                            @Override
                            public void payNow(String skuName, int num) {
                            }

                            @Override
                            public void addCart(String skuName, double totalPrice, int num) {
                            }
                        });

                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // The failure shows the network-error state and a toast with the message
                        // passed to fail.
                        tipLayout.showNetError();
                        showToast(msg);
                    }
                });
    }

    /**
     * 添加拼团人像
     *
     * @param isHead 是否团长
     * @param info   参团人信息，为空时显示默认头像
     */
    private void addGroupPeopleView(boolean isHead, OrderMembersInfo info) {
        // Inflated with a null parent, so the item's root layout attributes are not applied. The
        // flexbox gives the item its own default params when it is added.
        View view = inflater.inflate(R.layout.item_participate_group_people, null);
        CircleImageView ivAvatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
        TextView tvCaptain = (TextView) view.findViewById(R.id.tv_captain);
        // Only the leader's place, the first one, shows the captain label.
        if (isHead) tvCaptain.setVisibility(View.VISIBLE);
        else tvCaptain.setVisibility(View.GONE);

        // A null member, meaning an open place, gets the default icon_picture_q image instead of a
        // loaded avatar.
        if (null != info)
            GlideUtil.loadPicture(info.getHeadImgsUrl(), ivAvatar);
        else
            GlideUtil.loadPicture(R.mipmap.icon_picture_q, ivAvatar);

        flexboxLayout.addView(view);
    }
}
