/*
 * Stand-in for the Tencent ILive SDK's result callback (the real SDK is not served). Not the real
 * SDK: the stand-ins in com.tencent.* call it back on the main thread.
 */
package com.tencent.ilivesdk;

public interface ILiveCallBack<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
