/*
 * Stand-in for the Weibo sign-in handler (the real SDK is not served). Not the real SDK: with no
 * Weibo account to ask, web sign-in reports, on the main thread, one test account per app key,
 * whose uid and token are derived from the key. Without WbSdk.install it fails.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

import java.util.UUID;

public class SsoHandler {

    public SsoHandler(Activity activity) {
    }

    public void authorizeWeb(final WbAuthListener listener) {
        final AuthInfo info = WbSdk.getAuthInfo();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (info == null) {
                    listener.onFailure(new WbConnectErrorMessage("WbSdk is not installed"));
                    return;
                }
                long uid = Math.abs(UUID.nameUUIDFromBytes(("weibo-uid:" + info.getAppKey()).getBytes()).getMostSignificantBits() % 10000000000L);
                String token = UUID.nameUUIDFromBytes(("weibo-token:" + info.getAppKey()).getBytes()).toString().replace("-", "");
                listener.onSuccess(new Oauth2AccessToken(String.valueOf(uid), token));
            }
        });
    }

    /** Web sign-in answers directly, so no activity result belongs to it. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
