/*
 * Text message wrapper: one constructor wraps a received message, and the other builds a new
 * message with one text element for sending.
 */
package com.melbelia.wantong.txim.sample.model;

import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

/**
 * 文本消息
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    public TextMessage(CharSequence text) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text.toString());
        message.addElement(elem);
    }

    @Override
    public String getSummary() {
        // Joins the text of all text elements in order and skips other element types; a message
        // without text elements gives an empty string.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem.getType() == TIMElemType.Text) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        return text.toString();
    }
}
