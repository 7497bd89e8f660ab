/*
 * Signs the user in, either with an account and password or through QQ, WeChat or Weibo, and then
 * moves on to the right screen. Every path ends in a LoginDto from the server that is passed to
 * saveLoginData. The third-party paths send an openid and a login type to checkBind: 1 for QQ, 2
 * for WeChat and 3 for Weibo. The WeChat result arrives as extras in onNewIntent, while the Weibo
 * and QQ results come back through onActivityResult. saveLoginData stores the session with Hawk,
 * switches the live SDK to the new account, and then returns to a live room, returns to the
 * existing main screen, or starts the main screen fresh.
 */
package com.melbelia.wantong.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.LivingActivity;
import com.melbelia.wantong.api.AuthApi;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dto.LoginDto;
import com.melbelia.wantong.dto.MsgInfonDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.http.RequestContentCallBack;
import com.melbelia.wantong.txlive.model.StatusObservable;
import com.melbelia.wantong.utils.JPushUtil;
import com.melbelia.wantong.utils.NotificationUtil;
import com.melbelia.wantong.utils.PushUtil;
import com.melbelia.wantong.utils.ToastUtil;
import com.melbelia.wantong.wxapi.ShareType;
import com.library.activity.BaseActivity;
import com.library.dto.MessageEvent;
import com.library.utils.AppManager;
import com.library.utils.EditTextUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_eyes)
    ImageView ivEyes;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    /**
     * Not read anywhere in this class.
     */
    private boolean isLoginEnabled = false;

    /**
     * These four fields are filled by onGetBundle from the keys that fromLiveOpen writes. After a
     * successful live login they are used to reopen the room as a guest.
     */
    private boolean isFormLive = false;
    private long roomId;
    private String picture;
    private boolean isPublich;


    /**
     * Created in init; the WeChat button sends its auth request through it.
     */
    private IWXAPI api;

    private AuthInfo mAuthInfo;
    /**
     * Static so that one instance is shared across every LoginActivity. init creates it only while
     * it is still null.
     */
    public static Tencent mTencent;

    /**
     * The same listener is passed to mTencent.login and to Tencent.onActivityResultData, so the QQ
     * result reaches LoginQQUiListener either way.
     */
    IUiListener loginListener;
    /**
     * Replaced on each Weibo tap. onActivityResult forwards results to it only once it is
     * non-null.
     */
    private SsoHandler mSsoHandler;
    /**
     * Set from the WeChat reply in onNewIntent. Only user_openId is used afterwards.
     */
    private String user_openId;
    private String accessToken;
    private String refreshToken;
    private String scope;

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("登录");
        ivBack.setVisibility(View.INVISIBLE);
        // The password field goes through setEditTextInhibitInputSpeChat and the account field
        // through setEditTextInhibitInputSpace.
        EditTextUtil.setEditTextInhibitInputSpeChat(etPwd);
        EditTextUtil.setEditTextInhibitInputSpace(etAccount);
        // The logo request is asynchronous and runs alongside the SDK setup below.
        loginLogo();

        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);

        mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://www.auth-redirect.example", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // Installs the Weibo SDK with the AuthInfo above; SsoHandler is created later from this
        // activity on the Weibo tap.
        WbSdk.install(this, mAuthInfo);

        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }
        // Created after mTencent is ready and kept in a field so that onActivityResult can reuse
        // it.
        loginListener = new LoginQQUiListener();
    }

    /**
     * Opens the login screen from a live room. The bundle keys must match the ones read in
     * onGetBundle.
     */
    public static void fromLiveOpen(BaseActivity activity, long roomId, String picture, boolean isPublich) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFormLive", true);
        bundle.putLong("roomId", roomId);
        bundle.putString("picture", picture);
        bundle.putBoolean("isPublich", isPublich);
        activity.startActivity(bundle, LoginActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        isFormLive = bundle.getBoolean("isFormLive", false);
        roomId = bundle.getLong("roomId", 0);
        picture = bundle.getString("picture", "");
        // If the key is missing, isPublich defaults to true, roomId to 0 and picture to an empty
        // string.
        isPublich = bundle.getBoolean("isPublich", true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        user_openId = intent.getStringExtra("openId");
        accessToken = intent.getStringExtra("accessToken");
        refreshToken = intent.getStringExtra("refreshToken");
        scope = intent.getStringExtra("scope");

        if (!StringUtil.isEmpty(user_openId)) {
            // WeChat logins use login type 2.
            checkBind(user_openId, 2, ShareType.Wechat);
        }
    }

    @OnClick({R.id.iv_eyes, R.id.tv_forget_pwd, R.id.tv_register, R.id.btn_login, R.id.iv_qq, R.id.iv_sina, R.id.iv_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_eyes://密码展示符
                changePwdDisplayState(etPwd, ivEyes);
                break;
            case R.id.tv_forget_pwd://忘记密码
                BindPhoneActivity.openActivity(context, BindPhoneActivity.TYPE_FORGET_PWD, "", null);
                break;
            case R.id.tv_register://注册
                BindPhoneActivity.openActivity(context, BindPhoneActivity.TYPE_REGISTERED, "", null);
                break;
            case R.id.btn_login://登录
                if (etAccount.getText().toString().equals("")) {
                    showToast("请输入账号");
                    return;
                }
                String mobile = etAccount.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                if (StringUtil.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                login(mobile, pwd);
                break;
            case R.id.iv_qq://qq登录
                // When the QQ session is already valid, this tap does nothing.
                if (!mTencent.isSessionValid()) {
                    mTencent.login(this, "all", loginListener);
                }
                break;
            case R.id.iv_wechat://微信登录
                // The WeChat SDK handles this request; its result comes back later through
                // onNewIntent.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "none";
                api.sendReq(req);
                break;
            case R.id.iv_sina://新浪登录
                // A new handler is made on each tap and stored, so that onActivityResult can hand
                // the Weibo result back to it.
                mSsoHandler = new SsoHandler(LoginActivity.this);
                mSsoHandler.authorizeWeb(new WbAuthListener() {
                    @Override
                    public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
                        LogUtil.e("onSuccess");
                        LogUtil.e("onSuccess" + oauth2AccessToken.getUid());
                        if (!StringUtil.isEmpty(oauth2AccessToken.getUid())) {
                            // The Weibo uid serves as the openid, with login type 3. An empty uid
                            // ends the flow silently.
                            checkBind(oauth2AccessToken.getUid(), 3, ShareType.Sina);
                        }
                    }

                    @Override
                    public void cancel() {
                        LogUtil.e("cancel");
                    }

                    @Override
                    public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
                        LogUtil.e("onFailure");
                    }
                });
                break;
        }
    }

    /**
     * Sends the account and password to logintwo. On success the loading overlay stays up; it is
     * hidden only later, in the live-login callbacks inside saveLoginData.
     */
    private void login(String mobile, String pwd) {
        tipLayout.showLoadingTransparent();
        Http.http
                .createCCApi(AuthApi.class)
                .logintwo(mobile, pwd)
                .compose(applySchedulers())
                .subscribe(new RequestContentCallBack<LoginDto>() {
                    @Override
                    public void success(LoginDto response) {
                        saveLoginData(response);
                    }

                    @Override
                    public void fail(int errorNo, String strMsg) {
                        tipLayout.showContent();
                        showToast(strMsg);
                    }
                });
    }

    /**
     * 加载登录页的 logo
     */
    private void loginLogo() {
        // Fetches a logo URL and loads it into ivLogo, with R.drawable.login_logo as the fallback
        // image.
        Http.http
                .createApi(AuthApi.class)
                .loginLogo()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String logo) {
                        GlideUtil.loadPicture(logo, ivLogo,R.drawable.login_logo);
                    }

                    @Override
                    public void fail(int errorNo, String strMsg) {
                        tipLayout.showContent();
                    }
                });
    }


    /**
     * Asks the server for the account bound to a third-party openid. A match logs in through
     * saveLoginData.
     */
    private void checkBind(String openid, int loginType, ShareType shareType) {
        tipLayout.showLoadingTransparent();
        Http.http
                .createCCApi(AuthApi.class)
                .checkLoginBind(openid, loginType)
                .compose(applySchedulers())
                .subscribe(new RequestContentCallBack<LoginDto>() {
                    @Override
                    public void success(LoginDto response) {
                        saveLoginData(response);
                    }

                    @Override
                    public void fail(int errorNo, String strMsg) {
                        tipLayout.showContent();
                        // Error 60405 opens BindPhoneOtherActivity with type 7, the openid and the
                        // share type. Any other error only shows its message.
                        if (errorNo == 60405) {
                            BindPhoneOtherActivity.openActivity(LoginActivity.this.context, 7, openid, shareType);
                        } else {
                            showToast(strMsg);
                        }
                    }
                });
    }


    private void saveLoginData(final LoginDto response) {

        // Closes any open live room before the account changes.
        AppManager.getInstance().finishActivity(LivingActivity.class);

        // Logs the previous live session out before the new credentials are used below.
        ILiveLoginManager.getInstance().iLiveLogout(null);

        // The new account is stored whether or not the live login succeeds.
        Hawk.put("phone", response.getMobile());
        Hawk.put("sessionId", response.getSessionId());

        // These two values are the live account and signature passed to iLiveLogin below.
        Hawk.put("tx_account", response.getLiveAccount());
        Hawk.put("tx_sign", response.getSign());

        Hawk.put("uid", response.getId());
        Hawk.put("nickName", response.getNickname());
        Hawk.put("avatar", response.getAvatar());
        Hawk.put("isMaker", response.getIsMaker());

        // Both callbacks hide the overlay and leave this screen. Only success registers the status
        // observer, sets the push alias, loads the message settings and honours isFormLive.
        ILiveLoginManager.getInstance().iLiveLogin(response.getLiveAccount(), response.getSign(), new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                tipLayout.showContent();
                //注册监听
                ILiveLoginManager.getInstance().setUserStatusListener(StatusObservable.getInstance());
                //添加监听
                StatusObservable.getInstance().addObserver(AppApplication.getInstance());

                PushUtil.getInstance();

                // The alias is built from the user id, so an id of 42 gives "userId_42".
                JPushUtil.get().setAlias("userId_" + response.getId());

                LogUtil.e("LoginActivity", "isFormLive = " + isFormLive);
                getMsgInfon();
                // When opened from a live room, this reopens that room as a guest, posts
                // CART_UPDATA and closes the login screen.
                if (isFormLive) {
                    LivingActivity.openGuest(LoginActivity.this.context, roomId, picture, isPublich);
                    EventBus.getDefault().post(new MessageEvent(EventBusConst.CART_UPDATA));
                    finishBottomToTop();
                } else if (AppManager.getInstance().containActivity(MainActivity.class)) {
                    EventBus.getDefault().post(new MessageEvent(EventBusConst.CART_UPDATA));
                    finishBottomToTop();
                } else {
                    startActivity(null, MainActivity.class);
                    AppManager.getInstance().finishAllActivityExceptClsActivity(MainActivity.class);
                }
            }

            @Override
            public void onError(String s, int i, String s1) {
                tipLayout.showContent();
                LogUtil.e("LoginActivity", "登录失败：" + s + "|" + i + "|" + s1);
                if (AppManager.getInstance().containActivity(MainActivity.class)) {
                    EventBus.getDefault().post(new MessageEvent(EventBusConst.CART_UPDATA));
                    finishBottomToTop();
                } else {
                    startActivity(null, MainActivity.class);
                    AppManager.getInstance().finishAllActivityExceptClsActivity(MainActivity.class);
                }
            }
        });
    }

    /**
     * The eye icon's tag holds the state to apply on the next tap. A null tag counts as true, so
     * the first tap shows the password and stores false, and the second tap hides it again.
     */
    protected void changePwdDisplayState(@NonNull EditText editText, @NonNull ImageView eyesView) {
        boolean isDisplay = eyesView.getTag() == null || ((Boolean) eyesView.getTag());
        eyesView.setImageResource(isDisplay ? R.mipmap.register_icon_password_visible : R.mipmap.register_icon_password_unvisible);
        if (isDisplay) {
            // HideReturnsTransformationMethod shows the text as plain characters;
            // PasswordTransformationMethod masks it.
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        editText.postInvalidate();
        CharSequence charSequence = editText.getText();
        if (charSequence instanceof Spannable) {
            Spannable spannable = (Spannable) charSequence;
            // Puts the cursor at the end of the text after the display mode changes.
            Selection.setSelection(spannable, charSequence.length());
        }
        eyesView.setTag(!isDisplay);
    }

    /**
     * Stores three message settings in Hawk as booleans and then calls NotificationUtil.init. A
     * value of 1 becomes true; any other value becomes false.
     */
    private void getMsgInfon() {
        Http.http
                .createApi(UserApi.class)
                .getMsgInfon()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MsgInfonDto>() {
                    @Override
                    public void success(MsgInfonDto msgInfonDto) {
                        Hawk.put("noDisturb", msgInfonDto.getIsNoDisturb() == 1);
                        Hawk.put("strangeMessage", msgInfonDto.getIsRecPrivateMsg() == 1);
                        Hawk.put("liveRemind", msgInfonDto.getIsLiveRemind() == 1);
                        // Runs only after the three flags have been written.
                        NotificationUtil.init(LoginActivity.this.context);
                    }

                    @Override
                    public void fail(int errorNo, String strMsg) {
                        showToast(strMsg);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes only this activity and returns false without passing the key on.
            case KeyEvent.KEYCODE_BACK://返回事件，避免返回到之前页面
                finish();
                return false;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is offered to the Weibo handler once one exists. The QQ listener gets only
        // results carrying the request code below.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // QQ 登录的请求码
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
    }

    /**
     * Turns QQ's login reply into a checkBind call with type 1. A null or empty reply ends the
     * flow silently.
     */
    private class LoginQQUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            LogUtil.e("登录成功");
            if (null == response) {
                return;
            }
            // The reply must be a JSONObject. A missing "openid" or "access_token" throws a
            // JSONException, which is printed, and checkBind is not called.
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                return;
            }
            try {
                String openID = jsonResponse.getString("openid");
                // The value is discarded, but a missing key still stops the flow before checkBind.
                jsonResponse.getString("access_token");
                checkBind(openID, 1, ShareType.QQ);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.e("登录onError" + uiError);
            ToastUtil.showToast(LoginActivity.this, "QQ登录异常");
        }

        @Override
        public void onCancel() {
            LogUtil.e("登录onCancel");
        }
    }
}
