/*
 * Holds one message tip: a count kept as a String, a long time value and the message text, each
 * set and read through direct accessors.
 */
package com.melbelia.wantong.dto;

public class MessageTipDto {

    /**
     * messageCount : 0
     * messageTime : 0
     * msgContent : string
     */

    private String messageCount;
    /**
     * The sample shows messageCount as 0, but the field is a String, so callers must parse it
     * before comparing or adding.
     */
    private long messageTime;
    private String msgContent;

    public String getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
