/*
 * Stand-in for the Tencent IM SDK's message states (the real SDK is not served). Not the real SDK.
 */
package com.tencent;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted
}
