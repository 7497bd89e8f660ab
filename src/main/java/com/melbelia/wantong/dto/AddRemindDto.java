/*
 * Read-only holder for a single remindMsgId string, with no setter.
 */
package com.melbelia.wantong.dto;

public class AddRemindDto {
    private String remindMsgId;

    public String getRemindMsgId() {
        return remindMsgId;
    }
}
