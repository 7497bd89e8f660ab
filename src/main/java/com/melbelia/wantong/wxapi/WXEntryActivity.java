/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent pass the incoming intent to the IWXAPI,
 * which calls onReq or onResp on this activity. A successful login authorization sends its code to
 * getAccessToken, which fetches the token JSON on a background thread. It then starts
 * BindAccountActivity if one is open, else LoginActivity, with openid and token fields as extras.
 * Every other response goes to the static shareCallBack. The activity finishes right after each
 * callback, so the token request outlives it and uses only the application context.
 */
package com.melbelia.wantong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.mine.BindAccountActivity;
import com.library.utils.AppManager;
import com.library.utils.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.net.URLEncoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信回调页：登录授权成功后用 code 换取 openid，交给发起授权的页面（绑定账号页或登录页的 onNewIntent）；分享结果交给 shareCallBack
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    /**
     * 微信换取access_token的地址，可指向本机的替身服务
     */
    public static String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token";

    /**
     * 分享结果的接收者，errCode 为 0 时分享成功
     */
    public static ShareCallBack shareCallBack;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the existing instance is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.e("WXEntryActivity", "onResp type=" + resp.getType() + " errCode=" + resp.errCode);
        if (resp instanceof SendAuth.Resp) {
            // A cancelled or denied authorization sends nothing onward, so the page that asked
            // gets no new intent.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                getAccessToken(((SendAuth.Resp) resp).code);
            }
        } else if (shareCallBack != null) {
            // Any response that is not an auth response, such as a share result, is passed on with
            // its raw errCode; it is dropped when no callback is set.
            shareCallBack.callBack(resp.errCode);
        }
        finish();
    }

    private void getAccessToken(final String code) {
        // Only code is URL-encoded; the app id and secret are added as they are.
        final String url = accessTokenUrl + "?appid=" + APP_ID + "&secret=" + APP_SECRET
                + "&grant_type=authorization_code&code=" + encode(code);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Starts empty, so a failed request or unreadable body still reaches the page
                // below, with each extra an empty string from optString.
                JSONObject json = new JSONObject();
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    json = new JSONObject(response.body().string());
                } catch (Exception e) {
                    LogUtil.e("WXEntryActivity", "获取微信access_token失败 " + e);
                }
                // The page that started the login is chosen from the activity stack kept by
                // AppManager: an open BindAccountActivity wins, otherwise LoginActivity.
                Class<?> asker = AppManager.getInstance().containActivity(BindAccountActivity.class)
                        ? BindAccountActivity.class : LoginActivity.class;
                Intent intent = new Intent(getApplicationContext(), asker);
                // NEW_TASK is needed to start from the application context; SINGLE_TOP with
                // CLEAR_TOP reuses an existing instance, so that page receives these extras in
                // onNewIntent.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("openId", json.optString("openid"));
                intent.putExtra("accessToken", json.optString("access_token"));
                intent.putExtra("refreshToken", json.optString("refresh_token"));
                intent.putExtra("scope", json.optString("scope"));
                getApplicationContext().startActivity(intent);
            }
        }).start();
    }

    private static String encode(String value) {
        try {
            // Falls back to the raw value if encoding throws.
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    public interface ShareCallBack {
        void callBack(int code);
    }
}
