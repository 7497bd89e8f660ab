/*
 * Stand-in for the Tencent ILive SDK entry point (the real SDK is not served). Not the real SDK:
 * it hands out a video control with no camera device and runs work on the main thread.
 */
package com.tencent.ilivesdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.av.sdk.AVVideoCtrl;

public class ILiveSDK {
    private static final ILiveSDK instance = new ILiveSDK();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AVVideoCtrl videoCtrl = new AVVideoCtrl();

    public static ILiveSDK getInstance() {
        return instance;
    }

    public AVVideoCtrl getAvVideoCtrl() {
        return videoCtrl;
    }

    public boolean runOnMainThread(Runnable runnable, long delayMillis) {
        return mainHandler.postDelayed(runnable, delayMillis);
    }
}
