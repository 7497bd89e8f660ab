/*
 * Stand-in for the text element of a Tencent IM message (the real SDK is not served). Not the real SDK.
 */
package com.tencent;

public class TIMTextElem extends TIMElem {
    private String text = "";

    @Override
    public TIMElemType getType() {
        return TIMElemType.Text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
