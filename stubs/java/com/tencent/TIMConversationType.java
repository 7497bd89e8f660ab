/*
 * Stand-in for the Tencent IM SDK's conversation types (the real SDK is not served). Not the real SDK.
 */
package com.tencent;

public enum TIMConversationType {
    C2C, Group, System
}
