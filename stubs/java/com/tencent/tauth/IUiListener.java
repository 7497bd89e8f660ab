/*
 * Stand-in for the QQ SDK's result listener (the real SDK is not served). Not the real SDK.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
