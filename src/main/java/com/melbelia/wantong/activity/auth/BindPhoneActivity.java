/*
 * Collects a phone number and a 6-digit SMS code, first asking the server to send a code and then
 * checking it, before handing off to SetPwdActivity. openActivity packs the open type, openId and
 * shareType into a Bundle that onGetBundle reads back, and init uses the type to pick the title.
 * Clicks reach onClick, which validates the input and calls msg or validMsg; each shows a
 * transparent loading state and restores the content when the request succeeds or fails. The
 * phoneNumber field is shared between the click handler and the validMsg callback.
 */
package com.melbelia.wantong.activity.auth;

import android.os.Bundle;
import android.support.annotation.IntDef;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.AuthApi;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.CodeView;
import com.melbelia.wantong.wxapi.ShareType;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.dto.EmptyDto;
import com.library.utils.CheckUtil;
import com.library.utils.EditTextUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_codeview)
    CodeView tvCodeview;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_service_rule)
    TextView tvServiceRule;
    //注册
    public static final int TYPE_REGISTERED = 8;
    //忘记密码
    public static final int TYPE_FORGET_PWD = 9;
    //三方登录没有注册的情况下
    public static final int TYPE_REGISTERED_THIRD = 7;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.ll_default_service)
    LinearLayout llDefaultService;
    private String inviteCode;

    /**
     * Lets lint reject ints other than the three constants when they are passed as the type; the
     * annotation is dropped after compilation, so the int read back from the Bundle is not
     * checked.
     */
    @IntDef({TYPE_REGISTERED,TYPE_FORGET_PWD,TYPE_REGISTERED_THIRD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OpenType{}
    private int openType;
    private String openId;
    private ShareType shareType;

    /**
     * The keys "type", "openId" and "shareType" must match the ones onGetBundle reads.
     */
    public static void openActivity(BaseActivity context, @OpenType int type, String openId, ShareType shareType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("openId", openId);
        bundle.putSerializable("shareType",shareType);
        context.startActivity(bundle, BindPhoneActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing type falls back to 0, which matches none of the three constants, so init sets
        // no title.
        openType = bundle.getInt("type",0);
        openId = bundle.getString("openId","");
        // The cast throws ClassCastException for a wrong type, and shareType stays null when the
        // key is absent; it is only used on the third-party path.
        shareType  = (ShareType) bundle.getSerializable("shareType");

    }

    @Override
    protected void init(Bundle bundle) {

        if (openType == TYPE_REGISTERED){
            setTitle("输入手机号");
        }else if (openType == TYPE_FORGET_PWD){
            setTitle("找回密码");
            // Password recovery hides the default service block, which the other two types keep
            // visible.
            llDefaultService.setVisibility(View.GONE);
        }else if(openType == TYPE_REGISTERED_THIRD){
            setTitle("绑定手机");
        }
        EditTextUtil.setEditTextInhibitInputSpeChat(etPhone);
        EditTextUtil.setEditTextInhibitInputSpeChat(etCode);

    }


    @Override
    protected int getViewId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initListener() {

    }

    private String phoneNumber;
    private String code = "";


    @OnClick({R.id.tv_codeview, R.id.btn_next,R.id.tv_service_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_codeview:

                // The number is read again on each click, so whatever was typed last is what gets
                // sent.
                phoneNumber = etPhone.getText().toString();
                if (!CheckUtil.checkPhone(phoneNumber)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                msg(phoneNumber);
                break;
            case R.id.btn_next:
                phoneNumber = etPhone.getText().toString();
                code = etCode.getText().toString();
                if (!CheckUtil.checkPhone(phoneNumber)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // Rejects an empty or shorter code; a code longer than 6 characters passes and is
                // sent as typed.
                if (StringUtil.isEmpty(code) || code.length() < 6) {
                    showToast("请输入6位验证码");
                    return;
                }
                validMsg(phoneNumber, code);
                break;
            case R.id.tv_service_rule:
                WebViewActivity.openActivity(context,"用户协议", Http.SERVICE_RULE_URL);
                break;
        }

    }


    private void msg(String phoneNumber) {
        tipLayout.showLoadingTransparent();
        // Maps the open type to the request's code type: registration gives 0, any other type
        // first gets 1, and third-party registration is then overridden to 2, so forget-password
        // stays at 1.
        int defineType = 0;
        if (openType==TYPE_REGISTERED){
            defineType = 0;
        }else {
            defineType = 1;
        }
        if (openType==TYPE_REGISTERED_THIRD){
            defineType = 2;
        }

        Http.http.createApi(AuthApi.class)
                .msg(phoneNumber,defineType)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {


                    @Override
                    public void success(EmptyDto response) {
                        tipLayout.showContent();
                        // The countdown on the code view starts only after the server accepts the
                        // send request; on failure the view is left as it was.
                        tvCodeview.start();
                    }

                    @Override
                    public void fail(int error, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    /**
     * Only the code is captured as a parameter; the success callback reads the phoneNumber field,
     * which onClick set just before this call.
     */
    private void validMsg(String phoneNumber, final String code) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(AuthApi.class)
                .validMsg(phoneNumber, code)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        tipLayout.showContent();
                        // Each type opens SetPwdActivity with the verified number and code;
                        // third-party registration also passes openId and shareType, and any other
                        // type opens nothing.
                        if (openType == TYPE_REGISTERED){
                            SetPwdActivity.openActivity(context,TYPE_REGISTERED, BindPhoneActivity.this.phoneNumber,code);
                        }else if (openType == TYPE_FORGET_PWD){
                            SetPwdActivity.openActivity(context,TYPE_FORGET_PWD, BindPhoneActivity.this.phoneNumber,code);
                        }else if(openType == TYPE_REGISTERED_THIRD){
                            SetPwdActivity.openThirdRegistered(context, BindPhoneActivity.this.phoneNumber,openId,shareType,code);
                        }
                    }

                    @Override
                    public void fail(int error, String msg) {
                        tipLayout.showContent();
                        showToast(msg);

                    }
                });
    }
}
