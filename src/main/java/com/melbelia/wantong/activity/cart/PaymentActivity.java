/*
 * Takes a submitted order, lets the user choose balance, Alipay or WeChat payment, and sends the
 * chosen method with the order's pay serial to the cart API. openActivity packs the order, open
 * type and group activity id into a bundle. onGetBundle reads that bundle back before init fills
 * in the amounts, preselects a method and starts the payment countdown. Taps on the three method
 * rows set the shared paymentId and paymentCode fields that pay() later sends. Balance payments
 * finish inside the success callback itself, while the two wallet methods are passed to the
 * inherited alipay and wechatPay calls.
 */
package com.melbelia.wantong.activity.cart;

import android.os.Bundle;
import android.support.annotation.IntDef;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CustomCountDownTimer;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.GoodsSettlementActivity;
import com.melbelia.wantong.activity.home.ParticipateGroupActivity;
import com.melbelia.wantong.api.CartApi;
import com.melbelia.wantong.base.BasePayActivity;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dto.PayDto;
import com.melbelia.wantong.dto.SumbmitDto;
import com.melbelia.wantong.dto.WeChatPayDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.JsonUtil;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.FastClickUtil;
import com.library.activity.BaseActivity;
import com.library.dialog.BaseDialog;
import com.library.dto.MessageEvent;
import com.library.utils.AppManager;
import com.library.utils.BigDecimalUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;

public class PaymentActivity extends BasePayActivity {
    /**
     * Open types decide where a successful payment leads: OPEN_TYPE_GOODS opens the payment result
     * screen, and any other value opens the group-join success screen.
     */
    public static final int OPEN_TYPE_GOODS = 1;
    public static final int OPEN_TYPE_GROUP_GOODS = 2;

    @BindView(R.id.tv_price)
    TextView tvPrice;//商品总价

    @BindView(R.id.tv_balance_text)
    TextView tvBalanceText;

    @BindView(R.id.tv_balance)
    TextView tvBalance;//可用余额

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

    private BaseDialog tipDialog;

    private SumbmitDto dto;
    /**
     * Order pay serial sent with every pay request; it is an empty string when the bundle carried
     * no order.
     */
    private String paysn;
    //默认余额支付
    private int paymentId = 8;
    private String paymentCode = "balancePaymentPlugin";
    private int openType;//打开界面类型
    /**
     * Countdown text shown in the cancel dialog; it stays empty until the timer's first tick.
     */
    private String countDown = "";
    private CustomCountDownTimer countDownTimer;

    /**
     * Restricts openActivity's openType argument to the two constants; with SOURCE retention the
     * annotation is checked only at compile time and is not kept in the class file.
     */
    @IntDef({OPEN_TYPE_GOODS, OPEN_TYPE_GROUP_GOODS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OpenType {
    }

    private String activityId;//拼团活动id

    @Override
    protected void onPayFailure() {
        showToast("支付失败，请稍后重试");
    }

    /**
     * Posts the order-update event and opens the screen chosen by openType with the order id. It
     * then finishes this screen and asks AppManager to finish both settlement screens.
     */
    @Override
    protected void onPaySuccess() {
        EventBus.getDefault().post(new MessageEvent(EventBusConst.ORDER_UPDATA));
        if (openType == OPEN_TYPE_GOODS) {
            PayResultActivity.openActivity(context, true, dto.getOrderId());
        } else {
            LogUtil.e("PaymentActivity", "dto.getOrderId() = " + dto.getOrderId());
            ParticipateGroupActivity.openJoinSuccess(context, activityId, dto.getOrderId());
        }
        finish();
        AppManager.getInstance().finishActivity(GoodsSettlementActivity.class);
        AppManager.getInstance().finishActivity(SettlementActivity.class);
    }

    public static void openActivity(BaseActivity context, SumbmitDto dto, @OpenType int openType, String activityId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dto", dto);
        bundle.putInt("openType", openType);
        bundle.putString("activityId", activityId);
        context.startActivity(bundle, PaymentActivity.class);
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_payment;
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        dto = (SumbmitDto) bundle.getSerializable("dto");
        paysn = dto == null ? "" : dto.getOrderPaySn();
        // A missing openType falls back to OPEN_TYPE_GOODS, and a missing activityId falls back to
        // an empty string.
        openType = bundle.getInt("openType", OPEN_TYPE_GOODS);
        activityId = bundle.getString("activityId", "");
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("支付");
        // In the cancel dialog, the cancel button (labelled continue paying) just closes the
        // dialog, while confirm closes this screen without paying.
        tipDialog = new BaseDialog(context, R.layout.dialog_base_tip);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setText(R.id.tv_title, "确认取消支付吗？");
        tipDialog.setText(R.id.btn_cancel, "继续支付");
        tipDialog.setText(R.id.btn_confirm, "确认取消");
        tipDialog.setVisible(R.id.tv_title, View.VISIBLE);
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                tipDialog.dismiss();
            }
        });
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        //设置信息
        tvPrice.setText(StringUtil.to2Decimal(dto.getTotalAmount()));
        tvBalance.setText(StringUtil.to2Decimal(dto.getBalance()));

        // A compare result of 1 takes the insufficient-balance branch: the balance row is tagged
        // false so its taps are ignored, its amount is hidden, and Alipay is preselected instead.
        if (BigDecimalUtil.compareTo(dto.getTotalAmount(), dto.getBalance()) == 1) {
            llBalance.setTag(false);
            tvBalanceText.setText("余额不足");
            tvBalance.setVisibility(View.GONE);
            // performClick goes through the bound click listener, so the same handler as a real
            // tap sets the icons and payment fields; the tag must already be set because onClick
            // casts it.
            llAlipay.performClick();
        } else {
            llBalance.setTag(true);
            llBalance.performClick();
        }

        // Counts down dto.getValidPayTime() milliseconds in one-second steps and rewrites
        // countDown on each tick.
        countDownTimer = new CustomCountDownTimer(dto.getValidPayTime(), 1000) {
            public void onTick(long t) {
                // day holds the whole hours within the current day, and minute holds the minutes
                // within that hour. With t = 5,400,000 ms, 5,400,000 % 86,400,000 / 3,600,000
                // gives 1 and 5,400,000 % 3,600,000 / 60,000 gives 30, so the text reads 1 hour 30
                // minutes.
                int day = (int) (t % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
                int minute = (int) (t % (60 * 60 * 1000) / (60 * 1000));

                countDown = String.format("您的订单在%1$s小时%2$s分钟内未支付将被取消，请尽快完成支付。", day, minute);
            }

            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void initListener() {
        // The back arrow and system back both show the cancel dialog with the latest countdown
        // text instead of leaving at once.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.setText(R.id.tv_content, countDown);
                tipDialog.show();
            }
        });
    }

    @OnClick({R.id.ll_balance, R.id.ll_alipay, R.id.ll_wechat, R.id.btn_payment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_balance:
                // The tag is a Boolean set in init before the first click; false means the balance
                // cannot cover the total, so the tap does nothing.
                if (!(boolean) llBalance.getTag()) {
                    return;
                }
                llBalanceClick();
                break;
            case R.id.ll_alipay:
                llAlipayClick();
                break;
            case R.id.ll_wechat:
                llWechatClick();
                break;
            case R.id.btn_payment:
                // Pays only when FastClickUtil does not report a rapid repeat, which limits
                // duplicate pay requests from quick taps.
                if (!FastClickUtil.isFastClick()) {
                    pay();
                }
                break;
        }
    }

    /**
     * 余额支付
     */
    private void llBalanceClick() {
        // Marks balance as chosen: sets the id and code that pay() will send, and switches the
        // check icons so only this row shows selected.
        paymentId = 8;
        paymentCode = "balancePaymentPlugin";
        ivSelectBalance.setImageResource(R.mipmap.sel_selected);
        ivSelectAlipay.setImageResource(R.mipmap.sel_def);
        ivSelectWechat.setImageResource(R.mipmap.sel_def);
    }

    /**
     * 支付宝支付
     */
    private void llAlipayClick() {
        // Same pattern as llBalanceClick, with Alipay's own id and code.
        paymentId = 7;
        paymentCode = "alipayMobilePaymentPlugin";
        ivSelectBalance.setImageResource(R.mipmap.sel_def);
        ivSelectAlipay.setImageResource(R.mipmap.sel_selected);
        ivSelectWechat.setImageResource(R.mipmap.sel_def);
    }

    /**
     * 微信支付
     */
    private void llWechatClick() {
        paymentId = 16;
        paymentCode = "weixinMobilePaymentPlugin";
        ivSelectBalance.setImageResource(R.mipmap.sel_def);
        ivSelectAlipay.setImageResource(R.mipmap.sel_def);
        ivSelectWechat.setImageResource(R.mipmap.sel_selected);
    }


    @Override
    public void onBackPressed() {
        tipDialog.setText(R.id.tv_content, countDown);
        tipDialog.show();
    }


    @Override
    protected void onDestroy() {
        // Stops the timer so its ticks do not go on after the screen is destroyed; the null check
        // covers destruction before init created the timer.
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
        super.onDestroy();
    }

    private void pay() {
        // A transparent loading layer covers the screen until a callback branch calls showContent.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(CartApi.class)
                .pay(paymentId, paymentCode, paysn)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<PayDto>() {
                    @Override
                    public void success(PayDto dto) {
                        // The callback's dto parameter shadows the order field, so the order id
                        // below is reached through PaymentActivity.this.dto.
                        if (paymentCode.equals("alipayMobilePaymentPlugin")) {//支付宝
                            alipay(dto.getTocodeurl());
                        } else if (paymentCode.equals("weixinMobilePaymentPlugin")) {//微信支付
                            // For WeChat, tocodeurl carries JSON with escaping backslashes; every
                            // backslash is stripped before parsing, and the parsed fields then go
                            // to wechatPay.
                            WeChatPayDto payDto = JsonUtil.fromJson(dto.getTocodeurl().replaceAll("\\\\", ""), WeChatPayDto.class);
                            wechatPay(payDto.getAppid(), payDto.getPartnerid(), payDto.getPrepayid(),
                                    payDto.getPackageX(), payDto.getNoncestr(), payDto.getTimestamp(),
                                    payDto.getSign());
                        } else {//余额支付 直接支付成功
                            // Balance payments need no wallet step, so the same steps as
                            // onPaySuccess run here directly.
                            EventBus.getDefault().post(new MessageEvent(EventBusConst.ORDER_UPDATA));
                            //跳转 支付结果界面
                            if (openType == OPEN_TYPE_GOODS) {
                                PayResultActivity.openActivity(context, true, PaymentActivity.this.dto.getOrderId());
                            } else {
                                LogUtil.e("PaymentActivity", "dto.getOrderId() = " + PaymentActivity.this.dto.getOrderId());
                                ParticipateGroupActivity.openJoinSuccess(context, activityId, PaymentActivity.this.dto.getOrderId());
                            }
                            finish();
                            AppManager.getInstance().finishActivity(GoodsSettlementActivity.class);
                            AppManager.getInstance().finishActivity(SettlementActivity.class);
                        }
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure the loading layer is hidden, the callback's message is
                        // toasted, and the result screen opens in its failed state.
                        tipLayout.showContent();
                        showToast(msg);
                        PayResultActivity.openActivity(context, false);
                    }
                });
    }

}
