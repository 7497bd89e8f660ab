/*
 * Stand-in for the CC push SDK's session (the real SDK is not served). Not the real SDK: with no CC
 * server, camera or encoder, an anchor with a user id, room id, name and publisher password is let
 * into the room, pushing starts at once, and the public chat the anchor sends comes back to the
 * chat listener, all on the main thread. Private chat goes to a viewer's device, so nothing comes
 * back here.
 */
package com.bokecc.sdk.mobile.push.core;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.push.chat.model.ChatMsg;
import com.bokecc.sdk.mobile.push.core.listener.OnChatMsgListener;
import com.bokecc.sdk.mobile.push.core.listener.OnLoginStatusListener;
import com.bokecc.sdk.mobile.push.core.listener.OnPushStatusListener;
import com.bokecc.sdk.mobile.push.exception.DWPushException;
import com.bokecc.sdk.mobile.push.filter.videofilter.CCFilter;
import com.bokecc.sdk.mobile.push.view.DWTextureView;

public class DWPushSession {
    private static final DWPushSession instance = new DWPushSession();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String userId;
    private String userName;
    private boolean loggedIn;
    private boolean pushing;
    private OnChatMsgListener chatMsgListener;

    public static DWPushSession getInstance() {
        return instance;
    }

    /** Throws when there is no listener to answer. */
    public void login(final String userId, String roomId, final String userName, String password,
                      final OnLoginStatusListener listener) throws DWPushException {
        if (listener == null) {
            throw new DWPushException("no login listener");
        }
        final boolean complete = !isEmpty(userId) && !isEmpty(roomId) && !isEmpty(userName) && !isEmpty(password);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!complete) {
                    listener.failed(new DWPushException("user id, room id, name and password are needed"));
                    return;
                }
                DWPushSession.this.userId = userId;
                DWPushSession.this.userName = userName;
                loggedIn = true;
                listener.successed();
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public void start(DWTextureView preview, final OnPushStatusListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!loggedIn) {
                    listener.onFailed("not logged in to a room");
                    return;
                }
                pushing = true;
                listener.onSuccessed();
            }
        });
    }

    public void stop() {
        pushing = false;
    }

    public void setOnChatMsgListener(OnChatMsgListener listener) {
        chatMsgListener = listener;
    }

    public void sendPublicChatMsg(final String msg) {
        if (!pushing) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (chatMsgListener != null) {
                    chatMsgListener.onPublicChatMsg(new ChatMsg(userId, userName, msg));
                }
            }
        });
    }

    public void sendPrivateChatMsg(String toUserId, String msg) {
    }

    /** There is no encoder, camera or microphone: the filter, camera and volume change nothing. */
    public void setVideoFilter(CCFilter filter) {
    }

    public void switchCamera() {
    }

    public void setVolume(int volume) {
    }
}
