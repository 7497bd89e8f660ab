/*
 * Feeds a ConversationView from the IM SDK. getConversation2 gives the view the C2C conversations.
 * getLastMessage asks each conversation for its newest message and passes it to updateMessage, and
 * new incoming messages go to the same method. The listener is registered in the constructor, so
 * stop must be called to end updates. Deletion goes straight to the SDK and does not notify the
 * view.
 */
package com.melbelia.wantong.txim.presentation.presenter;

import com.melbelia.wantong.txim.presentation.viewfeature.ConversationView;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表：读取单聊会话和每个会话的最后一条消息，收到新消息时通知界面
 */
public class ConversationPresenter implements TIMMessageListener {

    private ConversationView view;

    public ConversationPresenter(ConversationView view) {
        this.view = view;
        // Registered on creation, so messages can reach the view before any list is loaded.
        TIMManager.getInstance().addMessageListener(this);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            view.updateMessage(message);
        }
        // Returning false lets other listeners get the same messages.
        return false;
    }

    /**
     * 停止监听新消息
     */
    public void stop() {
        TIMManager.getInstance().removeMessageListener(this);
    }

    /**
     * 获取单聊会话列表
     */
    public void getConversation2() {
        List<TIMConversation> result = new ArrayList<>();
        // Group and system conversations are skipped, and only C2C ones reach the view.
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.C2C) {
                result.add(conversation);
            }
        }
        view.initView(result);
    }

    /**
     * 获取每个会话的最后一条消息
     */
    public void getLastMessage(List<TIMConversation> conversations) {
        for (TIMConversation conversation : conversations) {
            // One request per conversation, each with count 1 and no anchor message, so each
            // returns only its newest message.
            conversation.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(List<TIMMessage> messages) {
                    // A conversation with no messages sends nothing to the view.
                    if (messages.size() > 0) {
                        view.updateMessage(messages.get(0));
                    }
                }
            });
        }
    }

    /**
     * 删除会话
     */
    public void delConversation(TIMConversationType type, String id) {
        TIMManager.getInstance().deleteConversation(type, id);
    }
}
