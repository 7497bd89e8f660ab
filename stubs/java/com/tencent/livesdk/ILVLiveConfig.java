/*
 * Stand-in for the Tencent live SDK's configuration (the real SDK is not served). Not the real SDK:
 * it carries the listener that the live manager stand-in hands the room's messages to.
 */
package com.tencent.livesdk;

import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;

public class ILVLiveConfig {

    public interface ILVLiveMsgListener {
        void onNewTextMsg(ILVText text, String senderId, TIMUserProfile userProfile);

        void onNewCustomMsg(ILVCustomCmd cmd, String id, TIMUserProfile userProfile);

        void onNewOtherMsg(TIMMessage message);
    }

    ILVLiveMsgListener liveMsgListener;

    public ILVLiveConfig setLiveMsgListener(ILVLiveMsgListener listener) {
        liveMsgListener = listener;
        return this;
    }
}
