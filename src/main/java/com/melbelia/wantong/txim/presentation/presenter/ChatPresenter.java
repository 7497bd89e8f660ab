/*
 * Connects one IM SDK conversation to a ChatView. start registers this object as a global message
 * listener, loads the newest page of history and marks the conversation read; stop removes the
 * listener and must be called to end updates. History loads and send results reach the view
 * through callbacks. Incoming messages from all conversations are filtered to those from this
 * conversation's peer.
 */
package com.melbelia.wantong.txim.presentation.presenter;

import com.melbelia.wantong.txim.presentation.viewfeature.ChatView;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMValueCallBack;

import java.util.List;

/**
 * 聊天：加载历史消息、发送消息，收到本会话的新消息时显示
 */
public class ChatPresenter implements TIMMessageListener {

    /** 每次加载的历史消息条数 */
    private static final int LAST_MESSAGE_NUM = 20;

    private ChatView view;
    /**
     * Looked up once from the type and identify given to the constructor; every load and send goes
     * through it.
     */
    private TIMConversation conversation;

    public ChatPresenter(ChatView view, String identify, TIMConversationType type) {
        this.view = view;
        conversation = TIMManager.getInstance().getConversation(type, identify);
    }

    /**
     * 开始监听新消息并加载最近的消息
     */
    public void start() {
        TIMManager.getInstance().addMessageListener(this);
        // null asks for the latest page; the view gets it newest first and inserts it above what
        // it already shows.
        getMessage(null);
        conversation.setReadMessage();
    }

    /**
     * 停止监听新消息
     */
    public void stop() {
        TIMManager.getInstance().removeMessageListener(this);
    }

    /**
     * 加载lastMessage之前的消息，null时从最新一条开始
     */
    public void getMessage(TIMMessage lastMessage) {
        // To page back, pass the oldest message shown so far; up to 20 earlier messages come back.
        conversation.getMessage(LAST_MESSAGE_NUM, lastMessage, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                view.showMessage(messages);
            }
        });
    }

    /**
     * On success the view gets the sent message to display; on failure it gets the error code, the
     * description and the original message.
     */
    public void sendMessage(final TIMMessage message) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                view.onSendMessageFail(code, desc, message);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                view.onSendMessageSuccess(msg);
            }
        });
    }

    /**
     * 发送在线消息（如正在输入），不存历史
     */
    public void sendOnlineMessage(TIMMessage message) {
        // Both results are ignored, so a typing notice that fails is just dropped.
        conversation.sendOnlineMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMMessage msg) {
            }
        });
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        // The listener gets messages from every conversation, so each one is matched by both type
        // and peer.
        for (TIMMessage message : messages) {
            TIMConversation from = message.getConversation();
            // 自己发的消息在发送成功时已显示
            if (!message.isSelf() && from.getType() == conversation.getType()
                    && from.getPeer().equals(conversation.getPeer())) {
                view.showMessage(message);
                // Marked read at once because the chat is open, which keeps the unread count at
                // zero.
                conversation.setReadMessage();
            }
        }
        // Returning false leaves these messages for the other registered listeners too.
        return false;
    }
}
