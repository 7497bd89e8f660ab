/*
 * Lets a user who signed in through a third-party platform bind a phone number. One button asks
 * the server to text a code. The other sends the phone, the code, the platform id and a login type
 * to the register endpoint. The screen is launched through openActivity, whose bundle keys are
 * read back in onGetBundle, so the two must stay in step. A successful register hands the returned
 * account to saveLoginData, which stores it with Hawk, logs in to the live SDK and then moves the
 * user on to the main screen.
 */
package com.melbelia.wantong.activity.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.api.AuthApi;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dto.LoginDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestContentCallBack;
import com.melbelia.wantong.txlive.model.StatusObservable;
import com.melbelia.wantong.utils.JPushUtil;
import com.melbelia.wantong.widgets.CodeView;
import com.melbelia.wantong.wxapi.ShareType;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.dto.MessageEvent;
import com.library.utils.AppManager;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 未绑定手机号
 */
public class BindPhoneOtherActivity extends BaseActivity {
    @BindView(R.id.et_account_other)
    EditText etPhone;
    @BindView(R.id.et_code_other)
    EditText etCode;
    @BindView(R.id.tv_codeview_other)
    CodeView tvCodeview;
    @Override
    protected int getViewId() {
        return R.layout.activity_bind_phone_other;
    }

    private int openType;
    private String openId;
    private ShareType shareType ;
    /**
     * Packs the platform user id and the platform kind into the bundle; shareType travels as a
     * Serializable and is cast back in onGetBundle.
     */
    public static void openActivity(BaseActivity baseActivity, int openType, String openid, ShareType shareType){
        Bundle bundle=new Bundle();
        bundle.putInt("type",openType);
        bundle.putString("openId",openid);
        bundle.putSerializable("shareType",shareType);
        baseActivity.startActivity(bundle, BindPhoneOtherActivity.class);
    }

    @Override

    protected void onGetBundle(Bundle bundle) {
        // Missing keys fall back to 0 and an empty id; shareType has no default, so a missing
        // value stays null and register then picks login type 2.
        openType=bundle.getInt("type",0);
        openId=bundle.getString("openId","");
        shareType= (ShareType) bundle.getSerializable("shareType");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("绑定手机");
    }

    @Override
    protected void initListener() {
    }

    private String code = "";
    private String phoneNumber;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @OnClick({R.id.btn_login_other, R.id.tv_codeview_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_other:
                // Both inputs are copied into fields that register reads later, so register runs
                // only after both checks below pass.
                phoneNumber = etPhone.getText().toString();
                code = etCode.getText().toString();
                if (!CheckUtil.checkPhone(phoneNumber)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // Only a short code is rejected: "12345" fails, while a seven-digit "1234567"
                // passes this check and is sent as typed.
                if (StringUtil.isEmpty(code) || code.length() < 6) {
                    showToast("请输入6位验证码");
                    return;
                }
                register();
                break;
            case R.id.tv_codeview_other:
                // Only the phone is checked here; the countdown on the code view starts in msg's
                // success callback, so a failed request never starts it.
                phoneNumber = etPhone.getText().toString();
                if (!CheckUtil.checkPhone(phoneNumber)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                msg(phoneNumber);
                break;
        }
    }
    private void msg(String phone) {
        // The transparent loading layer is swapped back to the content on both success and
        // failure.
        tipLayout.showLoadingTransparent();
        Http.http.createCCApi(AuthApi.class)
                .msgOther(phone,2)
                .compose(applySchedulers())
                .subscribe(new RequestContentCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        tipLayout.showContent();
                        tvCodeview.start();
                    }
                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showToast(message);
                    }
                });
    }
    private String inviteCode;
    private void register() {
        // The stored invite code is used only when the key exists and is non-empty; otherwise
        // inviteCode keeps its earlier value, which is null until first set.
        if (Hawk.contains("others_share") && !StringUtil.isEmpty(Hawk.get("others_share", ""))) {
            inviteCode = Hawk.get("others_share", "");
        }
        tipLayout.showLoadingTransparent();

        int source=1;
        //第三方平台对应的登录类型
        int logintype ;
        // Maps the platform to the login type sent to the server: Sina gives 3, QQ gives 1, and
        // any other value, null included, gives 2.
        if (shareType == ShareType.Sina) {
            logintype=3;
        } else if (shareType == ShareType.QQ) {
            logintype=1;
        } else {
            logintype=2;
        }

        Http.http.createCCApi(AuthApi.class)
                .register(openId, logintype, inviteCode,code ,1,phoneNumber,source,2)
                .compose(applySchedulers())
                .subscribe(new RequestContentCallBack<LoginDto>() {
                    @Override
                    public void success(LoginDto dto) {
                    // Loading stays on screen here; saveLoginData hides it once the live login
                    // answers.
                    saveLoginData(dto);
                    }
                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                            showToast(message);
                    }
                });
    }



    private void saveLoginData(final LoginDto response) {
        // The session and profile fields are stored whether or not the live login succeeds. The
        // push alias and the status listener are set only on success.
        Hawk.put("phone", response.getMobile());
        Hawk.put("sessionId", response.getSessionId());
        Hawk.put("tx_account", response.getLiveAccount());
        Hawk.put("tx_sign", response.getSign());
        Hawk.put("uid", response.getId());
        Hawk.put("nickName", response.getNickname());
        Hawk.put("avatar", response.getAvatar());
        ILiveLoginManager.getInstance().iLiveLogin(response.getLiveAccount(), response.getSign(), new ILiveCallBack() {
            @Override
            public void onSuccess(Object o) {
                tipLayout.showContent();
                // The status listener and the application observer are registered only after the
                // live login succeeds.
                ILiveLoginManager.getInstance().setUserStatusListener(StatusObservable.getInstance());
                StatusObservable.getInstance().addObserver(AppApplication.getInstance());

                JPushUtil.get().setAlias("userId_" + response.getId());
                // If the main screen is already in the AppManager stack, it is told to refresh
                // through EventBus and this screen closes; otherwise the main screen is started
                // and every other tracked activity is finished.
                if (AppManager.getInstance().containActivity(MainActivity.class)) {
                    EventBus.getDefault().post(new MessageEvent(EventBusConst.CART_UPDATA));
                    finishBottomToTop();
                } else {
                    startActivity(null, MainActivity.class);
                    AppManager.getInstance().finishAllActivityExceptClsActivity(MainActivity.class);
                }
                // Also closes the login screen and this screen through AppManager, whichever
                // branch ran above.
                AppManager.getInstance().finishActivity(LoginActivity.class);
                AppManager.getInstance().finishActivity(BindPhoneOtherActivity.class);
            }

            @Override
            public void onError(String s, int i, String s1) {
                tipLayout.showContent();
                // A failed live login is only logged. Navigation then runs as on success, but the
                // login screen is not finished here.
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
}
