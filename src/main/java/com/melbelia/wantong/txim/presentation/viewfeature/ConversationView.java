/*
 * Callbacks that ConversationPresenter uses to fill a conversation list: first the C2C list, then
 * one message at a time for last or new messages.
 */
package com.melbelia.wantong.txim.presentation.viewfeature;

import com.tencent.TIMConversation;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMMessage;

import java.util.List;

/**
 * 会话列表界面
 */
public interface ConversationView {

    /**
     * 初始化会话列表
     */
    void initView(List<TIMConversation> conversationList);

    /**
     * 会话有新消息，null时只刷新
     */
    void updateMessage(TIMMessage message);

    void updateFriendshipMessage();

    void removeConversation(String identify);

    void updateGroupInfo(TIMGroupCacheInfo info);

    void refresh();
}
