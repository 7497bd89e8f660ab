/*
 * Transfer screen: the user enters a recipient phone number, a quantity and a password, and
 * submitting posts them through UserApi.transferAccount. The fields are checked in the order
 * phone, quantity, password, and the first empty one stops the request with a toast. Success
 * closes the screen. On failure the message is shown, and for code 40001 the session is cleared
 * and login opens.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

/**
 * 转账界面
 */
@SuppressWarnings("all")
public class AgePaymentActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_password)
    EditText etPassword;


    @Override
    protected int getViewId() {
        return R.layout.activity_age_payment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("转账");
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.rl_submit)
    public void onViewClicked() {
        // Only empty input is rejected; no format check runs on the phone number or the quantity
        // before sending.
        if (etPhone.getText().toString().equals("")) {
            showToast("请输入对方的手机号码");
        } else if (etNumber.getText().toString().equals("")) {
            showToast("请输入转出闲宝的数量");
        } else if (etPassword.getText().toString().equals("")) {
            showToast("请输入密码");
        } else {
            // mobile, number and passWord are the parameter names handed to transferAccount, with
            // passWord spelled exactly as shown.
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("mobile", etPhone.getText().toString());
            stringMap.put("number", etNumber.getText().toString());
            stringMap.put("passWord", etPassword.getText().toString());
            Http.http.createApi(UserApi.class)
                    .transferAccount(stringMap)
                    .compose(applySchedulers())
                    .subscribe(new RequestCallBack<EmptyDto>() {
                        @Override
                        public void success(EmptyDto result) {
                            dismissLoadingDialog();
                            showToast("操作成功");
                            finish();
                        }

                        @Override
                        public void fail(int code, String message) {
                            dismissLoadingDialog();
                            showToast(message);
                            // Code 40001 deletes the stored sessionId before starting
                            // LoginActivity; this screen is not finished and stays underneath.
                            if (code == 40001) {
                                Hawk.delete("sessionId");
                                startActivity(null, LoginActivity.class);
                            }
                        }
                    });
        }
    }
}
