/*
 * Stand-in for the Weibo sign-in listener (the real SDK is not served). Not the real SDK.
 */
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
