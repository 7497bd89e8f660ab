/*
 * Immutable EventBus payload: an event code plus optional data, which is null when the
 * one-argument constructor is used.
 */
package com.library.dto;

/**
 * EventBus 消息：事件码（EventBusConst）和可选的数据
 */
public class MessageEvent {

    private final int eventCode;
    private final Object data;

    public MessageEvent(int eventCode) {
        this(eventCode, null);
    }

    public MessageEvent(int eventCode, Object data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public Object getData() {
        return data;
    }
}
