/*
 * Shows a web page in a WebView, loaded either from a URL or from an inline HTML string passed in
 * the launch extras, and gives page scripts a Java bridge named "javaInterface". Page scripts call
 * the bridge to leave, dial a number, open a map chooser, log in or share to WeChat. The bridge
 * stores what it receives in activity fields and posts Handler messages, so dialogs and reloads
 * run on the main thread. Two Hawk entries are shared: "H5mapurl", the path and query the page
 * passes to doLogin, and "H5mapkey", the secret fetched from the server. buildMallUrl joins the
 * two into the URL that is reloaded.
 */
package com.melbelia.wantong.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dialog.ChooseMapDialog;
import com.melbelia.wantong.dialog.WxShareDialog;
import com.melbelia.wantong.dto.MainHtmlData;
import com.melbelia.wantong.dto.ShareJsonBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.GsonUtil;
import com.library.activity.BaseActivity;
import com.library.dto.MessageEvent;
import com.library.utils.LogUtil;
import com.library.utils.MapUtil;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class H5MapActivity extends BaseActivity {
    private WebView webview;
    private String  mTitle;
    private String  mUrl;
    private String htmlData;
    private String key;
    private boolean isHTML = false;
    private ChooseMapDialog chooseMapDialog;
    /**
     * Coordinates set by doStoreNav and read later by the map chooser callbacks, which pass the
     * latitude first.
     */
    private double latid, lngd;
    private String urlStr;
    private WxShareDialog wxShareDialog;
    private ShareJsonBean shareJsonBean;
    /**
     * Bridge methods post message codes here: 0 shows the map chooser, 1 shows the share dialog, 2
     * reloads the page with the stored key, and 3 reloads it with "clean" as the secret.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    chooseMapDialog.show();
                    break;
                case 1:
                    wxShareDialog.show();
                    break;
                case 2:
                    // The page is reloaded only if it stored a path through doLogin earlier; the
                    // key is whatever the last secret fetch put into Hawk.
                    if(Hawk.contains("H5mapurl")){
                        key = Hawk.get("H5mapkey");
                        String url2 = buildMallUrl(key);
                        // buildMallUrl returns null when the joined URL is not https on the
                        // expected host, and in that case nothing is loaded.
                        if (url2 != null) {
                            webview.loadUrl(url2);
                        }
                    }
                    break;
                case 3:
                    //清空H5
                    String url2 = buildMallUrl("clean");
                    if (url2 != null) {
                        webview.loadUrl(url2);
                    }
                    break;
            }

        }
    };
    private int mTargetScene = 0;


    /**
     * Starts this screen with a "url" extra, which init passes to loadUrl.
     */
    public static void openActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, H5MapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts this screen with an "htmlData" extra; any non-empty value makes init render that HTML
     * instead of a URL.
     */
    public static void openShowHTML(Context context, String title, String htmldata) {
        Intent intent = new Intent(context, H5MapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("htmlData", htmldata);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The "" defaults turn missing extras into empty strings rather than null; if both extras
        // are set, the HTML wins.
        mTitle = bundle.getString("title", "");
        mUrl = bundle.getString("url", "");
        htmlData = bundle.getString("htmlData", "");

        if (!StringUtil.isEmpty(htmlData)) {
            isHTML = true;
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_h5map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the WeChat API handle that shareWx uses; the third argument turns off the app
        // signature check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("积分");
        webview = (WebView) findViewById(R.id.web_view);
        chooseMapDialog = new ChooseMapDialog(context);
        wxShareDialog = new WxShareDialog(context);
        // setMixedContentMode exists only from API 21 onward, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        WebSettings s = webview.getSettings();
        s.setJavaScriptEnabled(true);               //允许使用js
        s.setDomStorageEnabled(true);

        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);   //支持内容重新布局
        s.setUseWideViewPort(true);                   //将图片调整到适合webView的大小
        s.setLoadWithOverviewMode(true);              //缩放至屏幕大小
        s.setSavePassword(true);
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不缓存加载

        s.setSaveFormData(true);                    //保存表单数据
        s.setSupportZoom(false);                    //webview不支持缩放
        s.setBuiltInZoomControls(false);            //不启用内置缩放
        s.setDisplayZoomControls(true);            //显示缩放控件
        s.setAllowFileAccess(true);             //支持文件读取
        s.setJavaScriptCanOpenWindowsAutomatically(true);   //支持通过JS打开新窗口
        s.setLoadsImagesAutomatically(true);        //支持自动加载图片
        s.setDefaultTextEncodingName("utf-8");      //设置编码格式

        //询问用户是否允许网页的定位请求
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                new AlertDialog.Builder(H5MapActivity.this)
                        .setMessage("是否允许 " + origin + " 获取您的位置？")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();

                super.onGeolocationPermissionsShowPrompt(origin, callback);

            }
        });

        //添加对网页加载的事件回调

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

        });


        // The bridge is registered before the first load so that scripts on that first page
        // already see it.
        JavaScriptMethod javaScriptMethod = new JavaScriptMethod(this, webview);
        webview.addJavascriptInterface(javaScriptMethod, JavaScriptMethod.JAVAINTERFACE);

        // With a null base URL, relative links in the inline HTML have no server to resolve
        // against.
        if (isHTML) {
            webview.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        } else {
            webview.loadUrl(mUrl);
        }


    }

    /**
     * The page calls these annotated methods on a WebView background thread rather than the main
     * thread. For that reason the methods that show dialogs or reload the page go through the
     * handler instead of doing the work themselves.
     */
    public class JavaScriptMethod {

        private Context mContext;
        private WebView mWebView;

        public static final String JAVAINTERFACE = "javaInterface";

        public JavaScriptMethod(Context context, WebView web) {
            mContext = context;
            mWebView = web;
        }

        /**
         * 退出商城
         */
        @JavascriptInterface
        public void exitStore() {
            finish();
        }


        /**
         * 拨打电话
         *
         * @param phone
         */
        @JavascriptInterface
        public void doShopCall(String phone) {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call. The phone string is appended as given.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }



        /**
         * 唤醒第三方地图
         *
         * @param lng
         * @param lat
         */
        @JavascriptInterface
        public void doStoreNav(String lng, String lat) {
            // For example, doStoreNav("116.40", "39.90") sets lngd to 116.40 and latid to 39.90. A
            // value that is not numeric throws before the chooser is shown. The fields are written
            // before the message is posted, so the chooser callbacks read the new values.
            latid = Double.parseDouble(lat);
            lngd = Double.parseDouble(lng);

            handler.sendEmptyMessage(0);
        }

        /**
         * 登录
         */
        @JavascriptInterface
        public void doLogin(String data) {
            // The path is stored whether or not the user is logged in, so after a login the
            // onRestart fetch can reload the page with it. If the user is already logged in, the
            // page reloads at once with the stored key.
            Hawk.put("H5mapurl", data);
            if (!AppApplication.isLogin()) {
                context.startActivity(null, LoginActivity.class);
            } else {
                handler.sendEmptyMessage(2);
            }
        }

        @JavascriptInterface
        public void doHatchShare(String strJson) {
            // The parsed bean stays in this field until the user picks a target in the share
            // dialog.
            shareJsonBean = GsonUtil.GsonToBean(strJson, ShareJsonBean.class);
            handler.sendEmptyMessage(1);

        }
    }

    @Override
    protected void initListener() {
        // onClickCamera opens Baidu Maps at the stored point, and onClickPhoto hands the same
        // point to MapUtil.bdToGaoDe.
        chooseMapDialog.setCallBack(new ChooseMapDialog.CallBack() {
            @Override
            public void onClickCamera() {
                MapUtil.openBaiduMap(H5MapActivity.this, latid, lngd, "");
            }

            @Override
            public void onClickPhoto() {
                MapUtil.bdToGaoDe(H5MapActivity.this, latid, lngd);
            }
        });

        wxShareDialog.setCallBack(new WxShareDialog.CallBack() {
            @Override
            public void onWxcomment() {
                // Scene 0 sends to a chat (WXSceneSession); scene 1 posts to the timeline
                // (WXSceneTimeline).
                shareWx(shareJsonBean,0);
            }
            @Override
            public void onWxFriend() {
                shareWx(shareJsonBean,1);
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();
        // Refreshes the stored secret on every resume but does not reload the page.
        getBannerH5SecretKey();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // onRestart runs before onResume, so coming back to this screen starts both fetches; only
        // this one reloads the page.
        getH5SecretKey();

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        switch (event.getEventCode()) {
            // A CLEARHTML event reloads the page with "clean" as the secret.
            case EventBusConst.CLEARHTML:
                loginStutas();
                break;

            default:
                break;
        }
    }

    private void loginStutas() {
        String url = buildMallUrl("clean");
        if (url != null) {
            webview.loadUrl(url);
        }
        // Logs the URL even when it is null.
        LogUtil.e("shanjies==url ===",url);
    }

    private String buildMallUrl(String secret) {
        String url = "https://www.mall.example" + (String) Hawk.get("H5mapurl") + "&secret=" + secret;
        Uri uri = Uri.parse(url);
        if (!"https".equalsIgnoreCase(uri.getScheme()) || !"www.mall.example".equalsIgnoreCase(uri.getHost())) {
            return null;
        }
        return url;
    }

    /**
     * 获取webView密钥
     */
    private void getH5SecretKey() {
        // When the user is not logged in, no request is sent and the current key stays as it is.
        if (!AppApplication.isLogin()) {
            return;
        }
        Http.http.createApi(UserApi.class).getH5SecretKey().compose(applySchedulers()).subscribe(new RequestCallBack<MainHtmlData>() {
            @Override
            public void success(MainHtmlData response) {
                // The key is written both to the field and to Hawk; handler case 2 reads the Hawk
                // copy.
                key=response.getKey();
                Hawk.put("H5mapkey",response.getKey() );
                if(Hawk.contains("H5mapurl")){
                    String url2 = buildMallUrl(key);
                    if (url2 != null) {
                        webview.loadUrl(url2);
                    }
                }
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
            }
        });
    }
    /**
     * 获取webView密钥
     */
    private void getBannerH5SecretKey() {

        if (!AppApplication.isLogin()) {
            return;
        }
        // Calls the same endpoint as getH5SecretKey but only stores the key.
        Http.http.createApi(UserApi.class).getH5SecretKey().compose(applySchedulers()).subscribe(new RequestCallBack<MainHtmlData>() {
            @Override
            public void success(MainHtmlData response) {
                key=response.getKey();
                Hawk.put("H5mapkey",key );
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
            }
        });
    }
    private IWXAPI api;

    /**
     * 微信分享
     *
     * @param scene 分享方式  0分享到好友 1分享到朋友圈
     */
    private void shareWx(ShareJsonBean bean, int scene) {
        // The link, title and description all come from the JSON the page passed to doHatchShare.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = bean.getLink();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = bean.getTitle();
        msg.description = bean.getDesc();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "webpage" followed by the current time in milliseconds, so each
        // request gets its own id, which WeChat echoes back in its response.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        if (0 == scene) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }
    private String buildTransaction(final String type) {
        // A null type gives the bare timestamp.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Quality 100 has no effect because PNG is lossless. When needRecycle is true the bitmap is
     * recycled after compressing, so the caller must not use it afterward. Closing a
     * ByteArrayOutputStream does nothing, and any exception from it is only printed.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
