/*
 * Stand-in for the CC live SDK's room listener (the real SDK is not served). Not the real SDK.
 */
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

public interface DWLiveListener {
    void onPublicChatMessage(ChatMessage msg);

    void onStreamEnd(boolean isNormal);
}
