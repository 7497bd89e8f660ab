/*
 * Stand-in for the Tencent IM SDK's message element types (the real SDK is not served). Not the real SDK.
 */
package com.tencent;

public enum TIMElemType {
    Text, Custom, GroupSystem
}
