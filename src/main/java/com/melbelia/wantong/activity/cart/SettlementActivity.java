/*
 * Checkout screen for the cart entries in cartIds. It requests a priced pre-order and the
 * applicable coupons together, then fills the address, goods strip, coupon, VIP-gift, points and
 * freight rows from the results. The VIP and points switches re-price the total locally, while a
 * coupon change re-requests the pre-order from the server. Address, per-store messages and coupons
 * come back from other screens through onActivityResult, and btn_payment submits the order and
 * opens payment. checkoutDto and couponListDtos must be loaded before fillData, the switch
 * listeners or any click handler runs.
 */
package com.melbelia.wantong.activity.cart;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.cart.adapter.SettlementGoodsAdapter;
import com.melbelia.wantong.activity.mine.AddShippingAddressActivity;
import com.melbelia.wantong.api.CartApi;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dto.AddressDto;
import com.melbelia.wantong.dto.CheckoutDto;
import com.melbelia.wantong.dto.CouponListDto;
import com.melbelia.wantong.dto.SumbmitDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.HttpMultiInterfaceAccess;
import com.melbelia.wantong.http.JsonResult;
import com.melbelia.wantong.http.JsonUtil;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.dialog.BaseDialog;
import com.library.dto.MessageEvent;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func2;

/**
 * @description: 结算
 */
public class SettlementActivity extends BaseActivity {

    /**
     * onActivityResult dispatches on these request codes, and the RESULT_KEY_* strings name the
     * Intent extras it reads back.
     */
    public static final int REQUEST_CODE_SELECT_ADDRESS = 2;
    public static final int REQUEST_CODE_ADD_ADDRESS = 3;
    public static final int REQUEST_CODE_MESSAGE = 4;
    public static final int REQUEST_CODE_COUPON = 5;
    public static final String RESULT_KEY_ADDRESS = "address";
    public static final String RESULT_KEY_MESSAGE = "message";
    public static final String RESULT_KEY_COUPON = "coupon";
    @BindView(com.melbelia.wantong.R.id.iv_back)
    ImageView ivBack;

    /**
     * Read from the launch bundle under "cartIds", defaulting to an empty string. The same value
     * is sent to checkout, getCoupons and submit.
     */
    private String cartIds;
    /**
     * Exit confirmation shown by both the toolbar back icon and the system back button. Only its
     * confirm button finishes the activity.
     */
    private BaseDialog tipDialog;

    @BindView(com.melbelia.wantong.R.id.rl_address)
    RelativeLayout rlAddress;
    /**
     * Its visibility doubles as the "no address yet" flag: the rl_address click reads it to choose
     * between adding a new address and picking an existing one.
     */
    @BindView(com.melbelia.wantong.R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(com.melbelia.wantong.R.id.tv_name)
    TextView tvName;
    @BindView(com.melbelia.wantong.R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(com.melbelia.wantong.R.id.tv_address)
    TextView tvAddress;
    @BindView(com.melbelia.wantong.R.id.iv_address_more)
    ImageView ivAddressMore;
    @BindView(com.melbelia.wantong.R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(com.melbelia.wantong.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.melbelia.wantong.R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(com.melbelia.wantong.R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(com.melbelia.wantong.R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(com.melbelia.wantong.R.id.tv_leave_message)
    TextView tvLeaveMessage;
    @BindView(com.melbelia.wantong.R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(com.melbelia.wantong.R.id.tv_integral)
    TextView tvIntegral;
    @BindView(com.melbelia.wantong.R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.switch_vip)
    Switch switch_vip;
    @BindView(R.id.btn_payment)
    Button btnPayment;

    @BindView(R.id.tv_vip_gift_money)
    TextView tv_vip_gift_money;
    @BindView(R.id.ll_can_use_points)
    LinearLayout ll_can_use_points;
    @BindView(R.id.ll_vip_gift)
    LinearLayout ll_vip_gift;
    @BindView(R.id.ll_vip_use)
    LinearLayout ll_vip_use;
    @BindView(R.id.switch_integral)
    Switch switchIntegral;
    @BindView(R.id.tv_send_points)
    TextView tv_send_points;
    @BindView(R.id.ll_use_points)
    LinearLayout ll_use_points;
    @BindView(R.id.tv_use_points)
    TextView tv_use_points;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_vip)
    TextView tv_vip;

    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_freight)
    TextView tv_freight;

    /**
     * 确认收获地址
     */
    private AddressDto addressDto = null;

    /**
     * 商品适用的优惠卷
     */
    private List<CouponListDto> couponListDtos;

    /**
     * 使用的优惠卷id
     */
    private String couponIds;

    /**
     * 优惠卷金额
     */
    private double couponPrice = 0;
    /**
     * 商品总金额
     */
    private double goodsTotalPrice = 0;
    /**
     * 订单创建接口返回的数据
     */
    private CheckoutDto checkoutDto;

    private SettlementGoodsAdapter goodsAdapter;
    private LinearLayoutManager manager;

    /**
     * 应支付
     */
    private double needToPay;
    /**
     * Freight from the last checkout. refreshTotalPrice shows it as the total when the deductions
     * push needToPay below zero.
     */
    private double freight = 0;
    private CartApi cartApi = Http.http.createApi(CartApi.class);
    /**
     * Zipped checkout-plus-coupons request built by initApi. getData subscribes to it, so initApi
     * must run first.
     */
    private Observable observable;
    /**
     * Set to 2 by the zip combiner. getData treats a result list shorter than this as a network
     * error.
     */
    private int accessCount = 0;
    /**
     * Money taken off when the points switch is on. It is copied from checkoutDto on every
     * fillData.
     */
    private double rewardPointAmount;
    /**
     * Money taken off when switch_vip is on. Zero hides the VIP rows.
     */
    private double rewardGiftCouponPrice;
    /**
     * Points shown as earned while points are not being spent. Turning the points switch on shows
     * 0 earned instead.
     */
    private double preRewardPoint;

    /**
     * Puts cartIds under the same "cartIds" key that onGetBundle reads back.
     */
    public static void openActivity(BaseActivity activity, String cartIds) {
        Bundle bundle = new Bundle();
        bundle.putString("cartIds", cartIds);
        activity.startActivity(bundle, SettlementActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        cartIds = bundle.getString("cartIds", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initApi must come before getData, because getData subscribes to the observable that
        // initApi assigns.
        setTitle("结算");

        tipDialog = new BaseDialog(context, R.layout.dialog_base_tip);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setText(R.id.tv_content, "确认退出订单吗");
        tipDialog.setText(R.id.btn_cancel, "继续下单");
        tipDialog.setText(R.id.btn_confirm, "去意已决");

        initApi();
        getData();

    }

    @Override
    protected void initListener() {
        // Runs on user taps and on the performClick at the end of fillData. The listener sees the
        // switch's new state, so checked shows the gift deduction and unchecked shows zero.
        switch_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!switch_vip.isChecked()) {
                    tv_vip.setText("-" + String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(0)));
                } else {
                    tv_vip.setText("-" + String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(rewardGiftCouponPrice)));
                }
                refreshTotalPrice();
            }
        });
        // Spending points and earning points are exclusive in the display. Checked shows the
        // rewardPointAmount deduction with 0 points earned. Unchecked shows no deduction with
        // preRewardPoint earned.
        switchIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchIntegral.isChecked()) {
                    tv_use_points.setText("-" + String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(rewardPointAmount)));
                    tv_send_points.setText(String.format(getResources().getString(R.string.give_points), StringUtil.to2Decimal(0)));
                } else {
                    tv_use_points.setText("-" + String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(0)));
                    tv_send_points.setText(String.format(getResources().getString(R.string.give_points), StringUtil.to2Decimal(preRewardPoint)));
                }
                refreshTotalPrice();
            }
        });
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                finish();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.show();
            }
        });
    }

    /**
     * Recomputes the payable from checkoutDto's needToPay minus whichever reward amounts are
     * switched on. Coupons affect it only through the checkoutDto that checkout refetches.
     * Example: needToPay 100, gift 10 and points 5, both on, gives 85. If the result is negative,
     * for example needToPay 8 with a gift of 10 giving -2, freight is displayed instead. Requires
     * checkoutDto to be loaded.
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
        if (needToPay < 0) {
            tvTotalPrice.setText(StringUtil.to2Decimal(freight));
        } else {
            tvTotalPrice.setText(StringUtil.to2Decimal(needToPay));
        }
    }


    /**
     * Both the message link and the goods strip open the product list with the current
     * checkoutDto. Messages entered there come back as REQUEST_CODE_MESSAGE.
     */
    @OnClick({R.id.tv_leave_message, R.id.rl_address, R.id.ll_coupon, R.id.recyclerView, R.id.btn_payment})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.melbelia.wantong.R.id.tv_leave_message:
            case com.melbelia.wantong.R.id.recyclerView:
                ProductListActivity.openActivity(context, checkoutDto);
                break;
            case R.id.btn_payment:
                // Builds a JSON-like object of per-store messages keyed by store id. Example:
                // store 12 with "hi" and store 15 with "ok" gives {12 : "hi",15 : "ok"}. With no
                // messages the string stays empty and no braces are added.
                String orderMessages = "";
                boolean isSet = false;
                for (CheckoutDto.StoreGoodsContainersBean item : checkoutDto.getStoreGoodsContainers()) {
                    if (!StringUtil.isEmpty(item.getMessage())) {
                        orderMessages = StringUtil.isEmpty(orderMessages) ?
                                String.format("%1$s : \"%2$s\"", item.getStoreId(), StringUtil.escapeMessage(item.getMessage())) :
                                orderMessages + "," + String.format("%1$s : \"%2$s\"", item.getStoreId(), StringUtil.escapeMessage(item.getMessage()));
                        isSet = true;
                    }
                }
                if (isSet) {
                    orderMessages = String.format("{%1$s}", orderMessages);
                }

                // An address picked on another screen wins. Otherwise the pre-order's default
                // addressId is used, and if both are missing the order is not submitted.
                if (addressDto == null && StringUtil.isEmpty(checkoutDto.getAddressId())) {
                    showToast("请添加收货地址");
                    return;
                }
                LogUtil.e("SettlementActivity", "orderMessages = " + orderMessages);
                // The API takes the VIP choice as an int: 1 if switch_vip is on, else 0. Points
                // use the same 0/1 mapping.
                int vipZs = 0;
                if (switch_vip.isChecked())
                    vipZs = 1;
                submit(cartIds, orderMessages, addressDto != null ? addressDto.getAddrId() : checkoutDto.getAddressId(),
                        couponIds, switchIntegral.isChecked() ? 1 : 0, String.valueOf(checkoutDto.getRewardPointAmount()), vipZs);
                break;
            case R.id.rl_address:
                // With no address shown the user goes to add one. Otherwise the picker opens with
                // the current addressDto, which is null while the pre-order's default address is
                // displayed.
                if (tvNoAddress.getVisibility() == View.VISIBLE) {
                    AddShippingAddressActivity.openFromSettlement(context);
                } else {
                    ShippingAddressActivity.openFromCart(context, addressDto);
                }
                break;
            case R.id.ll_coupon:
                // An empty coupon list makes the row inert.
                if (couponListDtos.size() == 0) {
                    return;
                } else {
                    UseCouponActivity.openActivity(context, couponListDtos);
                }
                break;
        }
    }

    private void initApi() {
        // zip emits only after both requests have answered. The combiner stores checkout first and
        // coupons second, and getData's casts rely on that order.
        observable = Observable.zip(cartApi.checkout(cartIds), cartApi.getCoupons(cartIds),
                new Func2<JsonResult<CheckoutDto>, JsonResult<List<CouponListDto>>, List<JsonResult>>() {
                    @Override
                    public List<JsonResult> call(JsonResult<CheckoutDto> o, JsonResult<List<CouponListDto>> o2) {
                        List<JsonResult> jsonResults = new ArrayList<JsonResult>();
                        jsonResults.add(o);
                        jsonResults.add(o2);
                        accessCount = jsonResults.size();
                        return jsonResults;
                    }
                }).compose(applySchedulers());
    }

    private void getData() {
        tipLayout.showLoading();
        observable.subscribe(new HttpMultiInterfaceAccess() {
            @Override
            public void success(List<JsonResult> list) {
                // Guards against a result list shorter than the two expected entries before
                // indexing 0 and 1.
                if (list.isEmpty() || list.size() < accessCount) {
                    tipLayout.showNetError();
                    return;
                }
                // Index 0 is the checkout result and index 1 the coupons, matching the order in
                // initApi.
                checkoutDto = (CheckoutDto) list.get(0).object;
                couponListDtos = (List<CouponListDto>) list.get(1).object;
                fillData();
                tipLayout.showContent();
            }

            @Override
            public void fail(int code, String error) {
                // If the combined request fails, the error is shown and the screen closes, since
                // nothing can be priced.
                showToast(error);
                finish();
            }
        });
    }


    /**
     * 重新生成预订单
     */
    private void checkout(String cartIds, String couponIds) {
        // Re-prices the pre-order with the selected coupon ids, keeping the screen visible under a
        // transparent loader.
        tipLayout.showLoadingTransparent();
        Http.http
                .createApi(CartApi.class)
                .checkout(cartIds, couponIds)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<CheckoutDto>() {
                    @Override
                    public void success(CheckoutDto result) {
                        // The fresh result adopts the previous store containers, so per-store
                        // messages already entered through REQUEST_CODE_MESSAGE survive the
                        // re-price.
                        result.setStoreGoodsContainers(checkoutDto.getStoreGoodsContainers());
                        checkoutDto = result;
                        switch_vip.setChecked(!switch_vip.isChecked());
                        fillData();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int rspCode, String msg) {
                        // On failure the previous checkoutDto and totals stay on screen. Only the
                        // local coupon selection is cleared.
                        tipLayout.showContent();
                        for (CouponListDto coupon : couponListDtos) {
                            coupon.setCheck(false);
                        }
                        SettlementActivity.this.couponIds = "";
                        tvCouponCount.setText(String.format("%1$s张可用", couponListDtos.size()));
                        tvCouponPrice.setText("未使用");
                        showToast(msg);
                    }
                });
    }

    private void submit(String cartIds, String orderMessages, String addressId,
                        String couponIds, int useIntegral, String rewardPointAmount, int useVip) {
        // Creates the order from the current selections. On success it opens payment, posts
        // CART_UPDATA so cart listeners can refresh, and closes this screen. On failure it stays
        // with a toast.
        tipLayout.showLoadingTransparent();
        // The API takes useVip before rewardPointAmount, the reverse of this method's parameter
        // order.
        Http.http
                .createApi(CartApi.class)
                .submit(cartIds, orderMessages, addressId, couponIds, useIntegral, useVip, rewardPointAmount)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<SumbmitDto>() {
                    @Override
                    public void success(SumbmitDto result) {
                        tipLayout.showContent();
                        PaymentActivity.openActivity(context, result, PaymentActivity.OPEN_TYPE_GOODS, "");
                        EventBus.getDefault().post(new MessageEvent(EventBusConst.CART_UPDATA));
                        finish();
                    }

                    @Override
                    public void fail(int rspCode, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }


    public void fillData() {
        // Resets the points switch without firing its listener. The performClick further down then
        // turns it on whenever points are available, so each fill defaults to spending points.
        switchIntegral.setChecked(false);

        if (addressDto != null) {
            // A chosen address was already drawn in onActivityResult and is kept.
        } else if (checkoutDto.getHadReceiveAddr() == 0) {
            tvNoAddress.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
            tvPhoneNumber.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
        } else {
            tvName.setText(checkoutDto.getReceiveName());
            tvAddress.setText(checkoutDto.getReceiveAddrInfo());
            tvPhoneNumber.setText(checkoutDto.getReceivePhone());
        }

        // Flattens the goods of every store into a single list of default image URLs for the
        // horizontal thumbnail strip.
        List<CheckoutDto.StoreGoodsContainersBean> dtos = checkoutDto.getStoreGoodsContainers();
        List<String> urls = new ArrayList<>();
        for (CheckoutDto.StoreGoodsContainersBean storeGoodsContainersBean : dtos) {
            List<CheckoutDto.StoreGoodsContainersBean.GoodsListBean> goodsListBeanList = storeGoodsContainersBean.getGoodsList();
            for (CheckoutDto.StoreGoodsContainersBean.GoodsListBean listBean : goodsListBeanList) {
                urls.add(listBean.getDefaultImage());
            }
        }

        tvGoodsCount.setText(String.format("共%1$s件", checkoutDto.getTotalQuantity()));
        // A new adapter and layout manager are created on every fill, so the strip always reflects
        // the latest checkoutDto.
        goodsAdapter = new SettlementGoodsAdapter(urls);
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setCallBack(new SettlementGoodsAdapter.CallBack() {
            @Override
            public void onClickItemListener() {
                ProductListActivity.openActivity(context, checkoutDto);
            }
        });
        // Coupon check flags come from the UseCouponActivity result. If any is checked, the
        // server's couponAmount for this pre-order is shown. Otherwise the row shows the available
        // count and couponPrice is reset to 0.
        boolean isChecked = false;
        //优惠券标签显示
        if (couponListDtos.size() == 0) {
            tvCouponCount.setVisibility(View.INVISIBLE);
            tvCouponPrice.setText("无可用");
        } else {
            for (CouponListDto coupon : couponListDtos) {
                if (coupon.isCheck()) {
                    isChecked = true;
                }
            }
            if (!isChecked) {
                tvCouponCount.setText(String.format("%1$s张可用", couponListDtos.size()));
                tvCouponPrice.setText("未使用");
                couponPrice = 0;
            } else {
                tvCouponPrice.setText(String.format("-¥ %1$s", checkoutDto.getCouponAmount()));
                couponPrice = checkoutDto.getCouponAmount();
            }
        }

        // Both reward amounts must be set before the performClick calls below, because the switch
        // listeners and refreshTotalPrice read them.
        rewardPointAmount = checkoutDto.getRewardPointAmount();
        rewardGiftCouponPrice = checkoutDto.getRewardGiftCouponPrice();
        //会员优惠是否可用
        if (rewardGiftCouponPrice > 0) {
            ll_vip_gift.setVisibility(View.VISIBLE);
            String strMoney = String.format(getResources().getString(R.string.can_use_vip_gift_money), "<font color=\"#ce5605\">"
                    + StringUtil.to2Decimal(rewardGiftCouponPrice) + "</font>");
            // API 24 and later take an explicit HTML mode; older releases use the one-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= 24) {
                tv_vip_gift_money.setText(Html.fromHtml(strMoney, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tv_vip_gift_money.setText(Html.fromHtml(strMoney));
            }
        } else {
            // Without a gift amount both VIP rows are hidden, and the switch_vip state then has no
            // effect on the total.
            ll_vip_use.setVisibility(View.GONE);
            ll_vip_gift.setVisibility(View.GONE);
        }

        freight = checkoutDto.getFreight();

        preRewardPoint = checkoutDto.getPreRewardPoint();
        // Starts the label at the full earned points. If points are usable, the performClick below
        // replaces it with 0.
        tv_send_points.setText(String.format(getResources().getString(R.string.give_points), StringUtil.to2Decimal(preRewardPoint)));

        // A positive reward point balance turns on the points switch, which was just reset to
        // unchecked, and shows the balance and its money value highlighted. Otherwise the switch
        // is hidden and stays off.
        if (checkoutDto.getRewardPoint() > 0) {
            switchIntegral.performClick();
            String point = String.format("可用%1$s积分抵扣%2$s元", "<font color=\"#ec5e2a\">" +
                            checkoutDto.getRewardPoint() + "</font>",
                    "<font color=\"#ec5e2a\">" + rewardPointAmount + "</font>");
            if (Build.VERSION.SDK_INT >= 24) {
                tvIntegral.setText(Html.fromHtml(point, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvIntegral.setText(Html.fromHtml(point));
            }

        } else {
            tvIntegral.setText("当前没可用积分");
            switchIntegral.setVisibility(View.INVISIBLE);
        }

        // Loaded before the trailing switch_vip.performClick, whose listener overwrites needToPay
        // through refreshTotalPrice.
        needToPay = checkoutDto.getNeedToPay();
        goodsTotalPrice = checkoutDto.getGoodsTotalAmount();
        tvPrice.setText(String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(goodsTotalPrice)));
        // Provisional value: the switch_vip listener rewrites this label to the gift amount or
        // zero, depending on the switch's final state.
        tv_vip.setText("-" + String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(rewardGiftCouponPrice)));
        tv_coupon.setText("-" + String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(couponPrice)));
        tv_freight.setText("+" + String.format(getResources().getString(R.string.money), StringUtil.to2Decimal(freight)));
        // performClick flips switch_vip from whatever state it had (checkout flips it first, so a
        // reload keeps the user's choice), and then runs its listener. That listener calls
        // refreshTotalPrice, so this must stay after needToPay, freight and both reward amounts
        // are loaded.
        switch_vip.performClick();
    }

    /**
     * Back never leaves directly; it asks for confirmation through tipDialog.
     */
    @Override
    public void onBackPressed() {
        tipDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed sub-screens change nothing.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CODE_SELECT_ADDRESS:
            case REQUEST_CODE_ADD_ADDRESS:
                // A returned null address puts the screen back into the "no address" state. A
                // non-null one is shown and is later preferred over the pre-order's address at
                // submit time.
                addressDto = (AddressDto) data.getSerializableExtra(RESULT_KEY_ADDRESS);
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
            case REQUEST_CODE_MESSAGE:
                CheckoutDto item = (CheckoutDto) data.getSerializableExtra(RESULT_KEY_MESSAGE);
                // Only the store containers carrying the messages are replaced. Prices are not
                // recalculated.
                checkoutDto.setStoreGoodsContainers(item.getStoreGoodsContainers());
                break;
            case REQUEST_CODE_COUPON:
                List<CouponListDto> list = (List<CouponListDto>) data.getSerializableExtra(RESULT_KEY_COUPON);
                LogUtil.e("flslfs", JsonUtil.toJson(list));
                // Replaces the contents of the existing list in place rather than swapping the
                // reference.
                couponListDtos.clear();
                couponListDtos.addAll(list);
                couponIds = "";
                int count = 0;
                // Joins the ids of the checked coupons with commas. Example: coupons "7" and "9"
                // checked gives "7,9". With none checked the string stays empty.
                for (CouponListDto item1 : couponListDtos) {
                    if (item1.isCheck()) {
                        count++;
                        couponIds = StringUtil.isEmpty(couponIds) ? item1.getId() : couponIds + "," + item1.getId();
                    }
                }
                if (count == 0) {
                    tvCouponCount.setText(String.format("%1$s张可用", couponListDtos.size()));
                    tvCouponPrice.setText("未使用");
                } else {
                    tvCouponCount.setText(String.format("已选%1$s张", count));
                }
                // Each coupon change triggers a server re-price. On failure, checkout clears the
                // selection again.
                checkout(cartIds, couponIds);
                break;
        }
    }

    @Override
    protected int getViewId() {
        // Layout resource used for this screen's views.
        return R.layout.activity_settlement;
    }
}
