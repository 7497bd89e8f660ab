/*
 * Lets the user set or reset a payment password. init reads the cached PersonCenterDto from Hawk
 * to choose the screen title, then hands each input's text watcher the confirm button and the
 * other input. The confirm click checks both entries locally and, only if every check passes,
 * sends a single AuthApi.setPaymentPassword request. Success closes the screen; a failure keeps it
 * open and shows the server's message.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.AuthApi;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.TextChangedListenerimpl;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.utils.EditTextUtil;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;

public class SetPaymentPasswordActivity extends BaseActivity {
    private PersonCenterDto userBean;
    @BindView(R.id.ed_input_paypwd)
    EditText edPaypwd;
    @BindView(R.id.ed_input_pwd_confirm)
    EditText edPwdConfirm;
    @BindView(R.id.btn_payment_confirm)
    Button btn_Update;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        // Precondition: a PersonCenterDto must already be cached under "personCenterDto", because
        // the next line calls a method on it with no null check.
        userBean = (PersonCenterDto) Hawk.get("personCenterDto");

        // A stored flag of exactly "1" gives the reset title; null or any other value, such as
        // "0", falls through to the set title.
        if (userBean.getPaymentPassword() != null) {
            if (userBean.getPaymentPassword().equals("1")) {
                setTitle("重置支付密码");
            } else {
                setTitle("设置支付密码");
            }
        } else {
            setTitle("设置支付密码");
        }
        EditTextUtil.setEditTextInhibitInput(edPwdConfirm);
        EditTextUtil.setEditTextInhibitInput(edPaypwd);

        // The two watchers are built crosswise, each given the button and the opposite field, so
        // typing in either field reaches a watcher that also holds the other one.
        edPaypwd.addTextChangedListener(new TextChangedListenerimpl(btn_Update,edPwdConfirm));
        edPwdConfirm.addTextChangedListener(new TextChangedListenerimpl(btn_Update,edPaypwd));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_set_payment_password;
    }

    @OnClick(R.id.btn_payment_confirm)
    public void onViewClicked() {//设置支付密码
        // The checks run in a fixed order and the first one that fails shows its toast and
        // returns: first field empty, second field empty, entries differ, length not 6. For
        // example, "12345" entered twice passes the match check and then stops at the length
        // check. Only the length is tested here, not whether every character is a digit.
        final String pwd = edPaypwd.getText().toString();
        String pwdConfirm = edPwdConfirm.getText().toString();
        if (StringUtil.isEmpty(pwd)) {
            showToast("请输入支付密码");
            return;
        }
        if (StringUtil.isEmpty(pwdConfirm)) {
            showToast("请再次输入支付密码");
            return;
        }
        if (!pwd.equals(pwdConfirm)) {
            showToast("两次输入的密码不一致");
            return;
        }
        if (pwd.length()!=6){
            showToast("密码为6位数字");
            return;
        }
        // The loading dialog is dismissed in both callbacks, so it never outlives the request
        // whether the request succeeds or fails.
        showLoadingDialog();
        Http.http.createApi(AuthApi.class)
                .setPaymentPassword(pwd)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        dismissLoadingDialog();
                        showToast("设置成功");
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        showToast(msg);
                    }
                });


    }
}
