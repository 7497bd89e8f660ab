/*
 * Settings screen that shows the cache size, the app version and a support phone number fetched
 * from the server, and sends each tapped row to another screen or action. Every bound row reports
 * to onClick. Privacy, customer service, environment switch, exit/login and cache clearing work
 * whether or not anyone is logged in; the other rows first send a logged-out user to
 * LoginActivity. Logout removes the stored session keys from Hawk, clears the push alias and logs
 * out of the live SDK, then returns to the login screen. Login state is re-read in onResume so the
 * exit row's label follows logins and logouts made on other screens.
 */
package com.melbelia.wantong.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.cart.ShippingAddressActivity;
import com.melbelia.wantong.activity.home.HttpChooseActivity;
import com.melbelia.wantong.activity.mine.originality.SetPaymentPasswordActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dto.PlatformTelDto;
import com.melbelia.wantong.dto.RealNameDetailDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.txlive.model.StatusObservable;
import com.melbelia.wantong.utils.JPushUtil;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.dialog.BaseDialog;
import com.library.utils.AppManager;
import com.library.utils.CacheUtil;
import com.library.utils.LogUtil;
import com.library.utils.SystemUtil;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

public class MineSettingActivity extends BaseActivity {

    /**
     * Shows the size string from CacheUtil, or blank text when measuring throws.
     */
    @BindView(R.id.tv_cache)
    TextView tvCache;
    /**
     * Filled by getPlatformTel, and its text is also the number handed to the dialer. Until that
     * request succeeds, dialling uses whatever text the layout started with.
     */
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    /**
     * Label switched in onResume between logout and login wording, matching the branch rl_exit
     * takes in onClick.
     */
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.rl_exit)
    RelativeLayout rlExit;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;

    /**
     * Hidden by the layout unless init finds a debug build; it opens HttpChooseActivity.
     */
    @BindView(R.id.rl_cut_environment)
    RelativeLayout rl_cut_environment;


    /**
     * Page opened in WebViewActivity when the privacy row is tapped.
     */
    private String secretUrl="https://www.shop.example/static/user-secrect.html";//隐私协议链接

    @Override
    protected int getViewId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Starts this screen with no extras, which is why onGetBundle has nothing to read.
     */
    public static void openActivity(BaseActivity context, String bundle) {
        context.startActivity(null, MineSettingActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("设置");
        // Measuring the cache can throw. The catch shows blank text so init still finishes and the
        // rest of the screen is set up.
        try {
            tvCache.setText(CacheUtil.getTotalCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
            tvCache.setText("");
        }
        tvVersionCode.setText(SystemUtil.getVersionName(context));
        // Asynchronous: the phone text changes only when the response arrives, after init has
        // returned.
        getPlatformTel();

        LogUtil.e("isApkInDebug(this)"+SystemUtil.isApkInDebug(this));

        // Only debug builds make the environment switch row visible. Other builds keep the
        // visibility set by the layout.
        if(SystemUtil.isApkInDebug(this)){
            rl_cut_environment.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Done on every resume, not once in init, so coming back from LoginActivity or a logout
        // updates the label.
        if (AppApplication.isLogin()) {
            tvExit.setText("退出登录");
        } else {
            tvExit.setText("立即登录");
        }
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.rl_personInfo, R.id.rl_addressManage, R.id.rl_nameManage,
            R.id.rl_clearCache, R.id.rl_aboutUs, R.id.rl_exit, R.id.rl_callCustomerService, R.id.rl_accountBind,
            R.id.rl_helpCenter, R.id.rl_adviceReport, R.id.rl_messageNotify, R.id.rl_blackList,
            R.id.setting_privacy, R.id.rl_setting_payment_pwd,
            R.id.rl_cut_environment})
    public void onClick(View view) {


        // The outer cases need no login. The default branch handles every row that does.
        switch (view.getId()) {
            case R.id.rl_cut_environment:
                startActivity(new Intent(this,HttpChooseActivity.class));

                break;
            case R.id.setting_privacy:
                WebViewActivity.openActivity(context, "《隐私协议》", secretUrl);

                break;
            case R.id.rl_callCustomerService:
                // ACTION_DIAL opens the dialer with the number filled in, so no CALL_PHONE
                // permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvPhoneNumber.getText().toString())));
                break;
            case R.id.rl_exit:
                // Logged in: ask for confirmation before logging out. Logged out: the same row
                // opens the login screen.
                if (AppApplication.isLogin()) {
                    BaseDialog logOutDialog = new BaseDialog(context, R.layout.dialog_base_tip);
                    logOutDialog.setCancelClickListener(R.id.btn_cancel);
                    logOutDialog.setText(R.id.tv_content, "确认退出登录？");
                    logOutDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The push alias is cleared before the session data is removed.
                            JPushUtil.get().clearAlias();
                            // Each Hawk key is deleted only if it is present. Either branch also
                            // detaches AppApplication from StatusObservable.
                            if (Hawk.contains("sessionId")) {
                                Hawk.delete("sessionId");
                                StatusObservable.getInstance().deleteObserver(AppApplication.getInstance());
                            }
                            if (Hawk.contains("personCenterDto")) {
                                Hawk.delete("personCenterDto");
                                StatusObservable.getInstance().deleteObserver(AppApplication.getInstance());

                            }
                            logOutDialog.dismiss();
                            // The live SDK logout runs only when the SDK reports a login. Both
                            // callbacks are empty, so the result is ignored and navigation below
                            // does not wait for it.
                            if(ILiveLoginManager.getInstance().isLogin()){
                                ILiveLoginManager.getInstance().iLiveLogout(new ILiveCallBack() {
                                    @Override
                                    public void onSuccess(Object Obj) {

                                    }

                                    @Override
                                    public void onError(String lModule, int lErrCode, String lErrMsg) {

                                    }
                                });
                            }
                            // LoginActivity is started before the AppManager call, which receives
                            // LoginActivity.class as the class to exclude from finishing.
                            startActivity(null, LoginActivity.class);
                            AppManager.getInstance().finishAllActivityExceptClsActivity(LoginActivity.class);
                        }
                    });
                    logOutDialog.show();
                } else {
                    startActivity(null, LoginActivity.class);
                }
                break;
            case R.id.rl_clearCache:
                BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_base_tip);
                tipDialog.setCancelClickListener(R.id.btn_cancel);
                tipDialog.setText(R.id.tv_content, "确认清除缓存吗？");
                tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After clearing, the size is measured again so the row shows what
                        // remains, with the same blank fallback if that throws.
                        CacheUtil.clearAllCache(context);
                        try {
                            tvCache.setText(CacheUtil.getTotalCacheSize(context));
                        } catch (Exception e) {
                            e.printStackTrace();
                            tvCache.setText("");
                        }
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
                break;
            default:
                // Gate for every remaining row: a logged-out user is sent to LoginActivity and no
                // row action runs.
                if (!AppApplication.isLogin()) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                switch (view.getId()) {
                    case R.id.rl_personInfo:
                        MinePersionInfoActivity.openActivity(context,"");
                        break;
                    case R.id.rl_setting_payment_pwd:
                        startActivity(null, SetPaymentPasswordActivity.class);
                        break;
                    case R.id.rl_addressManage:
                        if(AppApplication.isLogin()){
                            ShippingAddressActivity.openFromMine(context);
                        }else{
                            startActivity(null, LoginActivity.class);
                        }
                        break;
                    case R.id.rl_nameManage:
                        // The screen that opens depends on the server's verification status, so a
                        // request runs first.
                        getRealNameDetail();
                        break;
                    case R.id.rl_blackList:
                        BlackListActivity.openActivity(context, "");
                        break;
                    case R.id.rl_messageNotify:
                        MessageNotifyActivity.openActivity(context, "");
                        break;
                    case R.id.rl_aboutUs:
                        AboutUsActivity.openActivity(context, "");
                        break;
                    case R.id.rl_accountBind:
                        BindAccountActivity.openActivity(context, "");
                        break;
                    case R.id.rl_helpCenter:
                        HelpAndFeedbackActivity.openActivity(context, "");
                        break;
                    case R.id.rl_adviceReport:
                        FeedbackActivity.openActivity(context, "");
                        break;
                }
                break;
        }
    }

    /**
     * Covers tipLayout with a transparent loading view, then maps the returned status to a result
     * screen: 0 opens RealNameVerifyResultActivity with 31, 1 with 30, and 2 with 32. Any other
     * status only removes the loading view and opens nothing.
     */
    private void getRealNameDetail() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .getRealNameDetail()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<RealNameDetailDto>() {
                    @Override
                    public void success(RealNameDetailDto dto) {
                        tipLayout.showContent();
                        if (dto.getStatus() == 0) {
                            RealNameVerifyResultActivity.openActivity(context, 31);
                        } else if (dto.getStatus() == 1) {
                            RealNameVerifyResultActivity.openActivity(context, 30);
                        } else if (dto.getStatus() == 2) {
                            RealNameVerifyResultActivity.openActivity(context, 32);
                        }

                    }

                    @Override
                    public void fail(int error, String msg) {
                        // The loading view is cleared first, so neither failure path leaves it
                        // covering the screen.
                        tipLayout.showContent();
                        // Error 40006 opens the verification form with false instead of showing an
                        // error. Every other error shows the server message.
                        if (error == 40006) {
                            RealNameVerifyActivity.openActivity(context, false);
                        } else {
                            showToast(msg);
                        }

                    }
                });
    }

    /**
     * On success the returned tel replaces the phone text. On failure the message is shown as a
     * toast and the text keeps its previous value.
     */
    private void getPlatformTel() {
        Http.http.createApi(UserApi.class)
                .getPlatformTel()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<PlatformTelDto>() {
                    @Override
                    public void success(PlatformTelDto dto) {
                        dismissLoadingDialog();
                        tvPhoneNumber.setText(dto.getTel());
                    }

                    @Override
                    public void fail(int error, String msg) {
                        showToast(msg);
                    }
                });
    }
}
