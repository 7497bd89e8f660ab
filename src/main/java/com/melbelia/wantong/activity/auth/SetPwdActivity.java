/*
 * Collects a new password twice, checks it, and then either registers an account or resets a
 * forgotten password, depending on the open type carried in the launch bundle. Callers start the
 * screen through openActivity or openThirdRegistered. onGetBundle copies the bundle into fields,
 * and init adapts the title and the invitation row to the type. Tapping next validates both
 * entries and sends the request. A successful response goes to saveLoginData, which stores the
 * account in Hawk, logs into the Tencent live SDK and picks the next screen by whether that login
 * worked. The eye icons switch each field between masked and plain text.
 */
package com.melbelia.wantong.activity.auth;

import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.api.AuthApi;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dto.LoginDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.txlive.model.StatusObservable;
import com.melbelia.wantong.utils.JPushUtil;
import com.melbelia.wantong.wxapi.ShareType;
import com.library.activity.BaseActivity;
import com.library.dto.MessageEvent;
import com.library.utils.AppManager;
import com.library.utils.EditTextUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;

public class SetPwdActivity extends BaseActivity {

    public static final int TYPE_REGISTERED = 8;//注册
    public static final int TYPE_FORGET_PWD = 9;//忘记密码
    public static final int TYPE_REGISTERED_THIRD = 7;//第三方注册

    /**
     * Limits the type argument of openActivity to the three constants for lint checks; with SOURCE
     * retention the annotation is gone at runtime.
     */
    @IntDef({TYPE_FORGET_PWD, TYPE_REGISTERED,TYPE_REGISTERED_THIRD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OpenType {
    }

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_eyes_pwd)
    ImageView ivEyesPwd;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @BindView(R.id.iv_eyes_pwd_confirm)
    ImageView ivEyesPwdConfirm;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.ll_invitation)
    LinearLayout llInvitation;
    @BindView(R.id.et_invitation)
    EditText etInvitation;

    /**
     * Read from the bundle with a default of 0, which matches none of the three types; then init
     * sets no title, and next still validates but sends no request.
     */
    private int openType;
    private String password;
    private String passwordConfirm;
    private String phoneNumber;

    /**
     * Filled in only when the screen is opened through openThirdRegistered.
     */
    private String openId;
    private ShareType shareType;

    private String validateCode;
    /**
     * Prefilled from Hawk in init, then overwritten from the invitation field on submit, so
     * whatever the field holds at that moment is what register sends.
     */
    private String inviteCode;//邀请码

    /**
     * Puts no openId or shareType, so onGetBundle leaves them as "" and null.
     */
    public static void openActivity(BaseActivity context, @OpenType int type, String phoneNumber, String validateCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("phoneNumber", phoneNumber);
        bundle.putString("validateCode", validateCode);
        context.startActivity(bundle, SetPwdActivity.class);
    }

    /**
     * Always opens in TYPE_REGISTERED_THIRD mode; shareType travels through putSerializable, so
     * ShareType has to be Serializable.
     */
    public static void openThirdRegistered(BaseActivity context, String phoneNumber, String openId, ShareType shareType, String validateCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_REGISTERED_THIRD);
        bundle.putString("phoneNumber", phoneNumber);
        bundle.putString("openId", openId);
        bundle.putSerializable("shareType", shareType);
        bundle.putString("validateCode", validateCode);
        context.startActivity(bundle, SetPwdActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        openType = bundle.getInt("type", 0);
        phoneNumber = bundle.getString("phoneNumber", "");
        validateCode = bundle.getString("validateCode", "");

        openId = bundle.getString("openId", "");
        // getSerializable gives null when the key is absent, as it is for screens opened through
        // openActivity.
        shareType = (ShareType) bundle.getSerializable("shareType");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (openType == TYPE_REGISTERED || openType == TYPE_REGISTERED_THIRD) {
            setTitle("设置密码");
            // A stored others_share value prefills the invitation field only when the key exists
            // and the value is non-empty; the user can still edit it before submitting.
            if (Hawk.contains("others_share") && !StringUtil.isEmpty(Hawk.get("others_share", ""))) {
                inviteCode = Hawk.get("others_share", "");
                etInvitation.setText(inviteCode);
            }
            llInvitation.setVisibility(View.VISIBLE);//注册才有填写邀请码
        } else if (openType == TYPE_FORGET_PWD) {
            setTitle("新密码");
            llInvitation.setVisibility(View.GONE);
        }
        // Both password fields get the same EditTextUtil input handling, so the two entries are
        // compared on equal terms.
        EditTextUtil.setEditTextInhibitInputSpeChat(etPwd);
        EditTextUtil.setEditTextInhibitInputSpeChat(etPwdConfirm);
    }

    @Override
    protected void initListener() {

    }

    /**
     * One handler serves the two eye icons and the next button, dispatching on the view id.
     */
    @OnClick({R.id.iv_eyes_pwd, R.id.iv_eyes_pwd_confirm, R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_eyes_pwd:
                changePwdDisplayState(etPwd, ivEyesPwd);
                break;
            case R.id.iv_eyes_pwd_confirm:
                changePwdDisplayState(etPwdConfirm, ivEyesPwdConfirm);
                break;
            case R.id.btn_next:
                password = etPwd.getText().toString();
                passwordConfirm = etPwdConfirm.getText().toString();

                // Checks run in a fixed order: match first, then length, then the letter and digit
                // tests, and the first failing check shows its toast and stops.
                if (!password.equals(passwordConfirm)) {
                    showToast("两次输入的密码不一致");
                    return;
                } else {
                    // Both bounds are inclusive; for example a 5-character or a 17-character entry
                    // gets the length toast before any letter or digit test runs.
                    if (password.length() >= 6 && password.length() <= 16) {
                        // These two tests rely on StringUtil and run only once the length is
                        // within range.
                        if (StringUtil.isLetter(password)) {
                            showToast("密码必须包含数字");
                        } else if (StringUtil.isNumber(password)) {
                            showToast("密码必须包含字母");
                        } else {
                            inviteCode = etInvitation.getText().toString();
                            // The type chosen at launch decides which request is sent; type 0
                            // sends none.
                            if (openType == TYPE_REGISTERED || openType == TYPE_REGISTERED_THIRD) {
                                register(password);
                            } else if (openType == TYPE_FORGET_PWD) {
                                resetPassword(password);
                            }
                            // The keyboard is closed only after a request has started, not when a
                            // check fails.
                            KeyBoardUtils.closeKeybord(context, etPwdConfirm);
                        }
                    } else {
                        showToast("密码在6-16位字符之间");
                        return;
                    }

                }
                break;
        }
    }

    /**
     * @Params
     * password   密码
     * inviteCode 邀请码
     * mobile     手机号
     */
    private void register(String password) {
        // The loading overlay stays up until fail below or one of the live SDK callbacks in
        // saveLoginData calls showContent.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(AuthApi.class)
                .register(phoneNumber, password, inviteCode, 1, validateCode)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<LoginDto>() {
                    @Override
                    public void success(LoginDto response) {
                        saveLoginData(response);
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        // Failure restores the content view and shows the server's message, so the
                        // user can edit the fields and submit again.
                        tipLayout.showContent();
                        showToast(errStr);
                    }
                });
    }

    /**
     * @Params
     * mobile       手机号
     * password     密码
     * validateCode 验证码
     */
    private void resetPassword(String password) {
        // Reset sends the phone number, password and validation code but no invite code; its
        // LoginDto response is handled exactly like a registration.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(AuthApi.class)
                .resetPassword(phoneNumber, password, validateCode)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<LoginDto>() {
                    @Override
                    public void success(LoginDto response) {
                        saveLoginData(response);
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        tipLayout.showContent();
                        showToast(errStr);
                    }
                });
    }

    /**
     * Called after register or reset succeeds. It logs into the live SDK with the response's
     * account and sign, after storing the new account.
     */
    private void saveLoginData(final LoginDto response) {
        // The new account is stored whether or not the live login succeeds.
        Hawk.put("phone", response.getMobile());
        Hawk.put("sessionId", response.getSessionId());
        // tx_account and tx_sign are the same keys SplashActivity reads back for its live SDK
        // login on a later launch.
        Hawk.put("tx_account", response.getLiveAccount());
        Hawk.put("tx_sign", response.getSign());
        Hawk.put("uid", response.getId());
        Hawk.put("nickName", response.getNickname());
        Hawk.put("avatar", response.getAvatar());
        //腾讯直播登录
        ILiveLoginManager.getInstance().iLiveLogin(response.getLiveAccount(), response.getSign(), new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Hides the loading overlay and picks the toast by open type, so both third-party
                // and plain registration show the registration message.
                tipLayout.showContent();
                if (openType == TYPE_FORGET_PWD) {
                    showToast("修改密码成功");
                } else {
                    showToast("注册成功");
                }
                //房间监听IM事件
                ILiveLoginManager.getInstance().setUserStatusListener(StatusObservable.getInstance());
                // Same status-listener wiring SplashActivity does after its own live logins, with
                // the application added as an observer.
                StatusObservable.getInstance().addObserver(AppApplication.getInstance());

                // The push alias is the response id with a fixed prefix; for example id 42 gives
                // "userId_42".
                JPushUtil.get().setAlias("userId_" + response.getId());

                //打开登录页面
                if (!AppManager.getInstance().containActivity(LoginActivity.class)) {
                    // Checked against the AppManager stack so a second LoginActivity is not
                    // stacked on an existing one.
                    startActivity(null, LoginActivity.class);
                }
                // Closes BindPhoneActivity if it is open, then this screen leaves with a
                // bottom-to-top transition.
                AppManager.getInstance().finishActivity(BindPhoneActivity.class);
                finishBottomToTop();
            }

            @Override
            public void onError(String  module, int errCode, String errMsg) {
                // The account stored above is kept even though the live login failed; only the
                // next screen differs.
                tipLayout.showContent();
                LogUtil.e("LoginActivity", "登录失败：" + module + "|" + errCode + "|" + errMsg);
                //主页面已存在时刷新购物车并返回
                if (AppManager.getInstance().containActivity(MainActivity.class)) {
                    // Posts CART_UPDATA so listeners refresh, then closes only this screen, which
                    // returns to the MainActivity already below it.
                    EventBus.getDefault().post(new MessageEvent(EventBusConst.CART_UPDATA));
                    finishBottomToTop();
                } else {
                    // Starts MainActivity, then closes every other tracked screen, this one
                    // included.
                    startActivity(null, MainActivity.class);
                    //关闭主页面以外的界面
                    AppManager.getInstance().finishAllActivityExceptClsActivity(MainActivity.class);
                }

            }
        });
    }

    /**
     * 改变密码明文密文
     */
    protected void changePwdDisplayState(@NonNull EditText editText,
                                         @NonNull ImageView eyeView) {
        // The tag holds whether the text is hidden, and a missing tag counts as hidden; the first
        // tap sees null, shows plain text and stores false, and the second tap sees false, masks
        // again and stores true.
        boolean isHide = (eyeView.getTag() == null) || (boolean) eyeView.getTag();

        eyeView.setImageResource(isHide ? R.mipmap.register_icon_password_visible : R.mipmap
                .register_icon_password_unvisible);

        if (isHide) {
            // HideReturnsTransformationMethod shows the characters as typed, so the password is
            // readable.
            editText.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        editText.postInvalidate();
        // Puts the cursor at the end of the text after the transformation is swapped, so the user
        // keeps typing where they left off.
        CharSequence text = editText.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
        // Stores the new state for the next tap.
        eyeView.setTag(!isHide);
    }
}
