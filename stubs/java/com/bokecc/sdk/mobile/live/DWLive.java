/*
 * Stand-in for the CC live SDK's viewer entry (the real SDK is not served). Not the real SDK: with
 * no CC server, a viewer with a room id, user id and name is let into that room, and the public
 * chat the viewer sends in that room comes back to the room listener, on the main thread, until the
 * player stops; missing details are refused. There is no stream to decode, so the picture stays empty.
 */
package com.bokecc.sdk.mobile.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

public class DWLive {
    private static final DWLive instance = new DWLive();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DWLiveLoginListener loginListener;
    private LoginInfo loginInfo;
    private String viewerName;
    private RoomInfo roomInfo;
    private DWLiveListener liveListener;

    public static DWLive getInstance() {
        return instance;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo info) {
        loginListener = listener;
        loginInfo = info;
    }

    public void startLogin() {
        final DWLiveLoginListener listener = loginListener;
        final LoginInfo info = loginInfo;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (info == null || isEmpty(info.getRoomId()) || isEmpty(info.getUserId()) || isEmpty(info.getViewerName())) {
                    listener.onException(new DWLiveException("room id, user id and viewer name are needed"));
                    return;
                }
                viewerName = info.getViewerName();
                roomInfo = new RoomInfo(info.getRoomId());
                listener.onLogin(new TemplateInfo(), new Viewer(), roomInfo, new PublishInfo());
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** The room of the last login, or null before one. */
    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setDWLivePlayParams(DWLiveListener listener, Context context) {
        liveListener = listener;
    }

    public void start(Surface surface) {
    }

    public void stop() {
        liveListener = null;
    }

    public void sendPublicChatMsg(final String msg) {
        if (roomInfo == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (liveListener != null) {
                    liveListener.onPublicChatMessage(new ChatMessage(viewerName, msg));
                }
            }
        });
    }
}
