/*
 * Stand-in for a chat message in the CC push SDK (the real SDK is not served). Not the real SDK.
 */
package com.bokecc.sdk.mobile.push.chat.model;

public class ChatMsg {
    private final String userId;
    private final String userName;
    private final String msg;

    public ChatMsg(String userId, String userName, String msg) {
        this.userId = userId;
        this.userName = userName;
        this.msg = msg;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMsg() {
        return msg;
    }
}
