/*
 * Picks the Message subclass from the type of the first element: Text and Custom are wrapped,
 * while other types or no element give null, which callers must skip.
 */
package com.melbelia.wantong.txim.sample.model;

import com.tencent.TIMElem;
import com.tencent.TIMMessage;

/**
 * 按第一个元素的类型把 TIMMessage 包成对应的 Message；不支持的类型返回 null
 */
public class MessageFactory {

    public static Message getMessage(TIMMessage message) {
        TIMElem elem = message.getElement(0);
        if (elem == null) {
            return null;
        }
        switch (elem.getType()) {
            case Text:
                return new TextMessage(message);
            case Custom:
                return new CustomMessage(message);
            default:
                return null;
        }
    }
}
