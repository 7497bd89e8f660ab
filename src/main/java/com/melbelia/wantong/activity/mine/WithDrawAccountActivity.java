/*
 * Collects the payout account for a withdrawal, either bank-card details or an aliPay name and
 * account, and returns them to the caller as an activity result. The caller starts it through
 * openActivity with the current values. onGetBundle copies them into fields and init writes them
 * into both input panels. The radio group switches which panel is visible. onClick validates only
 * the checked option, copies the trimmed inputs back into the fields and finishes with a bundle
 * that uses the same keys it was opened with.
 */
package com.melbelia.wantong.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.utils.ToastUtil;
import com.library.activity.BaseActivity;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;

public class WithDrawAccountActivity extends BaseActivity {

    @BindView(R.id.rg_payment)
    RadioGroup rgPayment;

    // 银行卡
    @BindView(R.id.ll_bankCard)
    LinearLayout llBankCard;
    // 支付宝
    @BindView(R.id.ll_aliPay)
    LinearLayout llAliPay;

    @BindView(R.id.rb_bankCard)
    RadioButton rbBankCard;
    @BindView(R.id.rb_aliPay)
    RadioButton rbAliPay;

    @BindView(R.id.et_name)
    EditText etName;//持卡人姓名
    @BindView(R.id.et_number)
    EditText etNumber;//银行卡号
    @BindView(R.id.et_bank_name)
    EditText etBankName;//开户行
    @BindView(R.id.et_sub_bank)
    EditText etSubBank;//开户支行

    @BindView(R.id.et_aliName)
    EditText etAliName;
    @BindView(R.id.et_aliAccount)
    EditText etAliAccount;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * These two values are also sent to the server as pdcType by WithDrawActivity, so they must
     * stay 1 and 2.
     */
    public static final int TYPE_ALIBABA = 1;
    public static final int TYPE_BANK = 2;

    //参数
    private String account; //真实姓名
    /**
     * These fields hold the last accepted values; they are overwritten in onClick only after
     * validation succeeds.
     */
    private String cardNo;//银行卡号
    private String brand;//开户行
    private String bank;//支行
    private int type;

    private String aliName;
    private String aliAccount;


    /**
     * The bundle keys here must match those read in onGetBundle and those written into the result
     * in onClick, because WithDrawActivity reads the result back under the same names.
     */
    public static void openActivity(BaseActivity activity, int requestCode,
                                    int type,
                                    String account,
                                    String cardNo,
                                    String brand,
                                    String bank,
                                    String aliAccount,
                                    String aliName
    ) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("account", account);
        bundle.putString("cardNo", cardNo);
        bundle.putString("brand", brand);
        bundle.putString("bank", bank);
        bundle.putString("aliAccount", aliAccount);
        bundle.putString("aliName", aliName);

        activity.startForResult(bundle, requestCode, WithDrawAccountActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing key becomes an empty string rather than null, so setText in init always gets a
        // value; type falls back to TYPE_BANK.
        account = bundle.getString("account", "");
        cardNo = bundle.getString("cardNo", "");
        brand = bundle.getString("brand", "");
        bank = bundle.getString("bank", "");
        aliAccount = bundle.getString("aliAccount", "");
        aliName = bundle.getString("aliName", "");
        type = bundle.getInt("type", TYPE_BANK);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_with_draw_account;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("提现");

        // Only the aliPay case changes the UI; for the bank type the layout's initial checked
        // state and visibility are left as they are. The panel visibility is set directly as well
        // as through performClick, so the panels match the checked button even if the
        // checked-change listener is not attached yet.
        if (type == TYPE_ALIBABA) {
            rbAliPay.performClick();
            llBankCard.setVisibility(View.GONE);
            llAliPay.setVisibility(View.VISIBLE);
        }
        // Both panels are filled whatever the type, so switching options keeps what was entered
        // earlier for the other one.
        etName.setText(account);
        etBankName.setText(brand);
        etNumber.setText(cardNo);
        etSubBank.setText(bank);

        etAliAccount.setText(aliAccount);
        etAliName.setText(aliName);
    }

    @Override
    protected void initListener() {
        // Only visibility changes here; onClick decides what to validate from
        // rbAliPay.isChecked(), not from the stored type.
        rgPayment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_bankCard) {
                    llAliPay.setVisibility(View.GONE);
                    llBankCard.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_aliPay) {
                    llBankCard.setVisibility(View.GONE);
                    llAliPay.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @OnClick(R.id.rl_confirm)
    public void onClick() {
        String aliName = etAliName.getText().toString().trim();
        String aliAccount = etAliAccount.getText().toString().trim();

        String account = etName.getText().toString().trim();//持卡人姓名
        String cardNo = etNumber.getText().toString().trim();//银行卡号
        String brand = etBankName.getText().toString().trim();//开户行
        String bank = etSubBank.getText().toString().trim();//开户支行

        // type is reassigned from the radio state, so the result reports the option the user
        // actually left checked.
        if (rbAliPay.isChecked()) {
            type = TYPE_ALIBABA;

            // StringUtil.isEmpty runs on the trimmed text, so whitespace-only input counts as
            // empty and stops here.
            if (StringUtil.isEmpty(aliName)) {
                ToastUtil.showToast(getBaseContext(), "请输入账户名");
                return;
            }

            // 中文名或英文名均可
            if (aliName.matches("^[\\u4e00-\\u9fa5\\s]*$") && aliName.length() < 30
                    || aliName.matches("[a-zA-Z\\s'\"]+") && aliName.trim().length() < 80) {
            } else {
                // Reached unless the name is either only CJK characters and spaces with fewer than
                // 30 characters, or only Latin letters, spaces, apostrophes and double quotes with
                // fewer than 80 characters after trimming. && binds tighter than ||, so each
                // length limit belongs to its own pattern. For example, "Li Lei" passes the second
                // pattern and "Li2" fails both.
                ToastUtil.showToast(getBaseContext(), "请输入正确的账户名");
                return;
            }

            if (StringUtil.isEmpty(aliAccount)) {
                ToastUtil.showToast(getBaseContext(), "请输入支付宝账号");
                return;
            }

            // 支付宝账号为邮箱或手机号
            if (aliAccount.indexOf("@") != -1 || CheckUtil.checkPhone(aliAccount)) {
            } else {
                // Reached when the account has no "@" and CheckUtil.checkPhone rejects it; any
                // value containing "@" passes this step.
                ToastUtil.showToast(getBaseContext(), "请输入正确的支付宝账号");
                return;
            }

            // The extra limits apply only to values that contain "@" and that CheckUtil.checkEmail
            // accepts; other "@" values go on without them.
            if (!(aliAccount.indexOf("@") == -1) && CheckUtil.checkEmail(aliAccount)) {

                if (aliAccount.length() > 40) {
                    ToastUtil.showToast(getBaseContext(), "请输入正确的支付宝账号");
                    return;
                }

                // indexOf("@") is the length of the local part, so more than 20 characters before
                // the "@" are rejected.
                if (aliAccount.indexOf("@") > 20) {
                    ToastUtil.showToast(getBaseContext(), "请输入正确的支付宝账号");
                    return;
                }

                if (aliAccount.length() - 1 - aliAccount.lastIndexOf(".") > 5) {
                    ToastUtil.showToast(getBaseContext(), "请输入正确的支付宝账号");
                    return;
                }
            }

        } else {
            // Bank fields are only checked for emptiness, in on-screen order; the first empty one
            // shows its toast and stops the submit.
            type = TYPE_BANK;

            if (StringUtil.isEmpty(account)) {
                showToast("请输入持卡人姓名");
                return;
            }
            if (StringUtil.isEmpty(cardNo)) {
                showToast("请输入银行卡号");
                return;
            }
            if (StringUtil.isEmpty(brand)) {
                showToast("请输入开户行");
                return;
            }
            if (StringUtil.isEmpty(bank)) {
                showToast("请输入开户支行");
                return;
            }
        }

        // Both sets of fields are stored and returned whatever the type, so the caller keeps the
        // other option's details for the next visit.
        this.account = account;
        this.cardNo = cardNo;
        this.brand = brand;
        this.bank = bank;

        this.aliName = aliName;
        this.aliAccount = aliAccount;

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("account", account);
        bundle.putString("cardNo", cardNo);
        bundle.putString("brand", brand);
        bundle.putString("bank", bank);
        bundle.putString("aliAccount", aliAccount);
        bundle.putString("aliName", aliName);

        intent.putExtras(bundle);
        // finishResult hands the intent back to the activity that called startForResult;
        // WithDrawActivity reads it in onActivityResult under REQUEST_CODE_WITH_DRAW.
        finishResult(intent);
    }

}
