/*
 * Stand-in for the custom element of a Tencent IM message (the real SDK is not served). Not the real SDK.
 */
package com.tencent;

public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
