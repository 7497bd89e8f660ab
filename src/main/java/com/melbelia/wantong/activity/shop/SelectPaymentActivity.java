/*
 * Lets the user pay a shop an amount using the balance, alipayMobilePaymentPlugin or
 * weixinMobilePaymentPlugin. openActivity packs the shop id, price and reward-point flag into a
 * bundle. init then calls selectPayType, whose response fills in the price and balance, stores the
 * pay serial number and preselects a method by clicking its row. The row clicks keep paymentId and
 * paymentCode in step, and toPay sends them together with paySn. Third-party results come back
 * through onPaySuccess and onPayFailure, while a balance payment completes directly. Either way of
 * succeeding opens ServicePaySuccessActivity and closes ServicePaymentActivity and this screen.
 */
package com.melbelia.wantong.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.ShopApi;
import com.melbelia.wantong.base.BasePayActivity;
import com.melbelia.wantong.dto.SelectPayTypeDto;
import com.melbelia.wantong.dto.ShopToPayDto;
import com.melbelia.wantong.dto.WeChatPayDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.JsonUtil;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.utils.AppManager;
import com.library.utils.BigDecimalUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;

public class SelectPaymentActivity extends BasePayActivity {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_balance_text)
    TextView tvBalanceText;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.iv_select_balance)
    ImageView ivSelectBalance;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.iv_select_alipay)
    ImageView ivSelectAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.iv_select_wechat)
    ImageView ivSelectWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.btn_payment)
    Button btnPayment;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private String shopId;
    private double price;
    /**
     * The defaults match the balance row: 8 with "balancePaymentPlugin". Every row click sets this
     * pair together and toPay sends both, so they must be changed as a pair.
     */
    private int paymentId = 8;
    private String paymentCode = "balancePaymentPlugin";
    /**
     * Filled from the selectPayType response and sent back unchanged by toPay.
     */
    private String paySn = "";
    /**
     * Passed unchanged to both selectPayType and toPay. It is 0 when the bundle lacks it.
     */
    private int isUseRewardPoint;
    /**
     * The last toPay response. onPaySuccess runs after the external payment step and needs it for
     * the success screen.
     */
    private ShopToPayDto response;


    /**
     * Static launcher that builds the bundle onGetBundle reads, using the same three keys.
     */
    public static void openActivity(BaseActivity mActivity, String shopId, double price, int isUseRewardPoint) {
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        bundle.putDouble("price", price);
        bundle.putInt("isUseRewardPoint", isUseRewardPoint);
        mActivity.startActivity(bundle, SelectPaymentActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        shopId = bundle.getString("shopId", "");
        price = bundle.getDouble("price", 0.00);
        isUseRewardPoint = bundle.getInt("isUseRewardPoint", 0);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("支付");
        // The options load when the screen opens. If loading fails, the TipLayout shows a network
        // error, and the reload callback set in initListener repeats this call.
        selectPayType();
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                selectPayType();
            }
        });
    }

    @OnClick({R.id.ll_balance, R.id.ll_alipay, R.id.ll_wechat, R.id.btn_payment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_balance:
                // The tag tells whether the balance covers the price
                if (!(boolean) llBalance.getTag()) {
                    // Returning here leaves the icons, paymentId and paymentCode exactly as they
                    // were.
                    return;
                }
                ivSelectBalance.setImageResource(R.mipmap.sel_selected);
                ivSelectAlipay.setImageResource(R.mipmap.sel_def);
                ivSelectWechat.setImageResource(R.mipmap.sel_def);
                paymentId = 8;
                paymentCode = "balancePaymentPlugin";
                break;
            case R.id.ll_alipay:
                ivSelectBalance.setImageResource(R.mipmap.sel_def);
                ivSelectAlipay.setImageResource(R.mipmap.sel_selected);
                ivSelectWechat.setImageResource(R.mipmap.sel_def);
                paymentId = 7;
                paymentCode = "alipayMobilePaymentPlugin";
                break;
            case R.id.ll_wechat:
                ivSelectBalance.setImageResource(R.mipmap.sel_def);
                ivSelectAlipay.setImageResource(R.mipmap.sel_def);
                ivSelectWechat.setImageResource(R.mipmap.sel_selected);
                paymentId = 16;
                paymentCode = "weixinMobilePaymentPlugin";
                break;
            case R.id.btn_payment:
                // toPay uses whichever method is selected at the moment of the tap.
                toPay();
                break;
        }
    }

    private void selectPayType() {
        tipLayout.showLoading();
        Http.http.createApi(ShopApi.class)
                .selectPayType(shopId, price, isUseRewardPoint)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<SelectPayTypeDto>() {
                    @Override
                    public void success(SelectPayTypeDto response) {
                        // to2Decimal formats the amounts for display only. The comparison below
                        // uses the raw response values.
                        tvPrice.setText(StringUtil.to2Decimal(response.getPrice()));
                        tvBalance.setText(StringUtil.to2Decimal(response.getAvailablePredeposit()));
                        // Balance is preselected for a result of 0 or below. Under compareTo ordering
                        // that means price at or below balance, so price 50.00 against balance 50.00
                        // uses the balance.
                        if (BigDecimalUtil.compareTo(response.getPrice(), response.getAvailablePredeposit()) <= 0) {
                            llBalance.setTag(true);
                            // performClick runs onClick as a real tap would, so the icons and the
                            // id/code pair are updated through one path. The tag is set first
                            // because the balance case of onClick checks it.
                            llBalance.performClick();
                        } else {
                            // Marking the row false makes later taps on it do nothing. Its amount
                            // is then hidden and the alipay row is preselected instead.
                            llBalance.setTag(false);
                            tvBalanceText.setText("余额不足");
                            tvBalance.setVisibility(View.GONE);
                            llAlipay.performClick();
                        }
                        paySn = response.getPaySn();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // showNetError shows the error view whose reload callback was set in
                        // initListener.
                        tipLayout.showNetError();
                        showToast(msg);
                    }
                });
    }

    private void toPay() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(ShopApi.class)
                .toPay(shopId, paySn, paymentCode, paymentId,isUseRewardPoint)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ShopToPayDto>() {
                    @Override
                    public void success(ShopToPayDto response) {
                        // Stored before branching, because onPaySuccess reads this field once the
                        // external payment step reports back.
                        SelectPaymentActivity.this.response = response;
                        if (paymentCode.equals("alipayMobilePaymentPlugin")) {
                            // For this method, getTocodeurl carries the payment string that is
                            // handed to alipay.
                            alipay(response.getTocodeurl());
                        } else if (paymentCode.equals("weixinMobilePaymentPlugin")){
                            // The WeChat pay parameters arrive as escaped JSON
                            WeChatPayDto weChatPayInfo = JsonUtil.fromJson(response
                                    .getTocodeurl().replaceAll("\\\\", ""), WeChatPayDto.class);
                            // The regex in the replaceAll above matches a single backslash, so
                            // every backslash is removed before parsing: {\"appid\":\"x\"} becomes
                            // {"appid":"x"}. The parsed fields are then passed to wechatPay in the
                            // order it takes them.
                            wechatPay(weChatPayInfo.getAppid(), weChatPayInfo.getPartnerid(), weChatPayInfo.getPrepayid()
                                    , weChatPayInfo.getPackageX(), weChatPayInfo.getNoncestr(), weChatPayInfo.getTimestamp(), weChatPayInfo.getSign());
                        } else {
                            // A balance payment needs no external step, so the success screen
                            // opens at once. ServicePaymentActivity is finished through AppManager
                            // so that going back does not return to it.
                            ServicePaySuccessActivity.openActivity(context, response);
                            AppManager.getInstance().finishActivity(ServicePaymentActivity.class);
                            finish();
                        }
                        // Runs on every branch, including after finish has been called in the
                        // balance branch.
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure the overlay is cleared and the current selection is kept, so
                        // the user can retry.
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void onPayFailure() {
        showToast("支付失败");
    }

    @Override
    protected void onPaySuccess() {
        showToast("支付成功");
        ServicePaySuccessActivity.openActivity(context,response);
        AppManager.getInstance().finishActivity(ServicePaymentActivity.class);
        finish();
    }
}
