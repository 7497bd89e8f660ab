/*
 * Web page screen. The two static openers put the title and either a URL or an HTML string into
 * the extras. init shows the title in the base title bar and loads the HTML when it is present,
 * otherwise the URL. Back steps through the WebView history before leaving, and onDestroy destroys
 * the WebView.
 */
package com.library.activity;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.library.R;
import com.library.utils.AppManager;

/**
 * 网页页面：打开一个网址（openActivity），或显示一段 html（openShowHTML），标题显示在标题栏
 */
public class WebViewActivity extends BaseActivity {

    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";
    private static final String KEY_HTML = "html";

    private WebView webView;
    private String title, url, html;

    public static void openActivity(Context context, String title, String url) {
        open(context, title, KEY_URL, url);
    }

    public static void openShowHTML(Context context, String title, String html) {
        open(context, title, KEY_HTML, html);
    }

    /**
     * Only the given key is set, so the other content extra stays absent and reads as null.
     */
    private static void open(Context context, String title, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(key, value);
        AppManager.getInstance().jumpActivity(context, WebViewActivity.class, bundle);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_library_web_view;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Defaults to "", so setTitle still makes the title bar visible.
        title = bundle.getString(KEY_TITLE, "");
        url = bundle.getString(KEY_URL);
        html = bundle.getString(KEY_HTML);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(title);
        webView = (WebView) findViewById(R.id.library_web_view);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on for every page loaded here.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 链接在本页面内打开
        webView.setWebViewClient(new WebViewClient());
        // The HTML wins if both extras are present; with neither, the view stays blank.
        if (html != null) {
            // The base URL and history URL are null, and the content is given as UTF-8 text/html.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onBackPressed() {
        // webView is set in init; until then, back falls through to the default behaviour.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroyed before super.onDestroy, while the activity is still being torn down.
            webView.destroy();
        }
        super.onDestroy();
    }
}
