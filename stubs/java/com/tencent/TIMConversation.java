/*
 * Stand-in for a Tencent IM conversation (the real SDK is not served). Not the real SDK: it lists
 * the messages sent in it in this process, and a message kept in a single chat also lands in the
 * peer's conversation with the sender; each one sent is also handed to the message listeners
 * added to TIMManager, on the main thread.
 */
package com.tencent;

import android.os.Handler;
import android.os.Looper;

import com.tencent.ilivesdk.core.ILiveLoginManager;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    /** Oldest first. */
    private final List<TIMMessage> messages = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Messages before this index have been read. */
    private int readCount;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    boolean hasMessages() {
        return !messages.isEmpty();
    }

    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        send(message, true, callBack);
    }

    /** Sent like any message, but not kept in the conversation (e.g. "typing"). */
    public void sendOnlineMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        send(message, false, callBack);
    }

    private void send(final TIMMessage message, final boolean keep, final TIMValueCallBack<TIMMessage> callBack) {
        final String me = ILiveLoginManager.getInstance().getMyUserId();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (me.isEmpty()) {
                    callBack.onError(6014, "not logged in");
                    return;
                }
                message.sent(TIMConversation.this, me);
                if (keep) {
                    messages.add(message);
                    if (type == TIMConversationType.C2C && !peer.equals(me)) {
                        TIMConversation theirs = TIMManager.getInstance().conversationOf(peer, type, me);
                        theirs.messages.add(message.copyTo(theirs));
                    }
                }
                callBack.onSuccess(message);
                TIMManager.getInstance().notifyNewMessage(message);
            }
        });
    }

    /** Messages from others not yet read. */
    public long getUnreadMessageNum() {
        long unread = 0;
        for (int i = readCount; i < messages.size(); i++) {
            if (!messages.get(i).isSelf()) {
                unread++;
            }
        }
        return unread;
    }

    public void setReadMessage() {
        readCount = messages.size();
    }

    /**
     * Up to count messages older than last (the newest ones when last is null), newest first.
     */
    public void getMessage(final int count, final TIMMessage last, final TIMValueCallBack<List<TIMMessage>> callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                int end = last == null ? messages.size() : messages.indexOf(last);
                if (end < 0) {
                    end = 0;
                }
                List<TIMMessage> result = new ArrayList<>();
                for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                    result.add(messages.get(i));
                }
                callBack.onSuccess(result);
            }
        });
    }
}
