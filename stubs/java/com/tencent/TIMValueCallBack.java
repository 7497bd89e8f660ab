/*
 * Stand-in for the Tencent IM SDK's result callback (the real SDK is not served). Not the real SDK:
 * the stand-ins call it back on the main thread.
 */
package com.tencent;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T data);
}
