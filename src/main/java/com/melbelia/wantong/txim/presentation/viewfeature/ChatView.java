/*
 * Callbacks that ChatPresenter and ChatInput use to drive a chat screen: showing messages, send
 * results, the send actions of the input panel and the typing notice.
 */
package com.melbelia.wantong.txim.presentation.viewfeature;

import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;

import java.util.List;

/**
 * 聊天界面
 */
public interface ChatView {

    /**
     * 显示一条消息，null时只刷新
     */
    void showMessage(TIMMessage message);

    /**
     * 显示更早的历史消息，按时间从新到旧
     */
    void showMessage(List<TIMMessage> messages);

    void clearAllMessage();

    void onSendMessageSuccess(TIMMessage message);

    /**
     * Receives the SDK error code and description together with the message that was not sent.
     */
    void onSendMessageFail(int code, String desc, TIMMessage message);

    void showDraft(TIMMessageDraft draft);

    void updateFriendshipMessage();

    void sendText();

    void sendImage();

    void sendPhoto();

    void sendFile();

    void sendVideo(String filePath);

    void startSendVoice();

    void endSendVoice();

    void cancelSendVoice();

    /**
     * 正在输入
     */
    void sending();
}
