/*
 * Lets the user set or reset a payment password after SMS verification. It uses the cached
 * personCenterDto for the phone number and the current flag. Tapping tv_codeview requests a code
 * through msg and starts tvCodeview once the request succeeds. Tapping btn_confirm validates the
 * three inputs and then sends smsCode and newPaymentPassword to updatePaymentPassword. On success
 * the cached profile's paymentPassword becomes "1" and is written back under personCenterDto,
 * which OriginalityCenterActivity reads again on its next reward click. The activity then
 * finishes.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.AuthApi;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.CodeView;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class SetPayPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_codeview)
    CodeView tvCodeview;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;

    /**
     * Profile loaded in init, changed and written back to Hawk after a successful update.
     */
    private PersonCenterDto userBean;
    /**
     * Taken from tvPhone's text at click time, not from userBean directly.
     */
    private String phoneNumber;

    @Override
    protected int getViewId() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        userBean = Hawk.get("personCenterDto");
        // A flag of "1" selects the reset title; null or any other value selects the set title.
        if (userBean.getPaymentPassword() != null && userBean.getPaymentPassword().equals("1")) {
            setTitle("重置支付密码");
        } else {
            setTitle("设置支付密码");
        }
        // The number shown here is the text the code request later sends.
        tvPhone.setText(userBean.getMobile());
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_codeview, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_codeview:
                phoneNumber = tvPhone.getText().toString();
                msg(phoneNumber);
                break;
            case R.id.btn_confirm:
                // The checks run in order, and only the first failing one shows a toast. Example:
                // a code, "123456" and "123465" pass the three empty checks and then stop at the
                // mismatch toast, so no request is sent.
                if (etCode.getText().toString().equals("")) {
                    showToast("请输入手机短信验证码");
                } else
                if (etPwd.getText().toString().equals("")) {
                    showToast("请输入支付密码");
                } else
                if (etPwdConfirm.getText().toString().equals("")) {
                    showToast("请再次输入支付密码");
                } else
                if (!etPwd.getText().toString().equals(etPwdConfirm.getText().toString())) {
                    showToast("两次输入的密码不一致");
                } else {
                    // The loading dialog is dismissed in both callbacks, so it closes whether or
                    // not the update succeeds.
                    showLoadingDialog();
                    // Only the SMS code and the new password are sent; the phone number is not
                    // part of the request.
                    Map<String, String> params = new HashMap<>();
                    params.put("smsCode", etCode.getText().toString());
                    params.put("newPaymentPassword", etPwd.getText().toString());
                    Http.http.createApi(AuthApi.class).updatePaymentPassword(params)
                            .compose(applySchedulers())
                            .subscribe(new RequestCallBack<EmptyDto>() {
                                @Override
                                public void success(EmptyDto emptyDto) {
                                    dismissLoadingDialog();
                                    // Updating the local flag and the Hawk cache means callers
                                    // that read personCenterDto again see "1".
                                    userBean.setPaymentPassword("1");
                                    Hawk.put("personCenterDto", userBean);
                                    showToast("设置成功");
                                    finish();
                                }
                                @Override
                                public void fail(int errorCode, String message) {
                                    dismissLoadingDialog();
                                    showToast(message);
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the phone number with a second argument of 1 and shows the loading dialog while the
     * call runs.
     */
    private void msg(String phoneNumber) {
        showLoadingDialog();
        Http.http.createApi(AuthApi.class)
                .msg(phoneNumber, 1)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto s) {
                        dismissLoadingDialog();
                        // tvCodeview is started only after the request succeeds. A failure
                        // dismisses the dialog and shows the message without starting it.
                        tvCodeview.start();
                    }

                    @Override
                    public void fail(int errorCode, String message) {
                        dismissLoadingDialog();
                        showToast(message);
                    }
                });
    }
}
