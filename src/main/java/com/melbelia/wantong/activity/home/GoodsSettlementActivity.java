/*
 * Runs the checkout screen for a single-goods order: launch extras become a request map, buyNow
 * fetches a price quote, getCoupons fetches the coupon list, and fillData renders address, goods,
 * coupon, VIP gift and points sections from the shared checkoutDto and couponListDtos. The calls
 * must run in that order, because fillData and the coupon row both read couponListDtos, which
 * stays null until getCoupons succeeds. The VIP and points switches recompute the payable total
 * locally. Picking coupons asks the server for a new quote through checkout, while picking or
 * adding an address only changes what is shown. The payment button submits the order, opens the
 * payment screen and closes this one.
 */
package com.melbelia.wantong.activity.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.cart.PaymentActivity;
import com.melbelia.wantong.activity.cart.ShippingAddressActivity;
import com.melbelia.wantong.activity.cart.UseCouponActivity;
import com.melbelia.wantong.activity.mine.AddShippingAddressActivity;
import com.melbelia.wantong.api.CartApi;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dto.AddressDto;
import com.melbelia.wantong.dto.CheckoutDto;
import com.melbelia.wantong.dto.CheckoutDto.StoreGoodsContainersBean;
import com.melbelia.wantong.dto.CouponListDto;
import com.melbelia.wantong.dto.SumbmitDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.JsonResult;
import com.melbelia.wantong.http.JsonUtil;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.dialog.BaseDialog;
import com.library.dto.MessageEvent;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Checkout screen whose behaviour depends on openType. The quote, coupon list, chosen address and
 * coupon ids are kept in fields that every later request and the payment button read.
 */
public class GoodsSettlementActivity extends BaseActivity {

    /*
    * 开启界面参数常量
    * */
    //默认值
    public static final int OPEN_TYPE_GOODS = 0X01;//商品，直接下单
    public static final int OPEN_TYPE_GROUP_GOODS = 0X02;//拼团
    public static final int OPEN_TYPE_SECKILL_GOODS = 0X03;//秒杀
    public static final int OPEN_TYPE_SALES_GOODS = 0X04;//中奖单
    public static final int OPEN_TYPE_ANTHOR_GOODS = 0X05;//商品，直播间入口下单

    /**
     * Lint-only check that the int passed as openType is one of the five constants above. SOURCE
     * retention means it is gone after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({OPEN_TYPE_GOODS, OPEN_TYPE_GROUP_GOODS,OPEN_TYPE_SECKILL_GOODS,OPEN_TYPE_SALES_GOODS,OPEN_TYPE_ANTHOR_GOODS})
    public @interface OpenType {
    }
    @BindView(R.id.ll_can_use_points)
    LinearLayout ll_can_use_points;

    @BindView(R.id.ll_vip_use)
    LinearLayout ll_vip_use;

    @BindView(R.id.ll_vip_gift)
    LinearLayout ll_vip_gift;

    @BindView(R.id.ll_use_points)
    LinearLayout ll_use_points;

    @BindView(R.id.tv_use_points)
    TextView tv_use_points;

    @BindView(R.id.tv_send_points)
    TextView tv_send_points;
    @BindView(R.id.tv_points)
    TextView tvPoints;

    @BindView(R.id.tv_vip_gift_money)
    TextView tv_vip_gift_money;

    @BindView(R.id.tv_vip)
    TextView tv_vip;

    @BindView(R.id.tv_coupon)
    TextView tv_coupon;

    @BindView(R.id.tv_freight)
    TextView tv_freight;

    @BindView(R.id.switch_vip)
    Switch switch_vip;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.switch_integral)
    Switch switchIntegral;

    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;

    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;

    @BindView(R.id.tv_sku)
    TextView tvSku;

    @BindView(R.id.iv_picture)
    ImageView ivPicture;

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;

    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;

    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;


    @BindView(R.id.et_message)
    EditText etMessage;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.btn_payment)
    Button btnPayment;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    @BindView(R.id.iv_address_more)
    ImageView ivAddressMore;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    /**
     * Confirm-exit dialog. It is built in init and shown by the back arrow; only its confirm
     * button closes the screen.
     */
    private BaseDialog tipDialog;

    /**
     * Body of the buyNow request. It always carries goodsId, count and specId, plus anchorId or
     * activityId/activityType depending on openType.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Comma-joined cart ids from the buyNow reply. getCoupons, checkout and submit all reuse this
     * value.
     */
    private String cartIds = "";
    /**
     * Coupon discount shown in tv_coupon only; it takes no part in the total, which comes from the
     * server quote.
     */
    private double couponPrice = 0;
    private double goodsTotalPrice = 0;
    private double freight = 0;
    private String shopId = "";
    /**
     * Null until the address picker or the add screen returns one. Once set, fillData leaves the
     * address views alone and submit sends its addrId instead of the quote's address id.
     */
    private AddressDto addressDto = null;
    private CheckoutDto checkoutDto;
    /**
     * Stays null until the coupon picker returns; submit passes whatever value it holds at that
     * moment.
     */
    private String couponIds;

    /**
     * Assigned only when getCoupons succeeds. The coupon result handler later edits this same list
     * in place.
     */
    private List<CouponListDto> couponListDtos;

    private int openType;//默认：选定直接购买
    /**
     * Latest payable amount after the switch deductions; refreshTotalPrice overwrites it from the
     * quote each time.
     */
    private double needToPay;
    /**
     * Money value of the usable points. It is subtracted when the points switch is on and is also
     * sent with every submit.
     */
    private double rewardPointAmount;

    /*秒杀等活动界面所需的参数
    * */
    private String activityId;

    /*
    *商品直播间所需的参数
    * */
    private String anchorId;
    /*
    *拼团详情所需参数
    * */
    private String groupOrderId;

    /**
     * Points granted by the first goods line. The label shows them when the points switch is off
     * and shows zero when it is on.
     */
    private double sendPoints;
    /**
     * VIP gift deduction from the quote. When it is positive the VIP rows are shown and it is
     * subtracted while switch_vip is on.
     */
    private double rewardGiftCouponPrice;

    /**
     * Starts the screen for the given open type. activityId is always stored but is only read for
     * the group, seckill and sales types.
     */
    public static void openActivity(BaseActivity activity, String goodsId, int quantity,
                                    String specId, String activityId, @OpenType int openType) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putString("specId", specId);
        bundle.putString("activityId", activityId);
        bundle.putInt("count", quantity);
        bundle.putInt("openType", openType);
        activity.startActivity(bundle, GoodsSettlementActivity.class);
    }
    /**
     * Live-room entry: it fixes openType to OPEN_TYPE_ANTHOR_GOODS and adds anchorId, which
     * onGetBundle copies into the request.
     */
    public static void openActivityFromLive(BaseActivity activity, String goodsId, int quantity,
                                    String specId, String activityId, String anchorId) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putString("specId", specId);
        bundle.putString("activityId", activityId);
        bundle.putString("anchorId", anchorId);
        bundle.putInt("count", quantity);
        bundle.putInt("openType", OPEN_TYPE_ANTHOR_GOODS);
        activity.startActivity(bundle, GoodsSettlementActivity.class);
    }

    /**
     * Same as the first overload plus groupOrderId. That value is read only by submit, and only
     * for OPEN_TYPE_GROUP_GOODS.
     */
    public static void openActivity(BaseActivity activity, String goodsId, int quantity,
                                    String specId, String activityId, @OpenType int openType,String gpOrderId) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putString("specId", specId);
        bundle.putString("activityId", activityId);
        bundle.putString("groupOrderId", gpOrderId);
        bundle.putInt("count", quantity);
        bundle.putInt("openType", openType);
        activity.startActivity(bundle, GoodsSettlementActivity.class);
    }

    /**
     * Fills params before init runs buyNow. A missing openType falls back to OPEN_TYPE_GOODS and a
     * missing count to 0. For example, a seckill launch with activityId "a9" adds activityId=a9
     * and activityType=60, and any open type not listed adds only the base keys.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        openType = bundle.getInt("openType", OPEN_TYPE_GOODS);
        String goodsId = bundle.getString("goodsId", "");
        String specId = bundle.getString("specId", "");
        int quantity = bundle.getInt("count", 0);
        params.put("goodsId", goodsId);
        params.put("count", String.valueOf(quantity));
        params.put("specId", specId);
        activityId = bundle.getString("activityId", "");
        groupOrderId = bundle.getString("groupOrderId", "");

        switch (openType) {
            case OPEN_TYPE_GOODS://商品直接购买
                break;
            case OPEN_TYPE_ANTHOR_GOODS:
                anchorId = bundle.getString("anchorId", "");
                params.put("anchorId", anchorId);
                break;
            case OPEN_TYPE_GROUP_GOODS://拼团参加或开团
                params.put("activityId", activityId);
                params.put("activityType", String.valueOf(50));
                break;
            case OPEN_TYPE_SECKILL_GOODS://秒杀
                params.put("activityId", activityId);
                params.put("activityType", String.valueOf(60));
                break;
            case OPEN_TYPE_SALES_GOODS://中奖商品
                params.put("activityId", activityId);
                params.put("activityType", String.valueOf(1));
                break;

        }
    }

    /**
     * Prepares the exit dialog, then starts the buyNow, getCoupons, fillData chain that loads the
     * screen.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("结算");
        tipDialog = new BaseDialog(context, R.layout.dialog_base_tip);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setText(R.id.tv_content, "确认退出订单吗");
        tipDialog.setText(R.id.btn_cancel, "继续下单");
        tipDialog.setText(R.id.btn_confirm, "去意已决");

        buyNow();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Recomputes the total from the quote's needToPay, not from the field, so repeated toggles
     * never subtract twice. For example, 100 with gift 10 and points 5 gives 85 with both switches
     * on, 90 with VIP only, 95 with points only and 100 with neither. A negative result shows the
     * freight amount instead.
     */
    private void refreshTotalPrice() {
        if (switch_vip.isChecked() && switchIntegral.isChecked()) {
            needToPay = checkoutDto.getNeedToPay() - rewardGiftCouponPrice - rewardPointAmount;
        } else if (switch_vip.isChecked() && !switchIntegral.isChecked()) {
            needToPay = checkoutDto.getNeedToPay() - rewardGiftCouponPrice;
        } else if (!switch_vip.isChecked() && switchIntegral.isChecked()) {
            needToPay = checkoutDto.getNeedToPay() - rewardPointAmount;
        } else if (!switch_vip.isChecked() && !switchIntegral.isChecked()) {
            needToPay = checkoutDto.getNeedToPay();
        }

        // When the deductions exceed the quote, the label falls back to the freight charge and
        // needToPay keeps the negative value.
        if (needToPay < 0) {
            tvTotalPrice.setText(StringUtil.to2Decimal(freight));
        } else {
            tvTotalPrice.setText(StringUtil.to2Decimal(needToPay));
        }
    }

    /**
     * Both switches use click listeners. These fire on taps and on performClick, which toggles the
     * switch first, but not on setChecked; fillData and checkout rely on that difference.
     */
    @Override
    protected void initListener() {
        switch_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time this listener runs, isChecked already reports the new state after
                // the toggle.
                if (!switch_vip.isChecked()) {
                    tv_vip.setText("-" + String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(0.00)));
                } else {
                    tv_vip.setText("-" + String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(rewardGiftCouponPrice)));
                }
                refreshTotalPrice();
            }
        });

        switchIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With points on, the line shows points used and their money value and zero points
                // granted. With points off it shows no deduction and the sendPoints grant.
                if (switchIntegral.isChecked()) {
                    tv_use_points.setText(String.format(getResources().getString(R.string.use_points),
                                                        StringUtil.to2Decimal(checkoutDto.getRewardPoint()),
                                                        StringUtil.to2Decimal(rewardPointAmount)));
                    tv_send_points.setText(String.format(getResources().getString(R.string.send_points),
                                                         StringUtil.to2Decimal(0.00)));
                } else {
                    tv_use_points.setText("-" + String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(0.00)));
                    tv_send_points.setText(String.format(getResources().getString(R.string.send_points), StringUtil.to2Decimal(sendPoints)));
                }
                refreshTotalPrice();
            }
        });

        // Only the confirm button ends the screen; the cancel button was wired in init.
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
                finish();
            }
        });
        // The back arrow asks for confirmation instead of finishing directly.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.show();
            }
        });
    }

    /**
     * Handles the payment button, the address row and the coupon row.
     */
    @OnClick({R.id.btn_payment, R.id.rl_address, R.id.ll_coupon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_payment:
                String message = etMessage.getText().toString();
                // A non-empty note is wrapped as a one-entry object keyed by the first store's id.
                // For example, shopId s1 and note hi become {s1 : "hi"}, with the note passed
                // through escapeMessage. An empty note is sent unchanged.
                if (!StringUtil.isEmpty(message)) {
                    message = String.format("{%1$s}", String.format("%1$s : \"%2$s\"", shopId,
                            StringUtil.escapeMessage(message)));
                }
                LogUtil.e("SettlementActivity", "orderMessages = " + message);

                int isUseVipGift = 0;
                int isUsePoint = 0;
                // The switch states are sent as 1 or 0.
                isUseVipGift = switch_vip.isChecked() ? 1 : 0;
                isUsePoint = switchIntegral.isChecked() ? 1 : 0;
                // Falls back to the quote's default address id when the user has not picked or
                // added an address.
                submit(cartIds,
                        message,
                        addressDto == null ? checkoutDto.getAddressId() : addressDto.getAddrId(),
                        couponIds, isUsePoint, isUseVipGift);
                break;
            case R.id.rl_address:
                // The visible no-address prompt means there is nothing to choose from, so the add
                // screen opens; otherwise the address list opens with the current choice.
                if (tvNoAddress.getVisibility() == View.VISIBLE) {
                    AddShippingAddressActivity.openFromSettlement(context);
                } else {
                    ShippingAddressActivity.openFromCart(context, addressDto);
                }
                break;
            case R.id.ll_coupon:
                // An empty coupon list does not open the picker.
                if (couponListDtos.size() == 0){
                    return;
                }
                UseCouponActivity.openActivity(context, couponListDtos);
                break;
        }
    }

    /**
     * First request of the loading chain; the loading view stays up until getCoupons finishes.
     */
    private void buyNow() {
        tipLayout.showLoading();
        Http.http.createApi(CartApi.class)
                .buyNow(params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<CheckoutDto>() {
                    @Override
                    public void success(CheckoutDto dto) {
                        checkoutDto = dto;
                        cartIds = "";
                        // Joins the reply's cart ids with commas, for example ["a","b"] becomes
                        // "a,b". cartIds is reset first so the ids are not appended to an earlier
                        // value.
                        for (String cartId : dto.getCartIds()) {
                            cartIds = StringUtil.isEmpty(cartIds) ? cartId : String.format("%1$s,%2$s", cartIds, cartId);
                        }
                        getCoupons();
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        // Without a quote the screen cannot be shown, so a failure closes it after
                        // the toast.
                        showToast(errorMsg);
                        finish();
                    }
                });
    }

    /**
     * Second request. It uses the joined cartIds, and only after it succeeds are both inputs of
     * fillData ready.
     */
    private void getCoupons() {
        Http.http.createApi(CartApi.class)
                .getCoupons(cartIds)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<CouponListDto>>() {
                    @Override
                    public void success(List<CouponListDto> dtos) {
                        couponListDtos = dtos;

                        fillData();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        showToast(errorMsg);
                        finish();
                    }
                });
    }

    /**
     * Asks for a new quote with the chosen coupons. It uses a transparent loading view so the
     * current content stays visible.
     */
    private void checkout(String cartIds, String couponIds) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(CartApi.class)
                .checkout(cartIds, couponIds)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<CheckoutDto>() {
                    @Override
                    public void success(CheckoutDto dto) {
                        // The goods containers from the earlier quote are copied onto the new
                        // quote, so fillData keeps showing the same goods and shopId.
                        dto.setStoreGoodsContainers(checkoutDto.getStoreGoodsContainers());
                        checkoutDto = dto;
                        // fillData's performClick flips the VIP switch back, so its current state is kept.
                        switch_vip.setChecked(!switch_vip.isChecked());
                        fillData();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        // On failure the previous quote is kept, every coupon is unchecked and
                        // couponIds is emptied, so the next submit sends no coupons.
                        tipLayout.showContent();
                        for (CouponListDto couponListDto:couponListDtos){
                            couponListDto.setCheck(false);
                        }
                        GoodsSettlementActivity.this.couponIds = "";
                        tvCouponCount.setText(String.format("%1$s张可用", couponListDtos.size()));
                        tvCouponPrice.setText("未使用");

                        showToast(errorMsg);
                    }
                });
    }

    /**
     * Sends the order. The default call carries the VIP flag; the group-buy call replaces it with
     * activityId and groupOrderId and drops that flag. Both calls send rewardPointAmount as text
     * whether or not the points switch is on.
     */
    private void submit(String cartIds, String message, String addr, String coupons, int useIntegral, int useShopCurrency) {
        tipLayout.showLoadingTransparent();
        Observable<JsonResult<SumbmitDto>> result =
                Http.http.createApi(CartApi.class).submit(cartIds,message, addr, coupons,useIntegral,  useShopCurrency, String.valueOf(rewardPointAmount));

        if (openType == OPEN_TYPE_GROUP_GOODS) {
            result = Http.http.createApi(CartApi.class)
                    .submit(cartIds, message, addr, coupons,
                            useIntegral, activityId, groupOrderId, String.valueOf(rewardPointAmount));
        }
        result.compose(applySchedulers())
                .subscribe(new RequestCallBack<SumbmitDto>() {
                    @Override
                    public void success(SumbmitDto dto) {
                        tipLayout.showContent();
                        // Group-buy payment opens with the activity id; every other order opens
                        // with an empty id.
                        if (openType == OPEN_TYPE_GROUP_GOODS){
                            PaymentActivity.openActivity(context, dto, PaymentActivity.OPEN_TYPE_GROUP_GOODS, activityId);
                        }else {
                            PaymentActivity.openActivity(context, dto, PaymentActivity.OPEN_TYPE_GOODS,"");
                        }
                        // Tells other subscribers to refresh the cart before this screen closes.
                        EventBus.getDefault().post(new MessageEvent(EventBusConst.CART_UPDATA));
                        finish();
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        // On failure the user stays on the screen with the same choices and can
                        // try again.
                        tipLayout.showContent();
                        showToast(errorMsg);

                    }
                });
    }

    /**
     * Renders the quote and coupon list and then settles both switches. The points switch is reset
     * to off first, so the performClick below always turns it on. The field values are read before
     * any performClick, because the listeners use rewardPointAmount and rewardGiftCouponPrice.
     */
    public void fillData() {
        switchIntegral.setChecked(false);
        if (addressDto != null) {
            // A picked or added address stays as shown.
        } else if (checkoutDto.getHadReceiveAddr() == 0) {//没有默认收货地址
            tvNoAddress.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
            tvPhoneNumber.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
        } else {
            tvName.setText(checkoutDto.getReceiveName());
            tvAddress.setText(checkoutDto.getReceiveAddrInfo());
            tvPhoneNumber.setText(checkoutDto.getReceivePhone());
        }

        // Only the first store and its first goods line are displayed, and shopId comes from that
        // first store.
        if (checkoutDto.getStoreGoodsContainers().size() != 0) {
            StoreGoodsContainersBean storeGoodsContainersBean = checkoutDto.getStoreGoodsContainers().get(0);

            shopId = storeGoodsContainersBean.getStoreId();

            if (storeGoodsContainersBean.getGoodsList().size() != 0) {
                StoreGoodsContainersBean.GoodsListBean goodsListBean = storeGoodsContainersBean.getGoodsList().get(0);
                tvGoodsName.setText(goodsListBean.getGoodsName());
                GlideUtil.loadPicture(goodsListBean.getDefaultImage(), ivPicture);

                tvGoodsCount.setText(String.format("x%1$s", goodsListBean.getQuantity()));
                tvGoodsPrice.setText(StringUtil.to2Decimal(goodsListBean.getGoodsStorePrice()));

                sendPoints = goodsListBean.getPoints();
                if (goodsListBean.getPoints()>0){
                    tv_send_points.setText(String.format(getResources().getString(R.string.give_points),
                                                         StringUtil.to2Decimal(goodsListBean.getPoints())));
                }else {
                    tv_send_points.setText(String.format(getResources().getString(R.string.give_points), StringUtil.to2Decimal(0.00)));
                }
                tvSku.setText(goodsListBean.getSpecInfo());

            }
        }

        // With no coupons the count is hidden and "无可用" is shown. Otherwise the label shows either
        // the number available or the quote's coupon amount, depending on whether any coupon is
        // checked.
        if (couponListDtos.size() == 0) {
            tvCouponCount.setVisibility(View.INVISIBLE);
            tvCouponPrice.setText("无可用");
        } else {
            boolean hadUseTicket = false;
            //检查是否使用了券
            for (CouponListDto couponListDto : couponListDtos) {
                if (couponListDto.isCheck()) {
                    hadUseTicket = true;
                }
            }

            if (!hadUseTicket) {
                tvCouponCount.setText(String.format("%1$s张可用", couponListDtos.size()));
                tvCouponPrice.setText("未使用");
                couponPrice = 0;
            } else {
                tvCouponPrice.setText(String.format("-\u00a5 %1$s", checkoutDto.getCouponAmount()));
                couponPrice = checkoutDto.getCouponAmount();
            }

        }

        needToPay = checkoutDto.getNeedToPay();
        goodsTotalPrice = checkoutDto.getGoodsTotalAmount();
        rewardPointAmount = checkoutDto.getRewardPointAmount();
        freight = checkoutDto.getFreight();
        double rewardPoint= checkoutDto.getRewardPoint();
        rewardGiftCouponPrice = checkoutDto.getRewardGiftCouponPrice();

        // The VIP gift rows appear only for a positive gift value, and the points-use row is then
        // hidden. The amount is coloured through HTML, and API 24+ needs the overload that takes a
        // mode flag.
        if (rewardGiftCouponPrice > 0){
            ll_vip_use.setVisibility(View.VISIBLE);
            ll_vip_gift.setVisibility(View.VISIBLE);
            ll_use_points.setVisibility(View.GONE);

            String money = String.format(getResources().getString(R.string.can_use_vip_gift_money),
                                         "<font color=\"#ce5605\">" + StringUtil.to2Decimal(rewardGiftCouponPrice) + "</font>");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_vip_gift_money.setText(Html.fromHtml(money, Html.FROM_HTML_MODE_LEGACY));
            }else {
                tv_vip_gift_money.setText(Html.fromHtml(money));
            }
        }else {
            ll_vip_use.setVisibility(View.GONE);
            ll_vip_gift.setVisibility(View.GONE);
        }


        // Usable points turn the points switch on through its listener, which also updates the
        // labels and the total. With no points, a positive gift hides the whole points row; with
        // neither, the switch is hidden.
        if (rewardPoint != 0){
            switchIntegral.performClick();
            String ponit = String.format("可用%1$s抵扣%2$s",
                                       "<font color=\"#ec5e2a\">"+rewardPoint+"积分</font>",
                                       "<font color=\"#ec5e2a\">"+StringUtil.to2Decimal(rewardPointAmount)+"元</font>");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvIntegral.setText(Html.fromHtml(ponit, Html.FROM_HTML_MODE_LEGACY));
            }else {
                tvIntegral.setText(Html.fromHtml(ponit));
            }
        }else if(rewardGiftCouponPrice > 0){
            ll_can_use_points.setVisibility(View.GONE);
        } else {
            tvIntegral.setText("当前没可用积分");
            switchIntegral.setVisibility(View.INVISIBLE);
        }

        tvPrice.setText(String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(goodsTotalPrice)));
        tv_vip.setText("-"+String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(rewardGiftCouponPrice)));
        tv_coupon.setText("-"+String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(couponPrice)));
        tv_freight.setText("+"+String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(freight)));
        // Toggles the VIP switch and runs its listener, which updates tv_vip and recomputes the
        // total with both switches in their final state. Each fillData call therefore flips this
        // switch once, which checkout offsets beforehand.
        switch_vip.performClick();
    }

    /**
     * A non-OK result does nothing. The coupon branch requests a new quote, while the two address
     * branches only change what is displayed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 5://选择优惠券返回
                // Copies the returned selection into the existing list and rebuilds couponIds from
                // the checked entries. For example, checked c1 and c3 give "c1,c3" and the label
                // "已选2张". The checkout request follows.
                List<CouponListDto> couponListDtos = (List<CouponListDto>) data.getSerializableExtra("coupon");
                LogUtil.e("flslfs", JsonUtil.toJson(couponListDtos));
                this.couponListDtos.clear();
                this.couponListDtos.addAll(couponListDtos);
                couponIds = "";
                int couponCount = 0;
                for (CouponListDto couponListDto : this.couponListDtos) {
                    if (couponListDto.isCheck()) {
                        couponCount++;
                        couponIds = StringUtil.isEmpty(couponIds) ? couponListDto.getId() :
                                String.format("%1$s,%2$s", couponIds, couponListDto.getId());
                    }
                }
                if (couponCount == 0) {
                    tvCouponCount.setText(String.format("%1$s张可用", this.couponListDtos.size()));
                    tvCouponPrice.setText("未使用");
                } else {
                    tvCouponCount.setText(String.format("已选%1$s张", couponCount));
                }
                checkout(cartIds, couponIds);
                break;
            case 2://选择收货地址返回
                // A null address brings back the no-address prompt. Otherwise all three address
                // views are shown and filled, the address text being the area followed by the
                // detail.
                addressDto = (AddressDto) data.getSerializableExtra("address");
                if (addressDto == null) {
                    tvNoAddress.setVisibility(View.VISIBLE);
                    tvName.setVisibility(View.GONE);
                    tvPhoneNumber.setVisibility(View.GONE);
                    tvAddress.setVisibility(View.GONE);
                } else {
                    tvNoAddress.setVisibility(View.GONE);
                    tvName.setVisibility(View.VISIBLE);
                    tvPhoneNumber.setVisibility(View.VISIBLE);
                    tvAddress.setVisibility(View.VISIBLE);
                    tvName.setText(addressDto.getName());
                    tvPhoneNumber.setText(addressDto.getMobile());
                    tvAddress.setText(addressDto.getArea() + addressDto.getAddr());
                }
                break;
            case 3://新增收货地址返回
                // Same handling as the picker branch, for an address just added.
                addressDto = (AddressDto) data.getSerializableExtra("address");
                if (addressDto == null) {
                    tvNoAddress.setVisibility(View.VISIBLE);
                    tvName.setVisibility(View.GONE);
                    tvPhoneNumber.setVisibility(View.GONE);
                    tvAddress.setVisibility(View.GONE);
                } else {
                    tvNoAddress.setVisibility(View.GONE);
                    tvName.setVisibility(View.VISIBLE);
                    tvPhoneNumber.setVisibility(View.VISIBLE);
                    tvAddress.setVisibility(View.VISIBLE);
                    tvName.setText(addressDto.getName());
                    tvPhoneNumber.setText(addressDto.getMobile());
                    tvAddress.setText(addressDto.getArea() + addressDto.getAddr());
                }
                break;
        }
    }

    /**
     * Layout that the base activity inflates and binds the fields above against.
     */
    @Override
    protected int getViewId() {
        return R.layout.activity_goods_settlement;
    }


}
