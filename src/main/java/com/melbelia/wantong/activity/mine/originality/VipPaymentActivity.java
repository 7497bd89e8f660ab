/*
 * Lets the user pay a VIP amount by account balance, Alipay or WeChat Pay, then moves the app on
 * to the next screen. payMoney and type come from the bundle. init loads the balance, which
 * decides whether the balance row may be chosen and clicks the starting option. The pay button
 * sends the amount and the chosen paymentCode to vipExcharge. The reply goes to the inherited
 * alipay or wechatPay methods, or, for balance, is treated as paid at once. Success and failure
 * both show a toast, and after 2.5 seconds they close the purchase screens and open the next one.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.GoodsDetailActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.base.BasePayActivity;
import com.melbelia.wantong.dto.BalanceDetailDto;
import com.melbelia.wantong.dto.PayDto;
import com.melbelia.wantong.dto.WeChatPayDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.JsonUtil;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.BaseToast;
import com.library.activity.BaseActivity;
import com.library.utils.AppManager;
import com.library.utils.BigDecimalUtil;
import com.library.widget.TipLayout;

public class VipPaymentActivity extends BasePayActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_balance_text)
    TextView tvBalanceText;
    @BindView(R.id.tv_vip_balance)
    TextView tvVipBalance;
    @BindView(R.id.iv_select_vip_balance)
    ImageView ivSelectVipBalance;
    @BindView(R.id.iv_select_vip_alipay)
    ImageView ivSelectVipAlipay;
    @BindView(R.id.iv_select_vip_wechat)
    ImageView ivSelectVipWechat;
    @BindView(R.id.ll_vip_balance)
    LinearLayout llVipBalance;
    @BindView(R.id.ll_vip_alipay)
    LinearLayout llVipAlipay;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Starts on the balance option; onViewClicked keeps these two fields in step for each row.
     */
    private int paymentId = 8;
    private String paymentCode = "balancePaymentPlugin";
    private double payMoney;
    /**
     * VipGrennPaymentActivity passes 1, 2 or 3. Only payFailure reads this value, and any value
     * other than 1 or 2 takes its last branch.
     */
    private int type;//权益类型，1：398，2：19，其他：2w

    /**
     * Set only by the four-argument openActivity; it decides where paySuccess returns to.
     */
    private boolean isFromGoodsDetailActivity = false;

    public static void openActivity(BaseActivity activity, double payMoney, int type) {
        Bundle bundle = new Bundle();
        bundle.putDouble("payMoney", payMoney);
        bundle.putInt("type", type);
        activity.startActivity(bundle, VipPaymentActivity.class);
    }

    public static void openActivity(BaseActivity activity, double payMoney, int type, boolean isFromGoodsDetailActivity) {
        Bundle bundle = new Bundle();
        bundle.putDouble("payMoney", payMoney);
        bundle.putInt("type", type);
        bundle.putBoolean("isFromGoodsDetailActivity", isFromGoodsDetailActivity);
        activity.startActivity(bundle, VipPaymentActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        payMoney = bundle.getDouble("payMoney", 0d);
        type = bundle.getInt("type", 0);

        isFromGoodsDetailActivity = bundle.getBoolean("isFromGoodsDetailActivity", false);
        // The view is written inside onGetBundle, so tvMoney must already be bound when this
        // callback runs. The double prints with a decimal part, e.g. 1680.0.
        tvMoney.setText(payMoney + "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("支付");
        getBalanceDetail();
        // Both result paths show this toast, so it must exist before any payment result arrives.
        toastSuccess = new BaseToast(context, R.layout.widget_toast_success);
    }

    //选择支付方式及支付按钮的点击事件
    @OnClick({R.id.ll_vip_balance, R.id.ll_vip_alipay, R.id.ll_vip_wechat, R.id.btn_vip_payment})
    public void onViewClicked(View view) {
        // Also reached through performClick from getBalanceDetail, which is how the starting
        // selection is made.
        switch (view.getId()) {
            case R.id.btn_vip_payment:
                vipPay();
                break;
            case R.id.ll_vip_balance:
                // The tag is false only after the balance proved too small. Before the balance
                // loads, the tag is unset, so the row can still be chosen.
                if (Boolean.FALSE.equals(llVipBalance.getTag())) {
                    break;
                }
                ivSelectVipBalance.setImageResource(R.mipmap.sel_selected);
                ivSelectVipAlipay.setImageResource(R.mipmap.sel_def);
                ivSelectVipWechat.setImageResource(R.mipmap.sel_def);
                paymentId = 8;
                paymentCode = "balancePaymentPlugin";
                break;
            case R.id.ll_vip_alipay:
                ivSelectVipBalance.setImageResource(R.mipmap.sel_def);
                ivSelectVipAlipay.setImageResource(R.mipmap.sel_selected);
                ivSelectVipWechat.setImageResource(R.mipmap.sel_def);
                paymentId = 7;
                paymentCode = "alipayMobilePaymentPlugin";
                break;
            case R.id.ll_vip_wechat:
                ivSelectVipBalance.setImageResource(R.mipmap.sel_def);
                ivSelectVipAlipay.setImageResource(R.mipmap.sel_def);
                ivSelectVipWechat.setImageResource(R.mipmap.sel_selected);
                paymentId = 16;
                paymentCode = "weixinMobilePaymentPlugin";
                break;
        }

    }

    @Override
    protected void initListener() {

    }

    /**
     * 获取余额信息
     */
    private void getBalanceDetail() {
        Http.http.createApi(UserApi.class)
                .getBalanceDetail()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BalanceDetailDto>() {
                    @Override
                    public void success(BalanceDetailDto data) {
                        //如果用户余额小于订单总额，则选择支付方式为支付宝
                        if (BigDecimalUtil.compareTo(Double.parseDouble(data.getYueE()), payMoney) == -1) {
                            llVipBalance.setTag(false);
                            tvBalanceText.setText("余额不足");
                            // performClick runs onViewClicked, so the selection icons and
                            // paymentCode update just as they do for a tap.
                            llVipAlipay.performClick();
                        } else {
                            llVipBalance.setTag(true);
                            llVipBalance.performClick();
                        }
                        tvVipBalance.setText(data.getYueE());
                    }

                    @Override
                    public void fail(int cord, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * vip支付
     */
    private void vipPay() {
        // The loading overlay stays up until either callback calls showContent.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .vipExcharge(payMoney + "", paymentCode)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<PayDto>() {
                    @Override
                    public void success(PayDto data) {
                        // paymentCode only ever holds one of three values. So the else branch
                        // below is the balance option, which is treated as paid as soon as the
                        // request succeeds.
                        if (paymentCode.equals("alipayMobilePaymentPlugin")) {
                            alipay(data.getTocodeurl());
                        } else if (paymentCode.equals("weixinMobilePaymentPlugin")) {
                            // tocodeurl carries the WeChat order as JSON with backslash escapes.
                            // The pattern matches one literal backslash, and replaceAll removes
                            // every one before parsing.
                            WeChatPayDto weChatPayDto = JsonUtil.fromJson(data.getTocodeurl().replaceAll("\\\\", ""), WeChatPayDto.class);
                            wechatPay(weChatPayDto.getAppid(), weChatPayDto.getPartnerid(),
                                    weChatPayDto.getPrepayid(), weChatPayDto.getPackageX(),
                                    weChatPayDto.getNoncestr(), weChatPayDto.getTimestamp(),
                                    weChatPayDto.getSign());
                        } else {
                            paySuccess();
                        }
                        // Hides the overlay once the payment has been handed off or completed.
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int cord, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    /**
     * 支付失败
     */
    @Override
    protected void onPayFailure() {
        // Reuses the success toast layout with failure text.
        toastSuccess.setText(R.id.tv_content, "支付失败");
        toastSuccess.showCenter(3000);
        // The Handler posts to the looper of the thread that called onPayFailure, and payFailure
        // runs 2500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                payFailure();
            }
        }, 2500);
    }


    /**
     * Finishes any existing equities screen for the type, then starts a fresh one. Example: type 3
     * from VipGrennPaymentActivity reaches the last branch and opens VipEquities2wActivity. After
     * that, this screen and the earlier purchase screens are closed.
     */
    private void payFailure() {
        if (type == 1) {
            AppManager.getInstance().finishActivity(VipEquities398Activity.class);
            startActivity(new Intent(VipPaymentActivity.this, VipEquities398Activity.class));
        } else if (type == 2) {
            AppManager.getInstance().finishActivity(VipEquities19Activity.class);
            startActivity(new Intent(VipPaymentActivity.this, VipEquities19Activity.class));
        } else {
            AppManager.getInstance().finishActivity(VipEquities2wActivity.class);
            startActivity(new Intent(VipPaymentActivity.this, VipEquities2wActivity.class));
        }
        finish();
        AppManager.getInstance().finishActivity(VIPGiftActivity.class);
        AppManager.getInstance().finishActivity(VipGreenChannelActivity.class);
        AppManager.getInstance().finishActivity(VipGrennPaymentActivity.class);
    }

    /**
     * 支付成功
     */
    @Override
    protected void onPaySuccess() {
        paySuccess();
    }

    /**
     * Called from onPaySuccess, and directly by vipPay for balance payments; toastSuccess must
     * already exist.
     */
    private void paySuccess() {
        toastSuccess.setText(R.id.tv_content, "支付成功");
        toastSuccess.showCenter(3000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //从商品详情界面进入时，支付成功后返回商品详情界面
                if (isFromGoodsDetailActivity) {
                    Intent intent = new Intent(VipPaymentActivity.this, GoodsDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // CLEAR_TOP closes the screens stacked above an existing GoodsDetailActivity
                    // in the task, so the user lands back on it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    // Otherwise NewActivationShopActivity is restarted, and every screen of the
                    // purchase flow is closed, including all three equities screens.
                    AppManager.getInstance().finishActivity(NewActivationShopActivity.class);
                    startActivity(new Intent(VipPaymentActivity.this, NewActivationShopActivity.class));
                    finish();
                    AppManager.getInstance().finishActivity(VIPGiftActivity.class);
                    AppManager.getInstance().finishActivity(VipGreenChannelActivity.class);
                    AppManager.getInstance().finishActivity(VipGrennPaymentActivity.class);

                    AppManager.getInstance().finishActivity(VipEquities398Activity.class);
                    AppManager.getInstance().finishActivity(VipEquities19Activity.class);
                    AppManager.getInstance().finishActivity(VipEquities2wActivity.class);
                }
            }
        }, 2500);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_vip_payment2;
    }

    /**
     * Created in init and shared by the success and failure paths.
     */
    private BaseToast toastSuccess;
}
