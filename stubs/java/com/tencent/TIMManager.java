/*
 * Stand-in for the Tencent IM SDK's manager (the real SDK is not served). Not the real SDK: it
 * keeps this process's conversations and hands each message sent to the listeners added here.
 */
package com.tencent;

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
        String key = type + ":" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** The conversations that hold messages. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation conversation : conversations.values()) {
            if (conversation.hasMessages()) {
                list.add(conversation);
            }
        }
        return list;
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(type + ":" + peer) != null;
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
