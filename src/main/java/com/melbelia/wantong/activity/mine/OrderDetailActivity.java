/*
 * Shows one order's details and lets the user act on it. orderDetail fetches the order by orderId,
 * fills the receiver, amounts, goods rows and timestamps, and picks the status label and visible
 * buttons from the order state. For crowd orders, a second pass then overrides those buttons and
 * the label. detailDto and chatAccount are filled there and read later by the click handlers.
 * Cancel, delete and confirm-receipt go through one shared dialog whose tag records the button
 * that opened it. Successful state changes post ORDER_UPDATA and call orderDetail again, and the
 * payment countdown also reloads when it runs out.
 */
package com.melbelia.wantong.activity.mine;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.cart.PaymentActivity;
import com.melbelia.wantong.activity.home.GoodsDetailActivity;
import com.melbelia.wantong.activity.home.GroupGoodsDetailActivity;
import com.melbelia.wantong.activity.home.SeckillGoodsDetailActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dto.OrderDetailDto;
import com.melbelia.wantong.dto.SumbmitDto;
import com.melbelia.wantong.enums.ActivityStatusEnum;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.txim.ui.BizChatActivity;
import com.melbelia.wantong.widgets.TimeTextView;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.dialog.BaseDialog;
import com.library.dto.EmptyDto;
import com.library.dto.MessageEvent;
import com.library.utils.StringUtil;
import com.library.widget.NListView;
import com.library.widget.TipLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.listView)
    NListView listView;
    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_payment)
    Button btnPayment;
    @BindView(R.id.btn_aftermarket)
    Button btnAftermarket;
    @BindView(R.id.btn_remind)
    Button btnRemind;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_comment)
    Button btnComment;
    @BindView(R.id.btn_logistics)
    Button btnLogistics;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_customer_service)
    Button btnCustomerService;
    @BindView(R.id.ll_view_logistics)
    LinearLayout llViewLogistics;
    /**
     * Countdown shown only for orders in state 10. Its end listener refetches the order so the
     * screen moves past the unpaid state.
     */
    @BindView(R.id.time_wrap_end)
    TimeTextView timeWrapEnd;
    /**
     * Switches between loading, content and network-error views. Every request path ends by
     * calling one of its show methods.
     */
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_def_payment_method)
    TextView tvDefPaymentMethod;
    @BindView(R.id.tv_def_total_price)
    TextView tvDefTotalPrice;
    @BindView(R.id.create_time_tetx)
    TextView createTimeText;
    @BindView(R.id.pay_time_text)
    TextView payTimeText;
    @BindView(R.id.shop_time_text)
    TextView shopTimeText;
    /**
     * This and the next two rows are only ever set visible, by orderDetail, when the matching time
     * string is non-empty.
     */
    @BindView(R.id.create_time_layout)
    LinearLayout createTimeLayout;
    @BindView(R.id.pay_time_layout)
    LinearLayout payTimeLayout;
    @BindView(R.id.shop_time_layout)
    LinearLayout shopTimeLayout;

    @BindView(R.id.tv_goods_accout)
    TextView tv_goods_accout;
    @BindView(R.id.tv_points)
    TextView tv_points;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;

    @BindView(R.id.ll_vip_deduction)
    LinearLayout ll_vip_deduction;

    @BindView(R.id.tv_vip_deduction)
    TextView tv_vip_deduction;

    @BindView(R.id.ll_message)
    LinearLayout ll_message;

    @BindView(R.id.tv_message)
    TextView tv_message;

    /**
     * Hidden for crowd orders, which skip the receiver block.
     */
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    /**
     * Rows for the order's goods, refilled on each load by clear followed by addAll.
     */
    private QuickAdapter<OrderDetailDto.OrderGoodsListBean> adapter;
    /**
     * Read from the launching bundle, or "" when the key is missing, and passed to every order
     * request.
     */
    private String orderId;
    /**
     * One confirm dialog shared by cancel, delete and confirm receipt. Its tag holds the view id
     * of the activity button that opened it, and initListener's confirm handler switches on that
     * id.
     */
    private BaseDialog tipDialog;
    /**
     * Last successfully loaded order, or null before the first load succeeds. The logistics and
     * payment clicks read it.
     */
    private OrderDetailDto detailDto;

    /**
     * Customer service click opens a chat only when this value, taken from the last load, is
     * non-empty.
     */
    private String chatAccount;

    @Override
    protected int getViewId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Puts the id under the key "orderId", the same key onGetBundle reads back.
     */
    public static void openActivity(BaseActivity activity, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        activity.startActivity(bundle, OrderDetailActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        orderId = bundle.getString("orderId", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Creates tipDialog and the adapter, then starts the first load behind a full loading
        // view. initListener attaches handlers to tipDialog, so the dialog must already exist when
        // it runs.
        setTitle("订单详情");

        tipDialog = new BaseDialog(context, R.layout.dialog_base_tip);
        // Uses the btn_cancel id inside the dialog layout as the dialog's cancel button. The
        // activity's own btn_cancel is a different view with the same id, and it only opens this
        // dialog.
        tipDialog.setCancelClickListener(R.id.btn_cancel);

        adapter = new QuickAdapter<OrderDetailDto.OrderGoodsListBean>(context, R.layout.item_product_list_goods) {
            @Override
            protected void convert(BaseAdapterHelper helper, final OrderDetailDto.OrderGoodsListBean item) {
                // The store price goes through StringUtil.to2Decimal, while the market price is
                // put in as-is after the ¥ sign.
                helper.setImage(R.id.iv_picture, item.getDefaultImage());
                helper.setText(R.id.tv_name, item.getGoodsName());
                helper.setText(R.id.tv_price, StringUtil.to2Decimal(item.getGoodsStorePrice()));
                helper.setText(R.id.tv_sku,item.getSpecInfo());
                // setFlags replaces every paint flag, so ANTI_ALIAS_FLAG is ORed back in with the
                // strike-through; otherwise the old price would lose smoothing.
                TextView tv_price_old = (TextView) helper.getView(R.id.tv_price_old);
                tv_price_old.setText(String.format("¥%1$s", item.getGoodsMarketPrice()));
                // 设置中线
                tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Quantity is prefixed with "x", so a quantity of 3 shows as "x3".
                helper.setText(R.id.tv_goods_count, String.format("x%1$s", item.getQuantity()));
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ActivityStatusEnum maps the item's activityType to a status constant.
                        // For 1, 50 and 60 the detail screen opens by activityId (plus specId for
                        // 1). Any other constant opens the plain goods page by goodsId. For
                        // example, constant 60 opens SeckillGoodsDetailActivity with the item's
                        // activityId.
                        switch (ActivityStatusEnum.getEnumByActivityType(item.getActivityType()).getStatusConst()) {
                            case 1:
                                GoodsDetailActivity.openSalesGoods(context, item.getActivityId(), item.getSpecId());
                                break;
                            case 50:
                                GroupGoodsDetailActivity.openCreateGroup(context, item.getActivityId());
                                break;
                            case 60:
                                SeckillGoodsDetailActivity.openActivity(context, item.getActivityId());
                                break;
                            default:
                                GoodsDetailActivity.openActivity(context, item.getGoodsId());
                                break;
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);

        tipLayout.showLoading();

        orderDetail();
    }

    @Override
    protected void initListener() {
        // The error view's reload button repeats the initial load behind a full loading view.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                tipLayout.showLoading();
                orderDetail();
            }
        });
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag was set to a view id by onClick just before show(). Casting unboxes it
                // to int so it can be matched against the three button ids. The dialog is
                // dismissed afterwards, whichever request was started.
                int veiw_id = (int) tipDialog.getTag();
                switch (veiw_id) {
                    case R.id.btn_cancel:
                        orderCancel(orderId);
                        break;
                    case R.id.btn_delete:
                        orderDelete(orderId);
                        break;
                    case R.id.btn_confirm:
                        orderFinish(orderId);
                        break;
                }
                tipDialog.dismiss();
            }
        });

        // Each tick writes "剩{hours}小时{minutes}分自动关闭"; seconds are not shown. The view hides once
        // both hours and minutes are "0". For example, msg "0" and minute "0" hide it even while
        // seconds remain.
        timeWrapEnd.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
            @Override
            public void onTimeCallBack(TimeTextView textView, String msg, String minute, String second) {
                textView.setText(String.format("剩%1$s小时%2$s分自动关闭",msg,minute));
                if(msg.equals("0") && msg.equals(minute)){
                    textView.setVisibility(View.GONE);
                }
            }
        });
        // When the countdown finishes, the order is refetched behind a transparent loading view so
        // the new state replaces the unpaid layout.
        timeWrapEnd.setOnCountdownEndListener(new TimeTextView.OnCountdownEndListener() {
            @Override
            public void onEnd(TimeTextView textView) {
                tipLayout.showLoadingTransparent();
                orderDetail();
            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_payment, R.id.btn_aftermarket, R.id.btn_remind, R.id.btn_delete,
            R.id.btn_comment, R.id.btn_logistics, R.id.btn_confirm, R.id.ll_view_logistics, R.id.btn_customer_service})
    public void onClick(View view) {
        // Logistics and payment read detailDto, so they rely on a successful load having happened.
        // Cancel, confirm and delete only set the dialog text and tag and then show it; the
        // request itself runs from the dialog's confirm button.
        switch (view.getId()) {
            case R.id.ll_view_logistics:
            case R.id.btn_logistics:  // 物流详情
                LogisticsDetailActivity.openActivity(context, detailDto.getOrderSn(), detailDto.getShippingCode(), detailDto.getExpressCode());
                break;
            case R.id.btn_customer_service: // 消息
                if (!StringUtil.isEmpty(chatAccount))
                    BizChatActivity.navToChatC2C(context, chatAccount);
                break;
            case R.id.btn_cancel: // 取消订单
                tipDialog.setText(R.id.tv_content, "确认取消订单？");
                // The tag must be set before show(), because the confirm handler casts it to int
                // to choose orderCancel.
                tipDialog.setTag(view.getId());
                tipDialog.show();
                break;
            case R.id.btn_confirm: // 确认收货
                tipDialog.setText(R.id.tv_content, "如确定已收到货，请确认收货，\n如未收到货，请谨慎确认。");
                tipDialog.setTag(view.getId());
                tipDialog.show();
                break;
            case R.id.btn_delete: // 删除订单
                tipDialog.setText(R.id.tv_content, "确认删除订单？");
                tipDialog.setTag(view.getId());
                tipDialog.show();
                break;
            case R.id.btn_payment: // 立即付款
                // Payment goes through a forward request with the order's paySn rather than
                // opening the payment screen directly.
                forward(detailDto.getPaySn());
                break;
            case R.id.btn_remind: // 催发货
                // Remind is sent at once, without confirmation, and does not reload the order.
                orderRemind(orderId);
                break;
            case R.id.btn_comment: // 评价订单
                EvaluationOrderActivity.openActivity(context, orderId);
                break;
            case R.id.btn_aftermarket: // 申请售后
                // A null bundle opens the after-sales list without passing this order's id.
                startActivity(null, AftermarketListActivity.class);
                break;
        }
    }

    /**
     * Loads the order and rebuilds the whole screen from it. On failure it shows the network-error
     * view with its reload button, plus the server message as a toast.
     */
    private void orderDetail() {
        Http.http.createApi(UserApi.class)
                .orderDetail(orderId)
                .compose(this.<OrderDetailDto>applySchedulers())
                .subscribe(new RequestCallBack<OrderDetailDto>() {
                    @Override
                    public void success(final OrderDetailDto orderDetailDto) {
                        // Stored before any rendering so the click handlers see the same order
                        // that is on screen.
                        detailDto = orderDetailDto;
                        chatAccount = orderDetailDto.getChatAccount();
                        tvOrderNumber.setText(orderDetailDto.getOrderSn());
                        tvName.setText(orderDetailDto.getReceiverName());
                        tvPhoneNumber.setText(orderDetailDto.getReceiverMobile());
                        tvAddress.setText(orderDetailDto.getReceiverAddress());
                        // Amounts use the R.string.money format on the to2Decimal value. The point
                        // and coupon deductions get a leading "-" and are shown even when zero.
                        tv_goods_accout.setText(String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(orderDetailDto.getGoodsAmount())));
                        tv_points.setText("-" + String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(orderDetailDto.getPointPayAmount())));
                        tv_coupon.setText("-" + String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(orderDetailDto.getCouponPrice())));
                        // The gift-coupon deduction row appears only for amounts above 0. Zero or
                        // negative hides it, so a row left visible by an earlier load is cleared.
                        if (orderDetailDto.getGiftCouponPayAmount() > 0) {
                            ll_vip_deduction.setVisibility(View.VISIBLE);
                            tv_vip_deduction.setText("-" + String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(orderDetailDto.getGiftCouponPayAmount())));
                        } else
                            ll_vip_deduction.setVisibility(View.GONE);
                        // The total uses its own literal " ¥ " format instead of R.string.money.
                        tvTotalPrice.setText(String.format(" ¥ %1$s", StringUtil.to2Decimal(orderDetailDto.getOrderAmount())));
                        // Clearing first keeps a reload from appending a second copy of the goods
                        // rows.
                        adapter.clear();
                        adapter.addAll(orderDetailDto.getOrderGoodsList());
                        // 支付方式
                        String paymentCode = orderDetailDto.getPaymentCode();
                        // Comparing constant.equals(paymentCode) lets a null code fall through to
                        // the empty label without throwing. Any unrecognised code also shows as
                        // "".
                        if ("alipayMobilePaymentPlugin".equals(paymentCode)) {
                            tvPaymentMethod.setText("支付宝");
                        } else if ("weixinMobilePaymentPlugin".equals(paymentCode)) {
                            tvPaymentMethod.setText("微信");
                        } else if ("balancePaymentPlugin".equals(paymentCode)) {
                            tvPaymentMethod.setText("余额");
                        } else {
                            tvPaymentMethod.setText("");
                        }

                        String create_time = orderDetailDto.getCreateTime();
                        String pay_time = orderDetailDto.getPaymentTime();
                        String ship_time = orderDetailDto.getShippingTime();
                        // Only a non-empty time makes its row visible; an empty time leaves the
                        // row as it already was.
                        if (!StringUtil.isEmpty(create_time)) {
                            createTimeLayout.setVisibility(View.VISIBLE);
                            createTimeText.setText(create_time);
                        }

                        if (!StringUtil.isEmpty(pay_time)) {
                            payTimeLayout.setVisibility(View.VISIBLE);
                            payTimeText.setText(pay_time);
                        }

                        if (!StringUtil.isEmpty(ship_time)) {
                            shopTimeLayout.setVisibility(View.VISIBLE);
                            shopTimeText.setText(ship_time);
                        }

                        int isCrowd = orderDetailDto.getIsCrowdOrder();
                        // Hides every action button and keeps customer service visible, so each
                        // state case below turns on only what it needs. On a reload, buttons from
                        // the previous state do not linger.
                        setBtnInvisiable();
                        // A state not listed here keeps the reset buttons and whatever status text
                        // and colour were already shown.
                        switch (orderDetailDto.getState()) {
                            case 0: // 已取消
                                tvStatus.setText("已取消");
                                tvDefTotalPrice.setText("需付款：");
                                tvStatus.setTextColor(Color.parseColor("#999999"));
                                timeWrapEnd.setVisibility(View.GONE);
                                tvDefPaymentMethod.setVisibility(View.GONE);
                                tvPaymentMethod.setVisibility(View.GONE);
                                btnDelete.setVisibility(View.VISIBLE);
                                break;
                            case 10: // 待付款
                                // The countdown starts from the order's feedback value; only this
                                // state shows and starts it.
                                timeWrapEnd.start(orderDetailDto.getFeedback());
                                tvStatus.setText("待付款");
                                tvDefTotalPrice.setText("需付款：");
                                tvStatus.setTextColor(Color.parseColor("#ec5e2a"));
                                timeWrapEnd.setVisibility(View.VISIBLE);
                                tvDefPaymentMethod.setVisibility(View.GONE);
                                tvPaymentMethod.setVisibility(View.GONE);
                                btnCancel.setVisibility(View.VISIBLE);
                                btnPayment.setVisibility(View.VISIBLE);
                                btnCustomerService.setVisibility(View.VISIBLE);
                                break;
                            case 20: // 待发货
                                tvStatus.setText("待发货");
                                tvDefTotalPrice.setText("实付款：");
                                tvStatus.setTextColor(Color.parseColor("#ec5e2a"));
                                timeWrapEnd.setVisibility(View.GONE);
                                tvDefPaymentMethod.setVisibility(View.VISIBLE);
                                tvPaymentMethod.setVisibility(View.VISIBLE);
                                btnCancel.setVisibility(View.VISIBLE);
                                btnRemind.setVisibility(View.VISIBLE);
                                btnCustomerService.setVisibility(View.VISIBLE);
                                break;
                            case 30: // 待收货
                                tvStatus.setText("待收货");
                                tvDefTotalPrice.setText("实付款：");
                                tvStatus.setTextColor(Color.parseColor("#43b4fb"));
                                timeWrapEnd.setVisibility(View.GONE);
                                tvDefPaymentMethod.setVisibility(View.VISIBLE);
                                tvPaymentMethod.setVisibility(View.VISIBLE);
                                btnLogistics.setVisibility(View.VISIBLE);
                                btnConfirm.setVisibility(View.VISIBLE);
                                btnCustomerService.setVisibility(View.VISIBLE);
                                llViewLogistics.setVisibility(View.VISIBLE);
                                break;
                            case 40: // 待评价/已完成
                                // Completed orders split on evaluateState. A value of 0 offers the
                                // comment button, and any other value offers after-sales and
                                // delete instead.
                                if (orderDetailDto.getEvaluateState() == 0) {
                                    tvStatus.setText("待评价");
                                    tvDefTotalPrice.setText("实付款：");
                                    tvStatus.setTextColor(Color.parseColor("#43b4fb"));
                                    timeWrapEnd.setVisibility(View.GONE);
                                    tvDefPaymentMethod.setVisibility(View.VISIBLE);
                                    tvPaymentMethod.setVisibility(View.VISIBLE);
                                    btnComment.setVisibility(View.VISIBLE);
                                    btnCustomerService.setVisibility(View.VISIBLE);
                                    llViewLogistics.setVisibility(View.VISIBLE);
                                } else {
                                    tvStatus.setText("已完成");
                                    tvDefTotalPrice.setText("实付款：");
                                    tvStatus.setTextColor(Color.parseColor("#43b4fb"));
                                    timeWrapEnd.setVisibility(View.GONE);
                                    tvDefPaymentMethod.setVisibility(View.VISIBLE);
                                    tvPaymentMethod.setVisibility(View.VISIBLE);
                                    btnAftermarket.setVisibility(View.VISIBLE);
                                    btnDelete.setVisibility(View.VISIBLE);
                                    llViewLogistics.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 70:
                                // Only hides the countdown; the status text for this state comes
                                // from the crowd branch below.
                                timeWrapEnd.setVisibility(View.GONE);
                                break;
                        }
                        // Crowd orders override the state-based layout. The address is hidden, a
                        // non-empty crowd message is shown, and the buttons are reset again. The
                        // label then comes from crowdStatus, and only crowdStatus 0 shows cancel
                        // and payment. Customer service stays visible from the reset.
                        if (isCrowd == 1) {
                            rlAddress.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(orderDetailDto.getCrowdMsg())){
                                ll_message.setVisibility(View.VISIBLE);
                                tv_message.setText(orderDetailDto.getCrowdMsg());
                            }
                            setBtnInvisiable();
                            switch (orderDetailDto.getCrowdStatus()) {
                                case 0:
                                    tvStatus.setText("待付款");
                                    btnCancel.setVisibility(View.VISIBLE);
                                    btnPayment.setVisibility(View.VISIBLE);
                                    break;
                                case 1:
                                    tvStatus.setText("众筹中");
                                    break;
                                case 2:
                                    tvStatus.setText("众筹完成");
                                    break;
                                case 3:
                                    tvStatus.setText("众筹失败");
                                    break;
                                case 4:
                                    tvStatus.setText("众筹成功");
                                   // Crowd statuses 4 and 5 combined with order state 70 replace
                                   // the label with "已自提" and its colour. For example, crowdStatus
                                   // 5 with state 70 shows "已自提", not "众筹分红".
                                   if (70 == orderDetailDto.getState()){
                                       tvStatus.setText("已自提");
                                       tvStatus.setTextColor(Color.parseColor("#43b4fb"));
                                   }
                                    break;
                                case 5:
                                    tvStatus.setText("众筹分红");
                                    if (70 == orderDetailDto.getState()){
                                        tvStatus.setText("已自提");
                                        tvStatus.setTextColor(Color.parseColor("#43b4fb"));
                                    }
                                    break;
                            }
                        }
                        // Content is revealed only after every field and button has been set,
                        // which also ends any transparent loading started by an action.
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        tipLayout.showNetError();
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * Resets the action area to the customer-service button only. Both the state switch and the
     * crowd branch call it before turning their own buttons on.
     */
    private void setBtnInvisiable() {
        btnCancel.setVisibility(View.GONE);
        btnPayment.setVisibility(View.GONE);
        btnAftermarket.setVisibility(View.GONE);
        btnRemind.setVisibility(View.GONE);
        btnDelete.setVisibility(View.GONE);
        btnComment.setVisibility(View.GONE);
        btnLogistics.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);
        btnCustomerService.setVisibility(View.VISIBLE);
        llViewLogistics.setVisibility(View.GONE);
    }

    /**
     * Shows a transparent loader and leaves it up on success, because the orderDetail that follows
     * ends it. A failure restores the content and toasts the server message.
     */
    private void orderCancel(String orderId) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .orderCancel(orderId)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        // Other EventBus subscribers get the update notice first, then this screen
                        // refetches to show the cancelled state.
                        EventBus.getDefault().post(new MessageEvent(EventBusConst.ORDER_UPDATA));
                        orderDetail();
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        tipLayout.showContent();
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * Follows the same pattern as orderCancel: post ORDER_UPDATA, then refetch the order.
     */
    private void orderDelete(String orderId) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .orderDelete(orderId)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        EventBus.getDefault().post(new MessageEvent(EventBusConst.ORDER_UPDATA));
                        orderDetail();
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        tipLayout.showContent();
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * Gets payment data for the order's paySn and opens PaymentActivity with it as a goods payment
     * and an empty last argument. This screen is not reloaded afterwards.
     */
    private void forward(String paySn) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .forward(paySn)
                .compose(this.<SumbmitDto>applySchedulers())
                .subscribe(new RequestCallBack<SumbmitDto>() {
                    @Override
                    public void success(SumbmitDto sumbmitDto) {
                        tipLayout.showContent();
                        PaymentActivity.openActivity(context, sumbmitDto, PaymentActivity.OPEN_TYPE_GOODS, "");
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        tipLayout.showContent();
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * Ends with a confirmation toast on success; the order is not refetched.
     */
    private void orderRemind(String orderId) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .orderRemind(orderId)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        tipLayout.showContent();
                        showToast("已提醒发货");
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        tipLayout.showContent();
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * Confirms receipt. On success it posts ORDER_UPDATA and refetches, so the screen moves to the
     * state the server now returns.
     */
    private void orderFinish(String orderId) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .orderFinish(orderId)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        EventBus.getDefault().post(new MessageEvent(EventBusConst.ORDER_UPDATA));
                        orderDetail();
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        tipLayout.showContent();
                        showToast(errorMsg);
                    }
                });
    }
}
