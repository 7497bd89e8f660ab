/*
 * Stand-in for the Tencent ILive SDK's login manager (the real SDK is not served). Not the real
 * SDK: sign-in with a non-empty account and signature succeeds, answered on the main thread.
 */
package com.tencent.ilivesdk.core;

import android.os.Handler;
import android.os.Looper;

import com.tencent.ilivesdk.ILiveCallBack;

public class ILiveLoginManager {

    public interface TILVBStatusListener {
        void onForceOffline(int error, String message);
    }

    private static final ILiveLoginManager instance = new ILiveLoginManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String myUserId = "";

    public static ILiveLoginManager getInstance() {
        return instance;
    }

    public void iLiveLogin(final String identifier, final String userSig, final ILiveCallBack callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
                    callBack.onError("ILiveSDK", 1, "identifier or sig is empty");
                    return;
                }
                myUserId = identifier;
                callBack.onSuccess(null);
            }
        });
    }

    public void iLiveLogout(final ILiveCallBack callBack) {
        ILiveRoomManager.getInstance().quitRoom();
        myUserId = "";
        if (callBack != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess(null);
                }
            });
        }
    }

    /**
     * Nothing in this one-device stand-in signs the account in elsewhere, so the listener is never
     * told of a forced logout.
     */
    public void setUserStatusListener(TILVBStatusListener listener) {
    }

    public boolean isLogin() {
        return !myUserId.isEmpty();
    }

    public String getMyUserId() {
        return myUserId;
    }
}
