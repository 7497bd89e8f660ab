/*
 * Stand-in for a Weibo access token (the real SDK is not served). Not the real SDK.
 */
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private final String uid;
    private final String token;

    public Oauth2AccessToken(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public String toString() {
        return "uid: " + uid + ", access_token: " + token;
    }
}
