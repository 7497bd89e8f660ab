/*
 * Stand-in for an element of a Tencent IM message (the real SDK is not served). Not the real SDK.
 */
package com.tencent;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
