/*
 * Stand-in for the Tencent IM SDK's new message listener (the real SDK is not served). Not the real
 * SDK. Returning true stops the messages from reaching the listeners added after this one.
 */
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> messages);
}
