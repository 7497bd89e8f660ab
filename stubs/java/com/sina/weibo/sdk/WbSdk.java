/*
 * Stand-in for the Weibo SDK entry point (the real SDK is not served). Not the real SDK: it keeps
 * the app information that sign-in uses.
 */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    /** The app information given to install, or null before it. */
    public static AuthInfo getAuthInfo() {
        return authInfo;
    }
}
