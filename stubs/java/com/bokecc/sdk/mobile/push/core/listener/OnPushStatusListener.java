/*
 * Stand-in for the CC push SDK's push status listener (the real SDK is not served). Not the real SDK.
 */
package com.bokecc.sdk.mobile.push.core.listener;

public interface OnPushStatusListener {
    void onSuccessed();

    void onFailed(String reason);
}
