/*
 * Hosts a WebView that shows either a remote page or an HTML string passed in the launching
 * Intent, and lets that page upload a photo. The static openers put title, url, htmlData or
 * showTitle extras into a Bundle, which onGetBundle reads back before init sets up the WebView and
 * loads content. When the page asks for a file, onShowFileChooser keeps the WebView's callback and
 * showFileChooser offers gallery or camera. onActivityResult then shrinks the chosen image, writes
 * it to a new JPEG and hands its Uri to that callback, or answers null through clearUploadMessage.
 * Links that parseScheme accepts leave the WebView as external intents.
 */
package com.melbelia.wantong.activity.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melbelia.wantong.R;
import com.melbelia.wantong.utils.FileUtils;
import com.library.activity.BaseActivity;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MaskWebViewActivity extends BaseActivity {


    /**
     * Request code that ties the chooser started in showFileChooser to its result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 1000;
    private WebView webview;
    /**
     * Pending upload callback from the page; set in onShowFileChooser and set back to null once it
     * has been answered, with Uris or with null.
     */
    private ValueCallback<Uri[]> filePathCallback1;
    /**
     * Path the camera is asked to write its photo to; onActivityResult falls back to this file
     * when the picker returns no Uri.
     */
    private String mCameraFilePath;
    private String mTitle;
    private String mUrl;
    private String htmlData;
    /**
     * Becomes true in onGetBundle only when the htmlData extra is non-empty; init then loads that
     * HTML string.
     */
    private boolean isHTML = false;
    /**
     * Read from the showTitle extra, defaulting to true; false hides the title bar in init.
     */
    private boolean showTitle = true;


    /**
     * Opens url under the given title; showTitle is not put, so onGetBundle falls back to true and
     * the title bar stays visible.
     */
    public static void openActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, MaskWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens url with no title extra, so mTitle becomes an empty string; passing false hides the
     * title bar.
     */
    public static void openActivity(Context context, String url, boolean showTitle) {
        Intent intent = new Intent(context, MaskWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("showTitle", showTitle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Shows an HTML string instead of a URL; onGetBundle reads it from the htmlData key and sets
     * isHTML.
     */
    public static void openShowHTML(Context context, String title, String htmlData) {
        Intent intent = new Intent(context, MaskWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("htmlData", htmlData);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_mask_webview;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Every key has a default, so a missing extra yields an empty string or true rather than
        // null.
        mTitle = bundle.getString("title", "");
        mUrl = bundle.getString("url", "");
        htmlData = bundle.getString("htmlData", "");
        if (!StringUtil.isEmpty(htmlData)) {
            isHTML = true;
        }
        showTitle = bundle.getBoolean("showTitle", true);
    }


    @Override
    protected void init(Bundle savedInstanceState) {

        setTitle(mTitle);
        if (!showTitle) {
            rlTitle.setVisibility(View.GONE);
        }
        webview = (WebView) findViewById(R.id.web_view);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // File URLs may not read other file URLs or other origins, even though general file access
        // is switched on above.
        webview.getSettings().setAllowFileAccessFromFileURLs(false);
        webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webview.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network instead of reusing the HTTP cache.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setGeolocationEnabled(true);
        webview.canGoBack();
        webview.getSettings().setBuiltInZoomControls(true);
        // Keeps ordinary navigation inside this WebView and turns matching scheme links into
        // external intents.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Links for which parseScheme returns true are parsed as intent URIs and
                    // started in another app; any other URL is loaded here, and true is returned
                    // in both cases so the WebView does not load it a second time.
                    if (parseScheme(url)) {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        // Adding BROWSABLE and clearing the component and selector keeps the
                        // parsed intent from naming a specific activity, so only apps that accept
                        // browser links can receive it.
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                } catch (Exception e) {
                    // Reached when the URI cannot be parsed or no installed app handles the
                    // intent, since startActivity then throws; the dialog offers to open the
                    // download page in a browser instead.
                    new AlertDialog.Builder(context)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Uri alipayUrl = Uri
                                            .parse("https://d.alipay.com");
                                    context
                                            .startActivity(new Intent(
                                                    Intent.ACTION_VIEW,
                                                    alipayUrl));
                                }
                            }).setNegativeButton("取消", null).show();
                    return true;
                }

                LogUtil.e("WebViewActivity", "url = " + url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Page callbacks can still arrive while the activity is closing; returning early
                // avoids showing the loading dialog then.
                if (isFinishing()) {
                    return;
                }
                // Network images stay blocked while the page loads and are allowed again in
                // onPageFinished.
                webview.getSettings().setBlockNetworkImage(true);
                loading.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (isFinishing()) {
                    return;
                }
                webview.getSettings().setBlockNetworkImage(false);
                loading.dismiss();
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                filePathCallback1 = filePathCallback;
                showFileChooser();
                return true;
            }
        });

        // When only htmlData is given, mUrl holds the empty-string default from onGetBundle, and
        // the HTML string loaded below is what the WebView then shows.
        if (mUrl != null) {
            webview.loadUrl(mUrl);
        }
        if (isHTML) {//加载本地基于H5页面
            // With a null base URL the HTML has no site of its own, so relative links in it do not
            // resolve against any server.
            webview.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void initListener() {

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_CODE_FILE_CHOOSER: {
                // A gallery pick comes back as the data Uri of the result Intent; a cancelled
                // chooser leaves imageUri null.
                Uri imageUri = null;
                if (intent != null && resultCode == RESULT_OK) {
                    imageUri = intent.getData();
                }
                // No picked image: fall back to the photo taken with the camera
                if (imageUri == null && mCameraFilePath != null) {
                    File file = new File(mCameraFilePath);
                    if (file.exists()) {
                        imageUri = Uri.fromFile(file);
                        // The broadcast asks the media scanner to index the new camera photo so
                        // other apps can see it.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
                    }
                }
                if (imageUri != null) {
                    // FileUtils.getPath turns the Uri into a file path; an empty result ends the
                    // upload with null.
                    String path = FileUtils.getPath(this, imageUri);
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        if (file.exists() && file.isFile()) {
                            // Shrinks to about 1000x1000 pixels and at most 1024 KB; for example a
                            // 4000x3000 photo gives ratios 4 and 3, so it is decoded with
                            // inSampleSize 4 before the JPEG quality is lowered.
                            Bitmap bitmap = getCompressBitmap(path, 1000, 1000, 1024);
                            // A timestamped name under a photos folder puts each upload in a new
                            // file instead of overwriting the source image.
                            String pathImage = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "photos"+File.separator + System.currentTimeMillis()+".jpg";
                            boolean isSaveSucess = saveBitmapToFile(bitmap, pathImage);
                            if (isSaveSucess) {
                                Uri[] uris = new Uri[]{Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                                        FileProvider.getUriForFile(getBaseContext(), "com.melbelia.wantong.fileprovider", new File(pathImage)) :
                                        Uri.fromFile(new File(pathImage))};
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    if (filePathCallback1 != null && uris[0] != null) {
                                        filePathCallback1.onReceiveValue(uris);
                                        filePathCallback1 = null;
                                        // Returning here skips clearUploadMessage, so the callback
                                        // is answered only once; any failed step above falls
                                        // through to it instead.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Answers the page with null so its file request is closed even when nothing was
                // picked or saving failed.
                clearUploadMessage();
                break;
            }
            default:
                break;
        }

    }


    public boolean parseScheme(String url) {
        if (url.contains("alipays://platformapi")) {
            return true;
        }
        if (url.contains("web-other")) {
            return false;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    private void showFileChooser() {
        // Gallery pick limited to images, offered as the chooser's main target.
        Intent i = new Intent(Intent.ACTION_PICK,
                null);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        // The camera output path is chosen before launch and kept in mCameraFilePath, because a
        // capture with EXTRA_OUTPUT need not return a data Uri.
        String imageFilePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        mCameraFilePath = imageFilePath;
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        FileProvider.getUriForFile(this, "com.melbelia.wantong.fileprovider", new File(imageFilePath)) :
                        Uri.fromFile(new File(imageFilePath)));
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        // The capture intent goes in as an extra initial choice, so the chooser lists the camera
        // alongside the gallery apps.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                new Intent[]{captureIntent});
        startActivityForResult(chooserIntent,
                REQUEST_CODE_FILE_CHOOSER);
    }

    /**
     * Sends null so the WebView learns the request ended without a file, then drops the callback
     * so it is answered only once.
     */
    private void clearUploadMessage() {
        if (filePathCallback1 != null) {
            filePathCallback1.onReceiveValue(null);
            filePathCallback1 = null;
        }
    }


    /**
     * Decodes twice: the first pass reads only outWidth and outHeight, and the second decodes with
     * a sample size taken from the larger of the width and height ratios, truncated to int. For
     * example a 1500x800 image with 1000x1000 limits gives a ratio of 1.5 and a size of 1, so it
     * is decoded at full size. The result then goes through compressImage.
     */
    public static Bitmap getCompressBitmap(String fileEntry, float widthLimit, float heightLimit, int imgCompressSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileEntry, opts);
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        int size = 0;
        if (w <= widthLimit && h <= heightLimit) {
            size = 1;
        } else {
            double scaleW = w / widthLimit;
            double scaleH = h / heightLimit;
            size = (int) (scaleW >= scaleH ? scaleW : scaleH);
        }
        if (size <= 0) {
            size = 1;
        }
        opts.inSampleSize = size;
        Bitmap bitmap = BitmapFactory.decodeFile(fileEntry, opts);
        return compressImage(bitmap, imgCompressSize);
    }

    /**
     * Re-encodes as JPEG, starting at quality 100 and dropping 10 per round while the bytes exceed
     * iSize kilobytes; integer division means 1049599 bytes counts as 1024 KB and passes. The last
     * encoding is decoded into a new Bitmap, so the result carries the quality loss but keeps the
     * same pixel size.
     */
    public static Bitmap compressImage(Bitmap image, int iSize) {
        int options = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Lower the JPEG quality in steps of 10 until the size in KB fits
        while (baos.toByteArray().length / 1024 > iSize) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * Saves the bitmap to the given file, as PNG for a .png path and as JPEG otherwise.
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, String file) {
        try {
            File f = new File(file);
            f.deleteOnExit();

            // Missing parent folders, such as photos on first use, are created before the stream
            // is opened.
            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }

            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(f));
            boolean success = true;
            if (file.toLowerCase().endsWith(".png")) {
                success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            } else {
                success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            }
            // Flushing and closing before returning means a true result comes with the file fully
            // written; a failed compress still closes the stream and returns false.
            bos.flush();
            bos.close();
            return success;
        } catch (IOException e) {
            return false;
        }
    }
}
