/*
 * Shows the amount due for one hotel order and lets the user pay it from the account balance or
 * through WeChat, then opens a result screen. The price and payment serial come from the launch
 * Bundle. init starts a balance request, and its result passes through comparePrice, which tags
 * the balance row as usable or not and clicks the row for the default method. The pay button picks
 * hotelPay or pay from paymentCode. Success posts an order-update event, opens the result page and
 * finishes this page. Leaving by the back key or the back icon goes through a confirmation dialog.
 */
package com.melbelia.wantong.activity.hotel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.HotelApi;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.base.BasePayActivity;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.dto.WeChatPayDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.http.RequestContentCallBack;
import com.melbelia.wantong.utils.FastClickUtil;
import com.library.activity.BaseActivity;
import com.library.dialog.BaseDialog;
import com.library.dto.MessageEvent;
import com.library.utils.AppManager;
import com.library.utils.BigDecimalUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 支付
 */
public class HotelPaymentActivity extends BasePayActivity {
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
    @BindView(R.id.iv_back)
    ImageView ivBack;

    // 1：微信
    private int payType = 1;
    // 用于传入接口的支付方式
    private String paymentCode = "weixinMobilePaymentPlugin";
    // 微信和余额的参数不一样
    private int price = 0;
    // 余额
    private double balance;
    /**
     * Confirmation dialog built once in init; the back key and the back icon only fill its content
     * line and show it.
     */
    private BaseDialog tipDialog;
    /**
     * Written into the dialog's content line each time it is shown; nothing in this class assigns
     * it after this.
     */
    private String countDown = "";
    //支付SN
    private String paysn;

    /**
     * The keys "price" and "paymentSn" must match the ones onGetBundle reads; the price travels as
     * an int.
     */
    public static void openActivity(BaseActivity activity, int price, String paysn) {
        Bundle b = new Bundle();
        b.putInt("price", price);
        b.putString("paymentSn", paysn);
        activity.startActivity(b, HotelPaymentActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void onGetBundle(Bundle extras) {
        // Missing extras fall back to 0 and an empty serial rather than failing, and both are sent
        // as they are in the payment requests.
        price = extras.getInt("price", 0);
        paysn = extras.getString("paymentSn", "");
    }

    @Override
    protected void initListener() {
        // The back icon asks for confirmation instead of finishing, the same as onBackPressed.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.setText(R.id.tv_content, countDown);
                tipDialog.show();
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("支付");
        // The balance arrives later, and its callback sets the default payment row through
        // comparePrice.
        getBalance();
        tipDialog = new BaseDialog(context, R.layout.dialog_base_tip);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setText(R.id.tv_title, "确认取消支付吗？");
        tipDialog.setText(R.id.btn_cancel, "继续支付");
        tipDialog.setText(R.id.btn_confirm, "确认取消");
        tipDialog.setVisible(R.id.tv_title, View.VISIBLE);

        // Confirming the cancel finishes the activity and then dismisses the dialog.
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                tipDialog.dismiss();
            }
        });
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        //默认价格
        tvPrice.setText(StringUtil.to2Decimal(price));
        //默认微信支付
        ivSelectWechat.setImageResource(R.mipmap.sel_selected);

    }

    /**
     * Picking a row swaps the selection images so that one row shows as selected, and stores that
     * row's route in paymentCode for the pay button.
     */
    @OnClick({R.id.ll_wechat, R.id.ll_balance, R.id.ll_alipay, R.id.btn_payment})
    public void onClick(View view) {
        switch (view.getId()) {
            // 余额支付
            case R.id.ll_balance:
                // 余额不足不让选
                if (!Boolean.TRUE.equals(llBalance.getTag())) {
                    // The tag is null until comparePrice has run and false when the balance is
                    // short, so in both cases the current selection is kept.
                    return;
                }
                ivSelectBalance.setImageResource(R.mipmap.sel_selected);
                ivSelectAlipay.setImageResource(R.mipmap.sel_def);
                ivSelectWechat.setImageResource(R.mipmap.sel_def);
                // payType is left as it was, because the balance route never reads it.
                paymentCode = "balancePaymentPlugin";
                break;
            // 微信支付
            case R.id.ll_wechat:
                ivSelectBalance.setImageResource(R.mipmap.sel_def);
                ivSelectAlipay.setImageResource(R.mipmap.sel_def);
                ivSelectWechat.setImageResource(R.mipmap.sel_selected);
                // payType 1 is what pay() sends to the server, and only this case assigns it.
                payType = 1;
                paymentCode = "weixinMobilePaymentPlugin";
                break;
            // 确认支付
            case R.id.btn_payment:
                // A positive FastClickUtil check drops the tap before any request, on top of the
                // debouncing listener that the binding class sets.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // The route depends only on paymentCode. Its initial value is
                // "weixinMobilePaymentPlugin", so paying before any row is selected takes the WeChat
                // route.
                if (paymentCode.equals("balancePaymentPlugin")) {
                    hotelPay();
                } else {
                    pay();
                }
                break;
        }
    }

    // 选择微信或支付宝支付时
    private void pay() {
        // Shows the transparent loading overlay; each callback below restores the content view.
        tipLayout.showLoadingTransparent();
        // Sends payType, the int price and the serial; the reply carries the WeChat app-pay fields
        // that wechatPay takes in order.
        Http.http.createHotelApi(HotelApi.class)
                .hotelPay(payType, price, paysn)
                .compose(applySchedulers())
                .subscribe(new RequestContentCallBack<WeChatPayDto>() {
                    @Override
                    public void success(WeChatPayDto payDto) {
                        // paymentCode is read when the response arrives, not when the request was
                        // sent, so a row tapped in between changes which side runs.
                        if (paymentCode.equals("weixinMobilePaymentPlugin")) {
                            wechatPay(payDto.getAppid(), payDto.getPartnerid(),
                                    payDto.getPrepayid(), payDto.getPackageX(),
                                    payDto.getNoncestr(), payDto.getTimestamp(),
                                    payDto.getSign());
                        } else {
                            // This side treats the order as paid: it posts ORDER_UPDATA, opens the
                            // success result, finishes this page and, through AppManager, finishes
                            // the reserving and submit-order activities.
                            EventBus.getDefault().post(new MessageEvent(EventBusConst.ORDER_UPDATA));
                            HotelPayResultAcitivty.openActivity(context, true);
                            finish();
                            AppManager.getInstance().finishActivity(HotelReservingActivity.class);
                            AppManager.getInstance().finishActivity(HotelSubmitOrderActivity.class);
                        }
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        tipLayout.showContent();
                     showToast(error);
                     // A failed request shows the error and also opens the result page in its
                     // failed state, while this page stays open.
                     HotelPayResultAcitivty.openActivity(context, false);
                    }
                });
    }

    //使用余额支付
    private void hotelPay() {
        tipLayout.showLoadingTransparent();
        // Balance payment sends only the price and serial, with no payType, and expects a plain
        // String body.
        Http.http.createHotelApi(HotelApi.class)
                .hotelPay(price, paysn)
                .compose(applySchedulers())
                .subscribe(new RequestContentCallBack<String>() {
                    @Override
                    public void success(String o) {
                        EventBus.getDefault().post(new MessageEvent(EventBusConst.ORDER_UPDATA));
                        HotelPayResultAcitivty.openActivity(context, true);
                        // Finishes this page and then, through AppManager, the reserving and
                        // submit-order activities.
                        finish();
                        AppManager.getInstance().finishActivity(HotelReservingActivity.class);
                        AppManager.getInstance().finishActivity(HotelSubmitOrderActivity.class);
                        // showContent runs after finish and only resets the overlay of a page that
                        // is already closing.
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        tipLayout.showContent();
                        showToast(error);
                        HotelPayResultAcitivty.openActivity(context, false);
                    }
                });
    }

    // 获取余额
    private void getBalance() {
        // On failure only a toast is shown: the balance row gets no tag, so it stays unselectable,
        // and the WeChat image set in init stays selected.
        Http.http.createApi(UserApi.class)
                .personCenter()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<PersonCenterDto>() {
                    @Override
                    public void success(PersonCenterDto personCenterDto) {
                        balance = personCenterDto.getBalance();
                        tvBalance.setText(StringUtil.to2Decimal(balance));
                        // The int price is widened to double for the comparison.
                        comparePrice(balance, price);
                    }

                    @Override
                    public void fail(int errorCode, String error) {
                        showToast(error);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the only way out is the dialog's confirm button.
        tipDialog.setText(R.id.tv_content, countDown);
        tipDialog.show();
    }

    @Override
    protected void onPayFailure() {
        showToast("支付失败，请稍后重试");
    }

    @Override
    protected void onPaySuccess() {
        EventBus.getDefault().post(new MessageEvent(EventBusConst.ORDER_UPDATA));
        HotelPayResultAcitivty.openActivity(context, true);
        finish();
    }

    /**
     * 比较价格
     *
     * @param d1 余额
     * @param d2 价格
     */
    private void comparePrice(double d1, double d2) {
        // 余额不足，禁用余额支付
        if (BigDecimalUtil.compareTo(d2, d1) == 1) {
            // compareTo returning 1 means the price is above the balance, as with a price of 200
            // against a balance of 150.5; an equal balance of 200 against 200 goes to the else
            // branch and allows balance payment.
            llBalance.setTag(false);
            tvBalanceText.setText("余额不足");
            // Hides the amount so that only the shortfall text shows in the row.
            tvBalance.setVisibility(View.GONE);
            // 默认选择微信支付
            llWechat.performClick();
        } else {
            // The tag must be set before performClick, because the balance case in onClick returns
            // unless the tag is TRUE.
            llBalance.setTag(true);
            // 默认选择余额支付
            llBalance.performClick();
        }
    }
}
