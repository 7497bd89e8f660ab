/*
 * Wraps a custom-element message whose payload is the UTF-8 name of a Type. Building one from a
 * Type encodes that name. Building one from a received message decodes its first element and maps
 * anything other than "TYPING" to INVALID. Its summary is always empty.
 */
package com.melbelia.wantong.txim.sample.model;

import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

import java.nio.charset.Charset;

/**
 * 自定义消息：目前只有“正在输入”，不认识的内容为 INVALID；都不进聊天记录
 */
public class CustomMessage extends Message {

    public enum Type {
        TYPING,
        INVALID,
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private Type type;

    public CustomMessage(Type type) {
        this.type = type;
        message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(type.name().getBytes(UTF8));
        message.addElement(elem);
    }

    public CustomMessage(TIMMessage message) {
        this.message = message;
        // Casts element 0 to TIMCustomElem; MessageFactory calls this only when that element is of
        // type Custom.
        String data = new String(((TIMCustomElem) message.getElement(0)).getData(), UTF8);
        type = Type.TYPING.name().equals(data) ? Type.TYPING : Type.INVALID;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String getSummary() {
        return "";
    }
}
