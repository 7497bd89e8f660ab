/*
 * Base wrapper around a TIMMessage: subclasses set the message field and supply the summary, and
 * the list reads isSelf, the time flag and an optional description.
 */
package com.melbelia.wantong.txim.sample.model;

import com.tencent.TIMMessage;

/**
 * 聊天消息：包一条 TIMMessage，给列表提供摘要、是否自己发的、是否显示时间
 */
public abstract class Message {

    /** 与上一条消息相隔超过这么多秒才显示时间 */
    private static final long TIME_GAP = 300;

    protected TIMMessage message;

    private boolean hasTime;

    /**
     * Optional line under the bubble; ChatAdapter hides it when this is null.
     */
    private String desc;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * @param previous 上一条消息，没有时为 null（第一条总显示时间）
     */
    public void setHasTime(TIMMessage previous) {
        // Timestamps are in seconds: previous at 1000 and this one at 1301 gives a gap of 301,
        // which is over 300, so the time shows; at 1300 it does not.
        hasTime = previous == null || message.timestamp() - previous.timestamp() > TIME_GAP;
    }

    public boolean hasTime() {
        return hasTime;
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /** 会话列表和聊天气泡里显示的文字 */
    public abstract String getSummary();
}
