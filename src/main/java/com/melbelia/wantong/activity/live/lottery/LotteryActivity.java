/*
 * Shows a lottery web page inside the imported SDK's WebView and lets that page call back into the
 * app. initWeb configures the view and installs a client that keeps every navigation inside the
 * same view. It then loads the page with the Hawk-stored session id appended as a query parameter
 * and registers a JavaScriptMethod instance under the name "javaInterface". Through that bridge
 * the page can close this screen, open the invitation screen, switch to the live section, or drop
 * the session and go to login.
 */
package com.melbelia.wantong.activity.live.lottery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.mine.NewInvitationActivity;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.utils.LogUtils;
import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class LotteryActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;
    @Override
    protected int getViewId() {
        return R.layout.activity_lottery;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("抽奖");
        initWeb();
    }

    @Override
    protected void initListener() {

    }
    /**
     * Called once from init; the settings are applied before loadUrl so the first page load
     * already has scripts and DOM storage enabled.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {
        WebSettings settings = mWebView.getSettings();
        //允许使用js
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        //适应屏幕，内容将自动缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        //设置自适应屏幕，两者合用
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置自动保存表单数据
        settings.setSaveFormData(true);
        settings.setSupportZoom(false);

        //隐藏缩放按钮
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(true);
        //设置webview是否允许访问文件系统,就是操作系统文件存储和访问
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);

        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // Every link the page follows is logged and loaded into this same view; returning true
        // tells the view the app has handled the navigation itself.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("url=>"+url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override

            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();  //证书错误时停止加载
            }
        });

        // If Hawk holds no "sessionId", Java's string concatenation appends the text "null" as the
        // parameter value.
        mWebView.loadUrl("https://api.app.example/turnDraw/index.html"+"?sessionId="+ Hawk.get("sessionId"));
        // Logs the base address only, without the session id.
        LogUtils.e("webUrl=>"+"https://api.app.example/turnDraw/index.html");
        //注入js方法
        final JavaScriptMethod javaMethod = new JavaScriptMethod(this, mWebView);
        // Page scripts reach the methods below through the global object named by JAVAINTERFACE,
        // for example javaInterface.backAction().
        mWebView.addJavascriptInterface(javaMethod, JavaScriptMethod.JAVAINTERFACE);
    }
    public class JavaScriptMethod {
        private Context mContext;
        private WebView mWebView;

        public static final String JAVAINTERFACE = "javaInterface";

        public JavaScriptMethod(Context mContext, WebView mWebView) {
            this.mContext = mContext;
            this.mWebView = mWebView;
        }
        @JavascriptInterface
        public void backAction(){
            // Closes the lottery screen, returning to whatever screen opened it.
            finish();

        }
        @JavascriptInterface
        public void shareFriends(){
            Bundle bundle = new Bundle();
            // Reads the invitation code from the PersonCenterDto cached in Hawk under
            // "personCenterDto" and hands it to the invitation screen as "memberInvitationCode".
            bundle.putString("memberInvitationCode", ((PersonCenterDto)Hawk.get("personCenterDto")).getMemberInvitationCode());
            startActivity(bundle, NewInvitationActivity.class);


        }
        @JavascriptInterface
        public void pushVideo(){
            // Switches the main screen to its live section, then closes this screen so the user
            // lands there.
            MainActivity.openLiveFragment(context);
            finish();

        }
        @JavascriptInterface
        public void backLogin(){
            // Removing the stored session id before showing login means a later lottery load
            // carries no session; this screen itself is not finished.
            Hawk.delete("sessionId");
            startActivity(null, LoginActivity.class);
        }

    }

}
