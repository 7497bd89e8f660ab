/*
 * Runs the withdrawal screen. It loads the withdrawable balance from UserApi.withdrawJsp and keeps
 * the typed amount within that limit and to two decimals. The payout account comes from
 * WithDrawAccountActivity as an activity result. After a confirmation dialog it posts the request
 * through UserApi.withdraw. The account fields and type are shared state: onActivityResult fills
 * them, onViewClicked checks them, and the dialog's confirm handler turns them into request
 * parameters. On success the screen closes one second after the toast.
 */
package com.melbelia.wantong.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.WithDrawDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.ToastUtil;
import com.library.activity.BaseActivity;
import com.library.dialog.BaseDialog;
import com.library.dto.EmptyDto;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class WithDrawActivity extends BaseActivity {
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_availableMoney)
    TextView tvAvailableMoney;
    @BindView(R.id.tv_commission_rates)
    TextView tvCommissionRates;
    @BindView(R.id.et_withDraw)
    EditText etWithDraw;
    @BindView(R.id.rl_chooseAccount)
    RelativeLayout rlChooseAccount;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    /**
     * 账户余额
     */
    private BigDecimal amount;
    /**
     * 提现手续费
     */
    private double commission;
    /**
     * 最大可提现金额
     */
    private double maxWithdraw;

    /**
     * These start as null and are set only from the account screen's result, so a withdrawal is
     * refused until an account has been chosen.
     */
    private String account; //真实姓名
    private String cardNo;//银行卡号
    private String brand;//开户行
    private String bank;//支行

    private String aliName;
    private String aliAccount;
    /**
     * 默认--银行卡
     */
    private int type = WithDrawAccountActivity.TYPE_BANK;
    /**
     * The same code starts WithDrawAccountActivity and identifies its result in onActivityResult.
     */
    public static final int REQUEST_CODE_WITH_DRAW = 0x06;


    /**
     * The screen starts with no extras; the balance it shows is always fetched from the server in
     * init.
     */
    public static void openActivity(BaseActivity activity, String amount) {
        activity.startActivity(null, WithDrawActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected void onGetBundle(Bundle savedInstanceState) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("提现");
        // The loading state stays until withdrawJsp calls showContent on success or showNetError
        // on failure.
        tipLayout.showLoading();
        withdrawJsp();
    }

    @Override
    protected void initListener() {
        // Reload repeats the same balance request after a network error.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                tipLayout.showLoading();
                withdrawJsp();
            }
        });


        etWithDraw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is parsed on every change, not just the inserted part.
                double withdrawMoney = StringUtil.toDouble(etWithDraw.getText().toString());

                LogUtil.e("WithDrawActivity", "maxWithdraw = " + maxWithdraw);

                // For example, with maxWithdraw 50.0, typing "60" replaces the text with "50.0".
                // setText runs this watcher again with the clamped text.
                if (maxWithdraw < withdrawMoney) {
                    etWithDraw.setText(String.valueOf(maxWithdraw));
                    showToast("超过最大可提现金额");
                }

                // 最多保留两位小数
                if (s.toString().contains(".")) {
                    // For "12.345" the digits after the dot are 6-1-2=3, so the text is cut to
                    // indexOf(".")+3 characters, "12.34", and the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etWithDraw.setText(s);
                        etWithDraw.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etWithDraw.setText(s);
                    etWithDraw.setSelection(2);
                }

                // A leading zero followed by anything but a dot collapses to "0", for example "05"
                // becomes "0". The early return ends this pass.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etWithDraw.setText(s.subSequence(0, 1));
                        etWithDraw.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    @OnClick({R.id.tv_withDrawAll, R.id.rl_withDraw, R.id.rl_chooseAccount, R.id.et_withDraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The full balance is written, not the rounded maxWithdraw, so the watcher may still
            // adjust it. For example, amount 3.125 gives maxWithdraw 3.13, so there is no clamp,
            // and the two-decimal rule cuts the text to "3.12".
            case R.id.tv_withDrawAll://全部提现
                etWithDraw.setText(String.valueOf(amount));
                etWithDraw.requestFocus();
                break;
            case R.id.rl_withDraw://提现
                String withDraw = etWithDraw.getText().toString().trim();

                // The amount is only checked for emptiness here; the watcher has already bounded
                // its value and decimals.
                if (StringUtil.isEmpty(withDraw)) {
                    showToast("请输入提现金额");
                    return;
                }

                // The account of the current type must be filled in.
                if (type == WithDrawAccountActivity.TYPE_BANK ? StringUtil.isEmpty(cardNo) : StringUtil.isEmpty(aliAccount)) {
                    // Only the account number of the selected type is required; names and bank
                    // details are not checked on this screen.
                    showToast("请填写到账账号");
                    return;
                }

                // The request is not sent yet; withDraw only opens the confirmation dialog.
                withDraw();
                break;
            case R.id.rl_chooseAccount://选择账号
                // The current state is passed so the account screen opens pre-filled and on the
                // same option.
                WithDrawAccountActivity.openActivity(context, REQUEST_CODE_WITH_DRAW, type, account,
                        cardNo, brand, bank, aliAccount, aliName);

                break;
            case R.id.et_withDraw:

                break;
        }
    }

    /**
     * 弹框提示提现
     */
    private void withDraw() {
        // The amount is read again when confirm is tapped, not when the dialog opens.
        BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_with_draw);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setText(R.id.tv_title, "确认提现吗？");

        tipDialog.setText(R.id.btn_cancel, "取消");
        tipDialog.setText(R.id.btn_confirm, "继续提现");

        tipDialog.setVisible(R.id.tv_title, View.VISIBLE);

        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String withDraw = etWithDraw.getText().toString().trim();

                Map<String, String> params = new HashMap<>();
                /**
                 * 银行卡 2 ，支付宝 1
                 */
                if (type == WithDrawAccountActivity.TYPE_BANK) {
                    params.put("amount", withDraw);
                    params.put("account", account);
                    params.put("cardNo", cardNo);
                    params.put("brand", brand);
                    params.put("bank", bank);
                    params.put("pdcType", String.valueOf(type));
                } else {
                    params.put("amount", withDraw);
                    params.put("account", aliName);
                    params.put("cardNo", aliAccount);
                    params.put("pdcType", String.valueOf(type));
                }
                // The request is started before the dialog closes; its progress shows through
                // tipLayout, not through the dialog.
                withdraw(params);
                tipDialog.dismiss();
            }
        });
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the previously chosen account unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //选择提现账号
            case REQUEST_CODE_WITH_DRAW:
                // These keys and defaults mirror those WithDrawAccountActivity writes into its
                // result bundle.
                Bundle bundle = data.getExtras();
                type = bundle.getInt("type", WithDrawAccountActivity.TYPE_BANK);
                account = bundle.getString("account", "");
                cardNo = bundle.getString("cardNo", "");
                brand = bundle.getString("brand", "");
                bank = bundle.getString("bank", "");

                aliAccount = bundle.getString("aliAccount", "");
                aliName = bundle.getString("aliName", "");

                // tvNumber shows the account number of the chosen type, or a placeholder prompt
                // when it is empty.
                if (type == WithDrawAccountActivity.TYPE_BANK) {
                    if (!StringUtil.isEmpty(cardNo)) {
                        tvNumber.setText(cardNo);
                    } else {
                        tvNumber.setText("填写账号");
                    }
                } else {
                    if (!StringUtil.isEmpty(aliAccount)) {
                        tvNumber.setText(aliAccount);
                    } else {
                        tvNumber.setText("填写账号");
                    }
                }

                break;
        }
    }


    /**
     * 获取jsp参数
     */
    private void withdrawJsp() {
        // This is the only place that sets amount and maxWithdraw, so both are unset until this
        // request succeeds.
        Http.http.createApi(UserApi.class)
                .withdrawJsp()
                .compose(this.applySchedulers())
                .subscribe(new RequestCallBack<WithDrawDto>() {
                    @Override
                    public void success(WithDrawDto dto) {
                        amount = dto.getAmount();
                        commission = dto.getCommission();
                        maxWithdraw = amount.doubleValue();

                        // maxWithdraw is first the raw double, then replaced by the value rounded
                        // half-up to two decimals. For example, 3.125, which a double holds
                        // exactly, becomes 3.13.
                        BigDecimal b = new BigDecimal(amount.doubleValue());
                        maxWithdraw = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        tvAvailableMoney.setText(String.valueOf(amount));
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String error) {
                        tipLayout.showNetError();
                        showToast(error);
                    }
                });
    }

    /**
     * 提现
     */
    private void withdraw(Map<String, String> param) {
        // A transparent loading state covers the screen while the request runs; showContent in
        // both callbacks removes it.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .withdraw(param)
                .compose(this.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        tipLayout.showContent();
                        ToastUtil.showToastCenter(getApplicationContext(), "已申请提现");
                        // The activity closes one second later, so the success toast appears
                        // before the screen goes away.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);

                    }

                    @Override
                    public void fail(int code, String error) {
                        // On failure the entered amount and chosen account remain, so the user can
                        // submit again.
                        tipLayout.showContent();
                        showToast(error);
                    }
                });
    }
}
