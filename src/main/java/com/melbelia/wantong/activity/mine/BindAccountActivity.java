/*
 * Shows and changes which QQ, WeChat and Weibo accounts are linked to the user, and opens the
 * phone-change screen. The server's link status fills three labels and three flags, and a tap on a
 * row uses its flag to choose a path: a linked account gets a confirm dialog and then an unlink
 * request, and an unlinked one starts that platform's sign-in to get an openid. checkBind either
 * reports the account as already taken or, on failure code 10002, binds it. Each successful bind
 * or unbind reloads the status. Platform types are 1 QQ, 2 WeChat and 3 Weibo throughout.
 */
package com.melbelia.wantong.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.LoginDto;
import com.melbelia.wantong.dto.ThirdBindStatusDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.ToastUtil;
import com.melbelia.wantong.wxapi.ShareType;
import com.library.activity.BaseActivity;
import com.library.dialog.BaseDialog;
import com.library.dto.EmptyDto;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：绑定账户
 */
public class BindAccountActivity extends BaseActivity {
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_weibo_status)
    TextView tvWeiboStatus;
    @BindView(R.id.tv_wechat_status)
    TextView tvWechatStatus;
    @BindView(R.id.tv_qq_status)
    TextView tvQqStatus;
    @BindView(R.id.ll_thirdBind)
    LinearLayout llThirdBind;
    /**
     * Weibo app settings built in init and registered with WbSdk before any sign-in.
     */
    private AuthInfo mAuthInfo;
    /**
     * Created anew on each Weibo sign-in; onActivityResult forwards results only once this is set.
     */
    private SsoHandler mSsoHandler;
    private IWXAPI api;
    /**
     * Filled by checkBindStatus and read by onClick to choose between the unbind dialog and
     * sign-in. They are false until the first status load succeeds, so a tap before that starts
     * sign-in.
     */
    private boolean isWechatBind;
    private boolean isQQBind;
    private boolean isWeiboBind;
    /**
     * Static, so the Tencent instance made by the first init is reused by later instances of this
     * screen.
     */
    public static Tencent mTencent;

    public static void openActivity(BaseActivity activity, String from) {
        activity.startActivity(null, BindAccountActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("账号安全");
        // WeChat client used by the WeChat row to send its authorization request.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://redirect.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // Registers the Weibo settings before sinaLogin creates an SsoHandler.
        WbSdk.install(this, mAuthInfo);
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }
        // Must exist before a QQ login starts, since both mTencent.login and onActivityResult hand
        // it to the SDK.
        loginListener = new LoginQQUiListener();
        // Labels and flags only match the server after this call succeeds.
        checkBindStatus();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Hides the rows during the retry; checkBindStatus shows them again only on
                // success.
                llThirdBind.setVisibility(View.INVISIBLE);
                checkBindStatus();
            }
        });
    }

    @OnClick({R.id.rl_phone, R.id.rl_weibo, R.id.rl_wechat, R.id.rl_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_phone: {//手机号
                ChangePhoneActivity.openActivity(context, ChangePhoneActivity.TYPE_CHANGE_PHONE, ChangePhoneActivity.FROM_SETTING, "");
                break;
            }
            case R.id.rl_wechat: {//微信
                if (isWechatBind) {
                    showunBindDialog(2);
                } else {
                    // Requests WeChat authorization with the user-info scope. No callback is
                    // attached here; a type 2 openid is picked up in onNewIntent instead.
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    api.sendReq(req);
                }
                break;
            }
            case R.id.rl_qq: {//qq
                if (isQQBind) {
                    showunBindDialog(1);
                } else {
                    // If the stored QQ session is still valid, the tap does nothing. Otherwise the
                    // login result comes back through onActivityResult to loginListener.
                    if (!mTencent.isSessionValid()) {
                        mTencent.login(this, "all", loginListener);
                    }
                }
                break;
            }
            case R.id.rl_weibo: {//微博
                if (isWeiboBind) {
                    showunBindDialog(3);
                } else {
                    sinaLogin();
                }
                break;
            }

        }
    }

    private void sinaLogin() {
        // A new handler for each attempt; onActivityResult passes results to whichever handler was
        // created last.
        mSsoHandler = new SsoHandler(this);
        // 通过网页授权获取微博用户ID
        mSsoHandler.authorizeWeb(new WbAuthListener() {
            @Override
            public void onSuccess(Oauth2AccessToken token) {
                LogUtil.e("onSuccess" + token);
                LogUtil.e("onSuccess" + token.getUid());
                // Only a non-empty uid continues to checkBind with type 3; cancel and failure only
                // log.
                if (!StringUtil.isEmpty(token.getUid())) {
                    checkBind(token.getUid(), 3, ShareType.Sina);
                }
            }

            @Override
            public void cancel() {
                LogUtil.e("cancel");
            }

            @Override
            public void onFailure(WbConnectErrorMessage errorMessage) {
                LogUtil.e("onFailure");
            }
        });
    }

    /**
     * The confirm listener captures type, so the dialog unlinks the platform it was opened for.
     * For example, tapping the linked QQ row passes 1 through to delBindThirdAccount(1).
     */
    private void showunBindDialog(int type) {
        BaseDialog unBindDialog = new BaseDialog(context, R.layout.dialog_unbind);
        unBindDialog.setCancelClickListener(R.id.btn_cancel);
        unBindDialog.setText(R.id.tv_content, "解绑后将无法再用此账号登录\n仍然解绑？");
        unBindDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unlink request is sent before the dialog closes; its own callback reloads
                // the status.
                delBindThirdAccount(type);
                unBindDialog.dismiss();
            }
        });
        unBindDialog.show();
    }

    private void showFailDialog(int type, LoginDto dto) {
        BaseDialog unBindDialog = new BaseDialog(context, R.layout.dialog_bind_fail);
        unBindDialog.setCancelClickListener(R.id.btn_cancel);
        // A type other than 1, 2 or 3 leaves the platform name empty in the message.
        String typeName = "";
        if (type == 1) {
            typeName = "QQ";
        } else if (type == 3) {
            typeName = "微博";
        } else if (type == 2) {
            typeName = "微信";
        }
        // The nickname comes from checkBind's success reply and shows which user already holds
        // this account.
        unBindDialog.setText(R.id.tv_content, "该" + typeName + "账号已绑定过用户\n用户昵称：" + dto.getNickname() + "\n请更换" + typeName + "账号或解绑后重试。");
        unBindDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unBindDialog.dismiss();
            }
        });
        unBindDialog.show();
    }

    /**
     * 获取第三方绑定状态
     */
    private void checkBindStatus() {
        // Covers the screen with a loading overlay. Success returns to content, and failure shows
        // the net-error view, whose reload calls this method again.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .checkBindStatus()
                .compose(this.<ThirdBindStatusDto>applySchedulers())
                .subscribe(new RequestCallBack<ThirdBindStatusDto>() {
                    @Override
                    public void success(ThirdBindStatusDto bean) {
                        // A platform counts as linked exactly when its openid in the reply is
                        // non-empty. For example, an empty Weibo openid sets the label to 未绑定 and
                        // isWeiboBind to false, so the next Weibo tap signs in instead of
                        // unlinking.
                        if (StringUtil.isEmpty(bean.getWeiboOpenid())) {
                            tvWeiboStatus.setText("未绑定");
                            isWeiboBind = false;
                        } else {
                            tvWeiboStatus.setText("已绑定");
                            isWeiboBind = true;

                        }
                        if (StringUtil.isEmpty(bean.getQqopenid())) {
                            tvQqStatus.setText("未绑定");
                            isQQBind = false;

                        } else {
                            tvQqStatus.setText("已绑定");
                            isQQBind = true;

                        }
                        if (StringUtil.isEmpty(bean.getWeixinOpenid())) {
                            tvWechatStatus.setText("未绑定");
                            isWechatBind = false;

                        } else {
                            tvWechatStatus.setText("已绑定");
                            isWechatBind = true;

                        }
                        // The rows are revealed only here, after all three labels and flags are
                        // set.
                        llThirdBind.setVisibility(View.VISIBLE);
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, final String msg) {
                        // The flags keep their previous values, and the error view's reload
                        // retries the status request.
                        tipLayout.showNetError();
                        showToast(msg);
                    }
                });
    }

    /**
     * 校验是否绑定 qq,微信，微博
     */
    private void checkBind(final String openid, final int type, final ShareType shareType) {
        // A successful reply means the openid already belongs to a user, whose details arrive in
        // the LoginDto. In that case nothing is bound and the failure dialog is shown.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .checkBind(openid, type)
                .compose(this.<LoginDto>applySchedulers())
                .subscribe(new RequestCallBack<LoginDto>() {
                    @Override
                    public void success(LoginDto bean) {
                        tipLayout.showContent();
                        showFailDialog(type, bean);
                    }

                    @Override
                    public void fail(int code, final String msg) {
                        tipLayout.showContent();
                        // Only failure code 10002 goes on to bind the openid; any other failure
                        // just shows its message.
                        if (code == 10002) {
                            bindThirdAccount(openid, type);
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }

    /**
     * 绑定账号
     */
    private void bindThirdAccount(final String openid, int type) {
        // Both outcomes restore the content view, but only success reloads the status so the
        // labels and flags show the new link.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .bindThirdAccount(openid, type)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto bean) {
                        tipLayout.showContent();
                        showToast("绑定成功！");
                        checkBindStatus();
                    }

                    @Override
                    public void fail(int code, final String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    /**
     * 取消绑定
     */
    private void delBindThirdAccount(int type) {
        // Unlinking is sent with the platform type alone, without an openid; success reloads the
        // status in the same way as binding.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .delBindThirdAccount(type)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto bean) {
                        tipLayout.showContent();
                        showToast("取消绑定成功！");
                        checkBindStatus();
                    }

                    @Override
                    public void fail(int code, final String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Weibo results are forwarded only after sinaLogin has created a handler.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // QQ login results go to the listener set in init, which continues to checkBind.
        if (requestCode == Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the one that first
        // started the screen.
        setIntent(intent);
        user_openId = intent.getStringExtra("openId");
        accessToken = intent.getStringExtra("accessToken");
        refreshToken = intent.getStringExtra("refreshToken");
        scope = intent.getStringExtra("scope");
        Log.d(">>>>>>>>>>user_openId", String.valueOf(user_openId));
        // A missing or empty openId ends here; otherwise the WeChat account is checked with type
        // 2.
        if (!StringUtil.isEmpty(user_openId)) {
            checkBind(user_openId, 2, ShareType.Wechat);
        }
    }

    /**
     * Copied from each new intent by onNewIntent; only user_openId feeds the bind flow.
     */
    private String user_openId;
    private String accessToken;
    private String refreshToken;
    private String scope;


    IUiListener loginListener;

    /**
     * Handles QQ login results: it pulls the openid out of the response and passes it to checkBind
     * with type 1.
     */
    private class LoginQQUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            LogUtil.e("登录成功" + response);
            // A null or empty response ends silently, with no bind check and no message.
            if (null == response) {
                return;
            }
            // The cast expects the SDK to deliver the response as a JSONObject.
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                return;
            }
            try {
                // If the openid or token key is missing, a JSONException is thrown and only
                // printed, so no bind check runs.
                String mOpenId = jsonResponse.getString(Constants.PARAM_OPEN_ID);
                jsonResponse.getString(Constants.PARAM_ACCESS_TOKEN);
                checkBind(mOpenId, 1, ShareType.QQ);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError e) {
            LogUtil.e("登录onError" + e);
            // A login error shows a toast, while a cancel below only logs.
            ToastUtil.showToast(BindAccountActivity.this, "QQ登录异常");
        }

        @Override
        public void onCancel() {
            LogUtil.e("登录onCancel");

        }
    }
}
