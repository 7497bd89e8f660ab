/*
 * Stand-in for the Tencent IM SDK's manager (the real SDK is not served). Not the real SDK: it
 * keeps this process's conversations, each account's own (the account signed in to the live
 * service sees its conversations), and hands each message sent to the listeners added here.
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
        return conversationOf(me(), type, peer);
    }

    /** The owner's conversation with the peer. */
    TIMConversation conversationOf(String owner, TIMConversationType type, String peer) {
        String key = owner + "/" + type + ":" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    private static String me() {
        return ILiveLoginManager.getInstance().getMyUserId();
    }

    /** The conversations that hold messages. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (Map.Entry<String, TIMConversation> entry : conversations.entrySet()) {
            if (entry.getKey().startsWith(me() + "/") && entry.getValue().hasMessages()) {
                list.add(entry.getValue());
            }
        }
        return list;
    }

    /** A group's system notice, as the IM cloud sends it to the group's members. */
    public TIMMessage groupNotice(String groupId, TIMGroupSystemElemType subtype) {
        TIMMessage notice = new TIMMessage();
        notice.addElement(new TIMGroupSystemElem(subtype));
        notice.sent(getConversation(TIMConversationType.Group, groupId), groupId);
        return notice;
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(me() + "/" + type + ":" + peer) != null;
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
