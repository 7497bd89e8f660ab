/*
 * Shows the launch screen for two seconds, then chooses where the user goes. On a first launch it
 * shows the protocol dialog, whose accept button leads to GuideActivity. With a stored login it
 * reuses the saved tx_account and tx_sign for the Tencent live SDK login. Otherwise it fetches a
 * tourist account from the server and uses it for the same login. Apart from the dialog's cancel
 * button, each path starts the next screen and finishes this one, and a failed live login deletes
 * sessionId and opens LoginActivity.
 */
package com.melbelia.wantong.activity.auth;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dto.LiveTouristDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.txlive.model.StatusObservable;
import com.melbelia.wantong.utils.PushUtil;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.dialog.BaseDialog;
import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class SplashActivity extends BaseActivity {

    /**
     * Page opened by both clickable spans in the protocol dialog.
     */
    private String secretUrl = "https://www.shop.example/static/user-secrect.html";

    @Override
    protected int getViewId() {
        // The translucent status flag is added before the layout id is returned; the status bar
        // height is stored in Hawk under status_bar_height only from API 19 up.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusBarHeight = getStatusBarHeight();
            Hawk.put("status_bar_height", statusBarHeight);
        }
        return R.layout.activity_splash;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Swipe-back is turned off so the splash cannot be dismissed by gesture.
        getSwipeBackLayout().setEnableGesture(false);
        // strangeMessage and liveRemind default to true only when absent, so values already stored
        // are never overwritten.
        if (!Hawk.contains("strangeMessage")) {
            Hawk.put("strangeMessage", true);
        }
        if (!Hawk.contains("liveRemind")) {
            Hawk.put("liveRemind", true);
        }
        Observable.timer(2, TimeUnit.SECONDS)//启动页停留2秒
                .compose(this.<Long>applySchedulers())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // first_in defaults to true, so the dialog keeps appearing until something
                        // stores false under that key.
                        if (Hawk.get("first_in", true)) {
                           //显示协议
                           showProtocolWindow();
                        } else {
                            // AppApplication.isLogin decides between reusing the saved live
                            // credentials and fetching a tourist account.
                            if (AppApplication.isLogin()) {
                                //已经登录到主页面
                                ILiveLoginManager.getInstance().iLiveLogin(Hawk.get("tx_account", ""), Hawk.get("tx_sign", ""), new ILiveCallBack() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        LogUtil.e("SplashActivity", "im loginSuccess");
                                        // Registers the user status listener and adds the
                                        // application as its observer once the live login has
                                        // succeeded.
                                        ILiveLoginManager.getInstance().setUserStatusListener(StatusObservable.getInstance());
                                        StatusObservable.getInstance().addObserver(AppApplication.getInstance());
                                        // PushUtil is set up only on this logged-in path, not
                                        // after a tourist login.
                                        PushUtil.getInstance();
                                        startActivity(null, MainActivity.class);
                                        finish();
                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {
                                        LogUtil.e("SplashActivity", "im loginError");
                                        showToast("会话信息失效，请重新登录");
                                        // Deleting sessionId drops the saved session before the
                                        // user is sent to log in again.
                                        Hawk.delete("sessionId");
                                        startActivity(null, LoginActivity.class);
                                        finish();
                                    }
                                });

                            } else {
                                //未登录，获取随机账号
                                getLiveTourist();
                            }
                        }
                    }
                });

    }

    @Override
    protected void initListener() {

    }


    private void showProtocolWindow() {
        // The dialog cannot be closed by touching outside, so the user has to press accept or
        // cancel.
        final BaseDialog dialog = new BaseDialog(context,R.layout.dialog_splash_protocol);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvContent = (TextView) dialog.findViewByRootView(R.id.tvContent);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String content = getResources().getString(R.string.protocol_text);

        builder.append(content);
        ClickableSpan one = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.openActivity(context,"《服务协议》",secretUrl);
            }
        };

        ClickableSpan two = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.openActivity(context,"《隐私协议》",secretUrl);
            }
        };

        // Spans use fixed character offsets into protocol_text, 107 to 113 and 114 to 120 with the
        // end excluded, so each covers six characters; if that string changes the offsets must
        // move with it, and a text shorter than 120 characters makes setSpan throw.
        builder.setSpan(one, 107, 113, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(two, 114, 120, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(builder);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        // The colour spans cover the same two ranges as the click spans.
        builder.setSpan(blueSpan, 107, 113, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 114, 120, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        /**
         * 此处要记得加上，要不然点击不起作用
         */
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // setText runs again so the view picks up the colour spans that were added to the builder
        // after the first call.
        tvContent.setText(builder);

        dialog.setOnClickListener(R.id.protocol_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepting closes the dialog, opens GuideActivity and finishes the splash.
                dialog.cancel();
                startActivity(null, GuideActivity.class);
                finish();
            }
        });
        dialog.setOnClickListener(R.id.protocol_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling closes the dialog and the splash without opening any other screen.
                dialog.cancel();
                finish();
            }
        });
        dialog.show();

    }


    /**
     * Fetches a tourist account for users who are not logged in, then logs into the live SDK with
     * it.
     */
    private void getLiveTourist() {
        Http.http.createApi(LiveApi.class)
                .getLiveTourist()
                .compose(this.<LiveTouristDto>applySchedulers())
                .subscribe(new RequestCallBack<LiveTouristDto>() {
                    @Override
                    public void success(LiveTouristDto response) {
                        // The tourist credentials are stored first and read back from Hawk for the
                        // login, so they overwrite any tx_account and tx_sign saved earlier.
                        Hawk.put("tx_account", response.getLiveAccount());
                        Hawk.put("tx_sign", response.getSign());
                        ILiveLoginManager.getInstance().iLiveLogin(Hawk.get("tx_account", ""), Hawk.get("tx_sign", ""), new ILiveCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                LogUtil.e("SplashActivity", "im loginSuccess");
                                ILiveLoginManager.getInstance().setUserStatusListener(StatusObservable.getInstance());
                                StatusObservable.getInstance().addObserver(AppApplication.getInstance());
                                startActivity(null, MainActivity.class);
                                finish();
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                LogUtil.e("SplashActivity", "im loginError");
                                showToast("会话信息失效，请重新登录");
                                Hawk.delete("sessionId");
                                startActivity(null, LoginActivity.class);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void fail(int errCode, String errStr) {
                        // When the tourist account cannot be fetched, MainActivity still opens,
                        // but without a live SDK login.
                        LogUtil.e("SplashActivity", "获取游客随机账号失败 errStr = " + errStr);
                        startActivity(null, MainActivity.class);
                        finish();
                    }
                });
    }
        /**
         * Looks up the system status_bar_height dimension; getIdentifier returns 0 when it is not
         * found, and then the height stays 0.
         */
        public int getStatusBarHeight() {
        int result = 0;
        //获取状态栏高度的资源id
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
