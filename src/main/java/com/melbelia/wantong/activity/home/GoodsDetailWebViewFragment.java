/*
 * Renders a goods item's HTML description in a WebView the first time the fragment becomes
 * visible, and lets the user tap an image to open a gallery. onFistVisible extracts image URLs
 * from the HTML through AppUtil, registers an ImageJavascriptInterface under the name held in
 * method, and loads the HTML. After each page finishes loading, setWebImageClick injects a script
 * that wires every img element's onclick to that interface and passes the image's index.
 */
package com.melbelia.wantong.activity.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.utils.AppUtil;
import com.library.activity.BaseLazyFragment;
import com.library.activity.ImageActivity;
import com.library.utils.CheckUtil;
import com.library.widget.TipLayout;

import java.util.ArrayList;

public class GoodsDetailWebViewFragment extends BaseLazyFragment {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private String h5Data = "";
    /**
     * Name under which the JavaScript bridge is exposed. The injected script calls
     * window.<method>.openImage, so the bridge and the script must both use this value.
     */
    private String method = "openImage";
    String body = "";

    public static GoodsDetailWebViewFragment getInstance(@NonNull String h5Data) {
        GoodsDetailWebViewFragment fragment = new GoodsDetailWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("h5Data", h5Data);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getViewId() {
        return R.layout.fragment_goods_detail_webview;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        // A null bundle leaves h5Data at its empty default.
        if (bundle != null) {
            h5Data = bundle.getString("h5Data");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onFistVisible() {
        // When CheckUtil.isNull reports h5Data, body is used in its place.
        if (CheckUtil.isNull(h5Data)) {
            h5Data = body;
        }
        // JavaScript must be enabled for both the injected click script and the calls into the
        // bridge to run.
        webView.getSettings().setJavaScriptEnabled(true);//启用js交互
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//缓存模式
        //h5图片预览
        ArrayList<String> imageUrls = AppUtil.returnImageUrlsFromHtml(h5Data);
        //将图片url数组添加到java交互类中
        webView.addJavascriptInterface(new ImageJavascriptInterface(getActivity(), imageUrls), method);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this WebView instead of being handed to another app. Returning
                // true marks the URL as handled.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //  设置在页面加载结束以前将图片的网络访问阻塞，防止出现当图片未加载完时页面上会显示一个x型图片，
                webView.getSettings().setBlockNetworkImage(true);
                // The transparent loading overlay stays up until onPageFinished replaces it with
                // the content.
                tipLayout.showLoadingTransparent();
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                // 设置在页面加载结束时恢复对图片的网络请求阻塞（即将状态设为false）
                webView.getSettings().setBlockNetworkImage(false);
                tipLayout.showContent();
                // The script is injected after every finished load, because a newly loaded page
                // has fresh img elements that have no click handlers yet.
                setWebImageClick(webView, method);
            }
        });
        // With a null base URL and UTF-8 text/html, the h5Data string itself becomes the page
        // content.
        webView.loadDataWithBaseURL(null, h5Data, "text/html", "UTF-8", null);
    }

    //注入js函数监听
    public void setWebImageClick(WebView webView, String method) {
        // Gives each img a pos equal to its index in document order, and makes its click call the
        // bridge with its src and pos. For example, tapping the third image sends position 2.
        webView.loadUrl("javascript:(function(){"
                + "var imgs=document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<imgs.length;i++){"
                + "imgs[i].pos = i;"
                + "imgs[i].onclick=function(){"
                + "window." + method + ".openImage(this.src,this.pos);"
                + "}"
                + "}"
                + "})()");
    }


    //JS调用Java函数
    public class ImageJavascriptInterface {
        /**
         * Context used to start ImageActivity when page script calls openImage.
         */
        private Context context;
        private ArrayList<String> imageUrls;

        public ImageJavascriptInterface(Context context, ArrayList<String> imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
        }

        /***
         * 打开图片
         * @param img 点击的图片
         * @param i 点击的图片的位置
         */
        @JavascriptInterface
        public void openImage(String img, int i) {
            //打开图片
            ImageActivity.open(context, i, imageUrls);
        }
    }


}
