/*
 * Shows a checkout summary for a VIP purchase: the full price, a deduction taken from the
 * server-side remainder for some account levels, and the amount left to pay. The price arrives
 * through openActivity's bundle. The account data is fetched again on every onResume. initData
 * turns that data into labels plus the payMoney and type values that the pay button hands to
 * VipPaymentActivity.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.VipMoneyInfo;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;

public class VipGrennPaymentActivity extends BaseActivity {

    @BindView(R.id.vip_green_channel_user)
    TextView tvUser;
    @BindView(R.id.vip_green_channel_allMoney)
    TextView tvAllMoney;
    @BindView(R.id.vip_green_channelvipMoney)
    TextView tvVipMoney;
    @BindView(R.id.vip_green_channel_paymoney)
    TextView tvPaymoney;
    @BindView(R.id.vip_green_channel_text)
    TextView tv_text;

    private int isMaker;
    /**
     * Full price read from the bundle; it is 0 when the key is missing.
     */
    private double inputMoney;
    private VipMoneyInfo vipInfo;
    private double vipMoney;
    private double payMoney;
    private int type;

    public static void openActivity(BaseActivity activity, double inputMoney) {
        Bundle bundle = new Bundle();
        bundle.putDouble("inputMoney", inputMoney);
        activity.startActivity(bundle, VipGrennPaymentActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        setTitle("结算");
        inputMoney = bundle.getDouble("inputMoney", 0d);
    }


    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * Maps getIsMaker to a user label, a deduction label and a type code: 1 becomes 2, 2 or 3
     * become 3, and anything else becomes 1. It then works out the deduction. It runs only from
     * the fetch callback.
     */
    private void initData() {
        tv_text.setText("抵扣");
        if (vipInfo != null) {
            isMaker = vipInfo.getIsMaker();
            if (isMaker == 1) {
                tvUser.setText("VIP用户");
                type = 2;
            } else if (isMaker == 2) {
                tvUser.setText("服务商");
                tv_text.setText("VIP用户抵扣");
                type = 3;
            } else if (isMaker == 3) {
                tvUser.setText("运营中心");
                tv_text.setText("服务商抵扣");
                type = 3;
            } else {
                tvUser.setText("普通用户");
                type = 1;
            }

            // Starts from the full price; only the two fixed amounts below take off the remainder.
            // Example: inputMoney 20000, isMaker 2 and remainder 500 give payMoney 19500 and
            // vipMoney 500. The same remainder with isMaker 3 leaves payMoney at 20000.
            payMoney = inputMoney;
            if (inputMoney == 1980 && isMaker == 1) {
                payMoney = inputMoney - vipInfo.getRemainder();
                vipMoney = vipInfo.getRemainder();
            }
            // For isMaker 1, at most one of these two checks can match, since inputMoney cannot
            // equal both amounts.
            if (inputMoney == 20000 && (isMaker == 2 || isMaker == 1)) {
                payMoney = inputMoney - vipInfo.getRemainder();
                vipMoney = vipInfo.getRemainder();
            }

        }

        // Doubles print with a decimal part, so 1980 shows as ￥1980.0. When vipInfo is null, only
        // these lines run, and the current field values are shown as they are.
        tvAllMoney.setText("￥" + inputMoney);
        tvVipMoney.setText("-" + "￥" + vipMoney);
        tvPaymoney.setText("￥" + payMoney);
    }


    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs in onResume rather than init, so the deduction is recomputed each time
        // the screen comes back to the front.
        Http.http.createApi(UserApi.class)
                .vipMoneyInfo()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<VipMoneyInfo>() {
                    @Override
                    public void success(VipMoneyInfo data) {
                        vipInfo = data;
                        initData();
                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                        // Code 40001 deletes the stored session id from Hawk and opens the login
                        // screen; other failures only show the message.
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    @OnClick(R.id.vip_green_channel_pay)
    public void onViewClicked() {
        // Passes the values computed in initData; until the first fetch succeeds, both payMoney
        // and type are still 0.
        VipPaymentActivity.openActivity(this, payMoney, type);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_vip_payment;
    }
}
