/*
 * Runs a phone change in two passes of the same activity. In change mode it shows the locally
 * stored phone as read-only, requests an SMS code for it, and verifies that code with the auth
 * API. A verified code opens another instance in bind mode, which carries that code as old_code.
 * In bind mode the user types a new number, requests a code for it, and the user API's changePhone
 * is called. Success saves the number under the "phone" Hawk key and opens the success screen.
 * fromWhere is passed through both passes to that screen.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.support.annotation.IntDef;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.AuthApi;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.CodeView;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.utils.CheckUtil;
import com.library.utils.EditTextUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChangePhoneActivity extends BaseActivity {
    public static final int TYPE_CHANGE_PHONE = 10;//更换手机号
    public static final int TYPE_BIND_PHONE = 11;//绑定手机号

    /**
     * Origin codes that are forwarded unchanged to the success screen, which compares against them
     * to pick the screen it returns to.
     */
    public static final int FROM_PERSON_INFO = 22;//从个人信息跳转
    public static final int FROM_SETTING = 23;//从设置跳转


    /**
     * Limits openType to the two mode constants at compile time only. The annotation is not kept
     * at runtime, so any int can still arrive through the bundle.
     */
    @IntDef(value = {TYPE_CHANGE_PHONE, TYPE_BIND_PHONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OpenType {
    }

    @BindView(R.id.tv_codeview)
    CodeView tvCodeview;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;

    private String new_code;
    private @OpenType
    int openType;
    private String phoneNumber;
    /**
     * Set only after a code request succeeds, and the next button refuses to continue until then.
     * Each instance has its own flag, so the bind-mode instance needs its own request.
     */
    private boolean isGetCode;
    /**
     * Holds the code typed when next was pressed. validMsg's callback reads it through the outer
     * instance to pass it on as old_code.
     */
    private String tempCode;
    private int fromWhere;
    /**
     * Filled only in bind mode, with the code verified in change mode.
     */
    private String old_code;

    public static void openActivity(BaseActivity activity, @OpenType int openType, int fromWhere, String old_code) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", openType);
        bundle.putString("old_code", old_code);
        bundle.putInt("fromWhere", fromWhere);
        activity.startActivity(bundle, ChangePhoneActivity.class);
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing type reads as 0, which matches neither mode. The title and hint then stay
        // unset, and neither the code view nor the next button ever sends a request.
        openType = bundle.getInt("type", 0);
        fromWhere = bundle.getInt("fromWhere");
        if (openType == TYPE_BIND_PHONE) {
            old_code = bundle.getString("old_code");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        switch (openType) {
            case TYPE_CHANGE_PHONE:
                setTitle("更换手机号");
                etPhone.setHint("请输入旧的手机号");
                // Falls back to an empty string when no phone is stored. The three calls below
                // make the field uneditable, so in this mode the code always goes to the stored
                // number.
                etPhone.setText(Hawk.get("phone", ""));
                etPhone.setFocusable(false);
                etPhone.setFocusableInTouchMode(false);
                etPhone.setKeyListener(null);
                break;
            case TYPE_BIND_PHONE:
                setTitle("更换手机号");
                etPhone.setHint("请输入新的手机号");
                // In bind mode the next button makes the final changePhone call instead of
                // verifying the code.
                btnNext.setText("完成");
                break;
            default:
                break;
        }

        EditTextUtil.setEditTextInhibitInputSpeChat(etPhone);


    }

    @Override
    protected void initListener() {

    }

    /**
     * Sends the number currently in the field together with the given type. Only success marks the
     * code as requested and starts the code view. A failure leaves isGetCode as it was, so an
     * earlier success still counts.
     */
    private void getCode(int type) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(AuthApi.class)
                .msg(etPhone.getText().toString(), type)
                .compose(this.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        tipLayout.showContent();
                        isGetCode = true;
                        tvCodeview.start();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        tipLayout.showContent();
                    }
                });
    }

    /**
     * phone is final because the success callback stores it in Hawk.
     */
    private void changePhone(final String phone, String code) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .changePhone(phone, code)
                .compose(this.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {

                        tipLayout.showContent();
                        // The number is saved only after the server accepts it, and a later
                        // change-mode visit shows this key.
                        Hawk.put("phone", phone);
                        ChangePhoneSuccessActivity.openActivity(context, fromWhere);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    @OnClick({R.id.et_phone, R.id.btn_next, R.id.tv_codeview})
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the phone field brings back the cursor that requesting a code hid.
            case R.id.et_phone:
                etPhone.setCursorVisible(true);
                break;
            case R.id.tv_codeview:

                phoneNumber = etPhone.getText().toString();
                if (!CheckUtil.checkPhone(phoneNumber)) {
                    showToast("请输入正确的手机号码");
                } else {
                    etPhone.setCursorVisible(false);
                    switch (openType) {
                        case TYPE_CHANGE_PHONE:
                            // The type sent with the code request depends on the mode: 2 in change
                            // mode and 3 in bind mode.
                            getCode(2);
                            break;
                        case TYPE_BIND_PHONE:
                            getCode(3);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.btn_next:
                phoneNumber = etPhone.getText().toString();
                tempCode = etCode.getText().toString();
                // The checks run in order: phone format, then whether a code was requested, then
                // code length. The first one that fails shows its toast and returns. For example,
                // "12345" fails the length check, while six or more characters pass because no
                // upper bound is checked.
                if (!CheckUtil.checkPhone(phoneNumber)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                if (!isGetCode) {
                    showToast("请先获取验证码");
                    return;
                }
                if (StringUtil.isEmpty(tempCode) || tempCode.length() < 6) {
                    showToast("请输入6位验证码");
                    return;
                }

                // Change mode only verifies the code. Bind mode calls changePhone directly with
                // the new number and the trimmed code.
                if (openType == TYPE_CHANGE_PHONE) {
                    validMsg(phoneNumber, tempCode);
                } else if (openType == TYPE_BIND_PHONE) {
                    // Logs the new number, the code carried over from change mode, and the newly
                    // entered code.
                    LogUtil.e("code", etPhone.getText().toString()+" "+old_code+" "+etCode.getText().toString().trim());
                    changePhone(etPhone.getText().toString(),etCode.getText().toString().trim());

                }

                break;
            default:
                break;
        }
    }

    /**
     * The parameters shadow the fields. The success callback reads the field tempCode, which
     * onClick set to the same value just before calling this method.
     */
    private void validMsg(String phoneNumber, String tempCode) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(AuthApi.class)
                .validMsg(phoneNumber, tempCode)
                .compose(this.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        tipLayout.showContent();
                        // Opens another instance in bind mode instead of switching this instance's
                        // mode.
                        ChangePhoneActivity.openActivity(context, TYPE_BIND_PHONE, fromWhere, ChangePhoneActivity.this.tempCode);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

}
