/*
 * Shows a web page, either loaded from a URL or rendered from an HTML string passed in the intent,
 * and lets the page's script ask the app to share a poster image to WeChat. Script calls on the
 * exposed bridge object post numbered messages to a handler on the main thread. The handler picks
 * a poster URL from the extension info fetched at start-up and passes it to share, which downloads
 * the image and sends it to a chat or to Moments. When the share callback reports code 0, a share
 * log is saved to the server.
 */
package com.melbelia.wantong.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.ShareLogBean;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dialog.WxchatShareDialog;
import com.melbelia.wantong.dto.ExtensionInfo;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.WechatUtil;
import com.melbelia.wantong.wxapi.WXEntryActivity;
import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class QualificationActivity extends BaseActivity implements WXEntryActivity.ShareCallBack {
    private WebView webview;
    private String mTitle, mUrl, htmlData;
    /**
     * Set in onGetBundle when a non-empty HTML string was passed; init then renders that string in
     * the WebView.
     */
    private boolean isHTML = false;
    private IWXAPI api;
    /**
     * Side length in pixels of the square thumbnail attached to each shared image.
     */
    private static final int THUMB_SIZE = 150;
    private WxchatShareDialog shareDialog;
    private PersonCenterDto userBean;
    /**
     * Holds the poster URLs; written only by the success callback in getH5Info and read by the
     * handler.
     */
    private ExtensionInfo info;


    /**
     * openActivity and openShowHTML differ only in the extra they set: url for a page to load,
     * htmlData for markup to render.
     */
    public static void openActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, QualificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openShowHTML(Context context, String title, String htmlData) {
        Intent intent = new Intent(context, QualificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("htmlData", htmlData);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing extra becomes an empty string rather than null. A non-empty htmlData switches
        // the screen to HTML mode.
        mTitle = bundle.getString("title", "");
        mUrl = bundle.getString("url", "");
        htmlData = bundle.getString("htmlData", "");
        if (!StringUtil.isEmpty(htmlData)) {
            isHTML = true;
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_qualifi_cation;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The WeChat API object created here is what share and shareText send their requests
        // through.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("万元红包等你来抢");
        // Started before the WebView is set up; the poster info arrives asynchronously and may
        // still be absent when the page first calls the bridge.
        getH5Info();

        // Hawk returns null when nothing is stored under personCenterDto.
        userBean = Hawk.get("personCenterDto");
        shareDialog = new WxchatShareDialog(context);
        webview = (WebView) findViewById(R.id.web_view);

        // setMixedContentMode exists only from API 21; compatibility mode lets an HTTPS page load
        // some HTTP content, such as images.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // A wide viewport together with overview mode scales the page to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        // LOAD_NO_CACHE sends every load to the network, so the page always reflects the current
        // server content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSaveFormData(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Callbacks can still arrive while the activity is finishing; returning early
                // avoids touching the loading dialog then.
                if (isFinishing()) return;
                // 页面加载期间暂不加载网络图片
                webview.getSettings().setBlockNetworkImage(true);
                loading.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (isFinishing()) return;

                // 页面加载完成后恢复加载网络图片
                webview.getSettings().setBlockNetworkImage(false);
                loading.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the app has handled the navigation, so links
                // and redirects inside the page are not followed in this WebView.
                return true;
            }
        });


        JavaScriptMethod javaScriptMethod = new JavaScriptMethod(this, webview);
        // The page reaches the bridge as the JavaScript global javaInterface, and only methods
        // annotated with @JavascriptInterface can be called from script.
        webview.addJavascriptInterface(javaScriptMethod, JavaScriptMethod.JAVAINTERFACE);

        if (mUrl != null) {
            webview.loadUrl(mUrl);
        }

        if (isHTML) {
            webview.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * The bridge object handed to the page. It is non-static so its methods can reach the
     * activity's handler.
     */
    public class JavaScriptMethod {
        public static final String JAVAINTERFACE = "javaInterface";
        private WebView mWebView;
        private Context mContext;

        public JavaScriptMethod(Context context, WebView webView) {
            mContext = context;
            mWebView = webView;
        }

        /**
         * Bridge methods run on a WebView background thread, so they only post a message.
         * shareFriendsN posts N (1 to 10) and shareMomentsN posts N plus 10 (11 to 20). The
         * handler then does the work on the main thread.
         */
        @JavascriptInterface
        public void shareFriends1() {
            handler.sendEmptyMessage(1);
        }

        @JavascriptInterface
        public void shareFriends2() {
            handler.sendEmptyMessage(2);
        }

        @JavascriptInterface
        public void shareFriends3() {
            handler.sendEmptyMessage(3);
        }

        @JavascriptInterface
        public void shareFriends4() {
            handler.sendEmptyMessage(4);
        }

        @JavascriptInterface
        public void shareFriends5() {
            handler.sendEmptyMessage(5);
        }

        @JavascriptInterface
        public void shareFriends6() {
            handler.sendEmptyMessage(6);
        }

        @JavascriptInterface
        public void shareFriends7() {
            handler.sendEmptyMessage(7);
        }

        @JavascriptInterface
        public void shareFriends8() {
            handler.sendEmptyMessage(8);
        }

        @JavascriptInterface
        public void shareFriends9() {
            handler.sendEmptyMessage(9);
        }

        @JavascriptInterface
        public void shareFriends10() {
            handler.sendEmptyMessage(10);
        }

        @JavascriptInterface
        public void shareMoments1() {
            handler.sendEmptyMessage(11);
        }

        @JavascriptInterface
        public void shareMoments2() {
            handler.sendEmptyMessage(12);
        }

        @JavascriptInterface
        public void shareMoments3() {
            handler.sendEmptyMessage(13);
        }

        @JavascriptInterface
        public void shareMoments4() {
            handler.sendEmptyMessage(14);
        }

        @JavascriptInterface
        public void shareMoments5() {
            handler.sendEmptyMessage(15);
        }

        @JavascriptInterface
        public void shareMoments6() {
            handler.sendEmptyMessage(16);
        }

        @JavascriptInterface
        public void shareMoments7() {
            handler.sendEmptyMessage(17);
        }

        @JavascriptInterface
        public void shareMoments8() {
            handler.sendEmptyMessage(18);
        }

        @JavascriptInterface
        public void shareMoments9() {
            handler.sendEmptyMessage(19);
        }

        @JavascriptInterface
        public void shareMoments10() {
            handler.sendEmptyMessage(20);
        }

        @JavascriptInterface
        public void reloadPage() {
            // Called on the bridge's thread; the WebView is only to be used on the UI thread.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.reload();
                }
            });
        }

    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so handleMessage runs where the WeChat API and views are used.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The posters come with the extension info: none before it arrives or when logged out.
            if (info == null) {
                return;
            }
            // Codes 1 to 10 share to a chat (flag 0) and 11 to 20 share to Moments (flag 1), and
            // codes ten apart use the same poster. For example, shareMoments3 posts 13, which
            // shares getMakerPoster with flag 1. Any other code is ignored.
            switch (msg.what) {
                case 1:
                    share(info.getUserPoster(), 0);
                    break;
                case 2:
                    share(info.getPromoterPoster(), 0);
                    break;
                case 3:
                    share(info.getMakerPoster(), 0);
                    break;
                case 4:
                    share(info.getAnchorPoster(), 0);
                    break;
                case 5:
                    share(info.getBusinessPoster(), 0);
                    break;
                case 6:
                    share(info.getAmbassadorsPoster(), 0);
                    break;
                case 7:
                    share(info.getOperatePoster(), 0);
                    break;
                case 8:
                    share(info.getCommunityPoster(), 0);
                    break;
                case 9:
                    share(info.getSupplierPoster(), 0);
                    break;
                case 10:
                    share(info.getDriverPoster(), 0);
                    break;

                case 11:
                    share(info.getUserPoster(), 1);
                    break;
                case 12:
                    share(info.getPromoterPoster(), 1);
                    break;
                case 13:
                    share(info.getMakerPoster(), 1);
                    break;
                case 14:
                    share(info.getAnchorPoster(), 1);
                    break;
                case 15:
                    share(info.getBusinessPoster(), 1);
                    break;
                case 16:
                    share(info.getAmbassadorsPoster(), 1);
                    break;
                case 17:
                    share(info.getOperatePoster(), 1);
                    break;
                case 18:
                    share(info.getCommunityPoster(), 1);
                    break;
                case 19:
                    share(info.getSupplierPoster(), 1);
                    break;
                case 20:
                    share(info.getDriverPoster(), 1);
                    break;

            }
        }
    };


    /**
     * Downloads the image at url, then sends it to WeChat: flag 0 goes to a chat session and any
     * other value to the timeline. Nothing is sent until the bitmap has loaded, and the request is
     * sent from the Glide callback.
     */
    private void share(String url, final int flag) {
        GlideUtil.asynLoadBitmapForUrl(url, new GlideUtil.OnLoadBitmapFromUrlListener() {
            @Override
            public void onLoadBitmapFromUrl(Bitmap bitmap) {
                WXImageObject imgObj = new WXImageObject(bitmap);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;

                // The thumbnail is scaled to exactly 150 by 150, so the aspect ratio is not kept,
                // and it is converted to bytes for thumbData.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                msg.thumbData = WechatUtil.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;

                if (flag == 0) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                api.sendReq(req);

            }
        });
    }

    private void shareText() {
        WXTextObject textObj = new WXTextObject();
        textObj.text = "android测试";

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = "android测试";
        msg.mediaTagName = "我是mediaTagName啊";


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * A null type yields only the current millisecond count; otherwise the type is prefixed, so
     * share produces ids made of img followed by that count.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Reached through WXEntryActivity.ShareCallBack. Only code 0 records a share log; other codes
     * are dropped.
     */
    @Override
    public void callBack(int code) {
        if (code == 0) {
            saveShareLog();
        }
    }

    /**
     * Reports the share to the server and does nothing on success; a failure only shows the
     * returned message as a toast.
     */
    private void saveShareLog() {
        Http.http.createApi(UserApi.class)
                .saveShareLog()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ShareLogBean>() {
                    @Override
                    public void success(ShareLogBean data) {
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });

    }


    private void getH5Info() {
        // Logged-out users never fetch the extension info, so info stays null and every share
        // request from the page is dropped.
        if (!AppApplication.isLogin()) {
            return;
        }

        Http.http.createApi(UserApi.class).getExtensionInfo()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ExtensionInfo>() {
                    @Override
                    public void success(ExtensionInfo data) {
                        // Replaces any earlier info; bridge calls after this point use these
                        // poster URLs.
                        info = data;
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also deletes cached files on disk, and the WebView cache is shared by every
        // WebView in the app.
        webview.clearCache(true);
        // 删除cookie
        CookieSyncManager.createInstance(this);
        // createInstance is called before CookieManager because older API levels require it.
        // removeAllCookie clears cookies for every site that any of the app's WebViews visited,
        // not only this page.
        CookieManager.getInstance().removeAllCookie();
    }
}
