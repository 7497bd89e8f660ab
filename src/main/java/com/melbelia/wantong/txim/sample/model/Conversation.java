/*
 * Base type for a row in the conversation list. equals and hashCode use only identify, so two
 * objects for the same peer are equal. compareTo orders rows by last message time, newest first.
 */
package com.melbelia.wantong.txim.sample.model;

/**
 * 会话列表的一项；同一个对方（identify）算同一个会话，按最后一条消息的时间从新到旧排序
 */
public abstract class Conversation implements Comparable<Conversation> {

    /** 对方的账号 */
    protected String identify;

    public String getIdentify() {
        return identify;
    }

    public abstract long getUnreadNum();

    public abstract void readAllMessage();

    /** 秒；没有消息时为 0 */
    public abstract long getLastMessageTime();

    public abstract String getLastMessageSummary();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Conversation)) return false;
        String other = ((Conversation) o).identify;
        return identify == null ? other == null : identify.equals(other);
    }

    @Override
    public int hashCode() {
        return identify == null ? 0 : identify.hashCode();
    }

    @Override
    public int compareTo(Conversation another) {
        // The arguments are swapped to get descending order: times 200 and 100 put 200 first, and
        // a conversation with no message (time 0) sorts last.
        return Long.compare(another.getLastMessageTime(), getLastMessageTime());
    }
}
