/*
 * Stand-in for the Tencent IM SDK's manager (the real SDK is not served). Not the real SDK: it
 * keeps each signed-in account's conversations in this process (a one-to-one message is kept in the
 * sender's and in the peer's conversation) and hands each message sent to the listeners added here.
 */
package com.tencent;

import com.tencent.ilivesdk.core.ILiveLoginManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();

    public static TIMManager getInstance() {
        return instance;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversationOf(ILiveLoginManager.getInstance().getMyUserId(), type, peer);
    }

    /** The conversation that account holds with peer. */
    TIMConversation conversationOf(String account, TIMConversationType type, String peer) {
        String key = account + ":" + type + ":" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** The signed-in account's conversations that hold messages. */
    public List<TIMConversation> getConversationList() {
        String mine = ILiveLoginManager.getInstance().getMyUserId() + ":";
        List<TIMConversation> list = new ArrayList<>();
        for (Map.Entry<String, TIMConversation> e : conversations.entrySet()) {
            TIMConversation conversation = e.getValue();
            if (e.getKey().startsWith(mine) && conversation.hasMessages()) {
                list.add(conversation);
            }
        }
        return list;
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(ILiveLoginManager.getInstance().getMyUserId() + ":" + type + ":" + peer) != null;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    void notifyNewMessage(TIMMessage message) {
        List<TIMMessage> messages = Collections.singletonList(message);
        for (TIMMessageListener listener : new ArrayList<>(listeners)) {
            if (listener.onNewMessages(messages)) {
                break;
            }
        }
    }
}
