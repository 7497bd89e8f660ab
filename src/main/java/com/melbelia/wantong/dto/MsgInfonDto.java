/*
 * Holds three int settings as a plain bean. Every getter and setter only reads or writes its
 * field, so each value is 0 until set and any int is stored as given.
 */
package com.melbelia.wantong.dto;

public class MsgInfonDto {
    private int isLiveRemind;
    private int isNoDisturb;
    private int isRecPrivateMsg;

    public int getIsNoDisturb() {
        return isNoDisturb;
    }

    public void setIsNoDisturb(int isNoDisturb) {
        this.isNoDisturb = isNoDisturb;
    }

    public int getIsLiveRemind() {
        return isLiveRemind;
    }

    public void setIsLiveRemind(int isLiveRemind) {
        this.isLiveRemind = isLiveRemind;
    }

    public int getIsRecPrivateMsg() {
        return isRecPrivateMsg;
    }

    public void setIsRecPrivateMsg(int isRecPrivateMsg) {
        this.isRecPrivateMsg = isRecPrivateMsg;
    }
}
