/*
 * Lets the user pick or type a top-up amount, shows the current balance, and starts a payment
 * through the pay base class. Preset radio buttons write their amount into the amount field, and
 * typing any other amount clears the radio selection, so the field alone holds the amount that is
 * sent. The confirm click checks the amount, then excharge asks the server for payment data and
 * hands it to alipay or wechatPay. getBalanceDetail loads the balance on start, on reload and
 * after onPaySuccess, moving tipLayout between loading, content and error states.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.base.BasePayActivity;
import com.melbelia.wantong.dto.BalanceDetailDto;
import com.melbelia.wantong.dto.PayDto;
import com.melbelia.wantong.dto.WeChatPayDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.JsonUtil;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.RadioGroupUtils;
import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;

public class TopUpActivity extends BasePayActivity {

    @BindView(R.id.rg_topUp_price)
    RadioGroup rgTopUpPrice;
    @BindView(R.id.et_otherMoney)
    EditText etOtherMoney;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.rb_bankCard)
    RadioButton rbBankCard;
    @BindView(R.id.rb_aliPay)
    RadioButton rbAliPay;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @Override
    protected int getViewId() {
        return R.layout.activity_top_up;
    }

    @Override
    protected void onPayFailure() {
        showToast("充值失败");
    }

    @Override
    protected void onPaySuccess() {
        showToast("充值成功");
        // Transparent loading keeps the form visible while the balance is fetched again to show
        // the new amount.
        tipLayout.showLoadingTransparent();
        getBalanceDetail();
    }

    /**
     * Opens the screen with a null extras bundle, so onGetBundle has nothing to read.
     */
    public static void openActivity(BaseActivity context, String url) {
        context.startActivity(null, TopUpActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("充值");
        new RadioGroupUtils(rgTopUpPrice).supportNest();
        rgTopUpPrice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Hiding the cursor marks the text as a preset value; clicking the field shows it
                // again (see initListener).
                etOtherMoney.setCursorVisible(false);
                // Each preset writes its amount as text; for example checking rb_twoHundred sets
                // "200", which the TextWatcher recognises and so leaves the button checked. A
                // cleared check (-1) matches no case and leaves the text unchanged.
                switch (checkedId) {
                    case R.id.rb_fifty:
                        etOtherMoney.setText("50");
                        break;
                    case R.id.rb_oneHundred:
                        etOtherMoney.setText("100");
                        break;
                    case R.id.rb_twoHundred:
                        etOtherMoney.setText("200");
                        break;
                    case R.id.rb_threeHundred:
                        etOtherMoney.setText("300");
                        break;
                    case R.id.rb_fiveHundred:
                        etOtherMoney.setText("500");
                        break;
                    case R.id.rb_eightHundred:
                        etOtherMoney.setText("800");
                        break;
                }
            }
        });

        // Full loading view until the first balance request ends; failure shows the network-error
        // view, whose reload repeats this call.
        tipLayout.showLoading();
        getBalanceDetail();
    }

    @Override
    protected void initListener() {
        etOtherMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etOtherMoney.setCursorVisible(true);
                // Puts the caret after the last character, e.g. index 2 for "50", so typing
                // appends.
                etOtherMoney.setSelection(etOtherMoney.getText().toString().length());
            }
        });

        etOtherMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text that is not exactly one of the six preset values, such as "150" or ""
                // after deleting, unchecks every preset; preset text set by the radio listener
                // passes this test and keeps its button checked.
                if (!etOtherMoney.getText().toString().equals("50") &&
                        !etOtherMoney.getText().toString().equals("100") &&
                        !etOtherMoney.getText().toString().equals("200") &&
                        !etOtherMoney.getText().toString().equals("300") &&
                        !etOtherMoney.getText().toString().equals("500") &&
                        !etOtherMoney.getText().toString().equals("800")) {
                    rgTopUpPrice.clearCheck();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                tipLayout.showLoading();
                getBalanceDetail();
            }
        });
    }

    @OnClick({R.id.rb_bankCard, R.id.rb_aliPay, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm://点击充值
                // The field holds the amount whether it came from a preset or from typing;
                // trimming makes blank input count as empty.
                String money = etOtherMoney.getText().toString().trim();
                if (StringUtil.isEmpty(money)) {
                    showToast("请选择/输入充值金额");
                    return;
                }
                // Rejects any amount whose StringUtil.toLong value is 0, e.g. "0", with a toast
                // asking for at least 1.
                if (StringUtil.toLong(money) == 0L) {
                    showToast("最低1元");
                    return;
                }

                // When rbBankCard is checked the weixinMobilePaymentPlugin code is sent; in every
                // other state, including rbAliPay checked, alipayMobilePaymentPlugin is sent.
                if (rbBankCard.isChecked()) {//微信充值
                    excharge(money, "weixinMobilePaymentPlugin");
                } else {//支付宝充值
                    excharge(money, "alipayMobilePaymentPlugin");
                }
                break;
        }
    }

    /**
     * Shows dto.getYueE() in tvBalance as received; on failure switches to the network-error view
     * and toasts the server message.
     */
    private void getBalanceDetail() {
        Http.http.createApi(UserApi.class)
                .getBalanceDetail()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BalanceDetailDto>() {
                    @Override
                    public void success(BalanceDetailDto dto) {
                        tvBalance.setText(dto.getYueE());
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showNetError();
                        showToast(msg);
                    }
                });
    }

    /**
     * Requests a payment order for money with paymentCode; the reply's tocodeurl carries the data
     * the chosen payment call needs.
     */
    private void excharge(String money, String paymentCode) {
        // The overlay covers the form while the order request runs; both callbacks bring the
        // content back.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .excharge(money, paymentCode)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<PayDto>() {
                    @Override
                    public void success(PayDto dto) {
                        // The branch compares the same code string that was sent, so it must match
                        // the literals used in onClick.
                        if (paymentCode.equals("alipayMobilePaymentPlugin")) {//支付宝支付
                            alipay(dto.getTocodeurl());
                        } else {//微信支付
                            // For the weixin code, tocodeurl is JSON text with escaped quotes; the
                            // regex removes every backslash, e.g. {\"appid\":...} becomes
                            // {"appid":...}, and the parsed fields are then passed to wechatPay in
                            // order.
                            WeChatPayDto weChatPayDto = JsonUtil.fromJson(dto.getTocodeurl().replaceAll("\\\\", ""), WeChatPayDto.class);
                            wechatPay(weChatPayDto.getAppid(), weChatPayDto.getPartnerid(), weChatPayDto.getPrepayid(),
                                    weChatPayDto.getPackageX(), weChatPayDto.getNoncestr(), weChatPayDto.getTimestamp(), weChatPayDto.getSign());
                        }
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    /**
     * Empty because openActivity passes no extras.
     */
    @Override
    protected void onGetBundle(Bundle extras) {
    }
}
