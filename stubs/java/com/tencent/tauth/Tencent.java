/*
 * Stand-in for the QQ SDK's sign-in entry (the real SDK is not served). Not the real SDK: with no
 * QQ account to ask, login reports, on the main thread, one test account per app id, whose openid
 * and token are derived from the id, as the JSON object the app reads.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private final String appId;
    private boolean sessionValid;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return sessionValid;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject response = new JSONObject();
                try {
                    response.put(Constants.PARAM_OPEN_ID, uuidHex("qq-openid:" + appId).toUpperCase());
                    response.put(Constants.PARAM_ACCESS_TOKEN, uuidHex("qq-token:" + appId).toUpperCase());
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage()));
                    return;
                }
                sessionValid = true;
                listener.onComplete(response);
            }
        });
        return 0;
    }

    private static String uuidHex(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", "");
    }

    /** login answers directly, so no activity result belongs to it. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
