/*
 * Stand-in for the CC push SDK's chat listener (the real SDK is not served). Not the real SDK.
 */
package com.bokecc.sdk.mobile.push.core.listener;

import com.bokecc.sdk.mobile.push.chat.model.ChatMsg;

public interface OnChatMsgListener {
    void onPublicChatMsg(ChatMsg msg);

    void onPrivateChatMsg(ChatMsg msg);

    void onRoomUserCountUpdate(int count);
}
