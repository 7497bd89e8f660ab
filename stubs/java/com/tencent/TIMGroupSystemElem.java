/*
 * Stand-in for a group system notice in a Tencent IM message (the real SDK is not served). Not the
 * real SDK.
 */
package com.tencent;

public class TIMGroupSystemElem extends TIMElem {
    private final TIMGroupSystemElemType subtype;

    public TIMGroupSystemElem(TIMGroupSystemElemType subtype) {
        this.subtype = subtype;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupSystem;
    }

    public TIMGroupSystemElemType getSubtype() {
        return subtype;
    }
}
