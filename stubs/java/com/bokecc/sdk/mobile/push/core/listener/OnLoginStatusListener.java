/*
 * Stand-in for the CC push SDK's login listener (the real SDK is not served). Not the real SDK.
 */
package com.bokecc.sdk.mobile.push.core.listener;

import com.bokecc.sdk.mobile.push.exception.DWPushException;

public interface OnLoginStatusListener {
    void failed(DWPushException e);

    void successed();
}
