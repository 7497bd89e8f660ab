/*
 * Stand-in for a Tencent IM message (the real SDK is not served). Not the real SDK.
 */
package com.tencent;

import com.tencent.ilivesdk.core.ILiveLoginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong nextId = new AtomicLong(1);
    private final long uniqueId = nextId.getAndIncrement();
    private final List<TIMElem> elems = new ArrayList<>();
    private TIMConversation conversation;
    private String sender = "";
    private long timestamp = System.currentTimeMillis() / 1000;
    private TIMMessageStatus status = TIMMessageStatus.Sending;

    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int index) {
        return index >= 0 && index < elems.size() ? elems.get(index) : null;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender.equals(ILiveLoginManager.getInstance().getMyUserId());
    }

    /** Seconds since the epoch, taken when the message was sent. */
    public long timestamp() {
        return timestamp;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    /** The same message as it stands in another conversation (the receiver's). */
    TIMMessage copyTo(TIMConversation conversation) {
        TIMMessage copy = new TIMMessage();
        copy.elems.addAll(elems);
        copy.conversation = conversation;
        copy.sender = sender;
        copy.timestamp = timestamp;
        copy.status = status;
        return copy;
    }

    /** Called by the conversation that sends the message. */
    void sent(TIMConversation conversation, String sender) {
        this.conversation = conversation;
        this.sender = sender;
        timestamp = System.currentTimeMillis() / 1000;
        status = TIMMessageStatus.SendSucc;
    }
}
