/*
 * Stand-in for the Tencent IM SDK's group system notice types (the real SDK is not served). Not the
 * real SDK.
 */
package com.tencent;

public enum TIMGroupSystemElemType {
    TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE
}
