/*
 * Adapts an SDK conversation to a list row. The peer becomes identify, and the unread count and
 * marking as read go to the SDK. Time and summary come from the last message that the caller sets.
 */
package com.melbelia.wantong.txim.sample.model;

import com.tencent.TIMConversation;

/**
 * 单聊会话
 */
public class NomalConversation extends Conversation {

    private TIMConversation conversation;

    private Message lastMessage;

    public NomalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        identify = conversation.getPeer();
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public long getUnreadNum() {
        return conversation.getUnreadMessageNum();
    }

    @Override
    public void readAllMessage() {
        conversation.setReadMessage();
    }

    @Override
    public long getLastMessageTime() {
        // Until setLastMessage is called this is 0, so the row sorts last and shows an empty
        // summary.
        return lastMessage == null ? 0 : lastMessage.getMessage().timestamp();
    }

    @Override
    public String getLastMessageSummary() {
        return lastMessage == null ? "" : lastMessage.getSummary();
    }
}
