/*
 * One chat line in a live room: text, sender account, a message type and a visibility value that
 * the list can toggle per row.
 */
package com.melbelia.wantong.txlive.model;

import android.view.View;

/**
 * 直播间聊天消息：type为0是用户消息，其他为系统消息
 */
public class LiveRoomChatDto {

    private String content;
    private String account;
    private int type;
    /**
     * Holds an android.view.View visibility constant and defaults to VISIBLE, so a new message is
     * shown unless hidden later.
     */
    private int visible = View.VISIBLE;

    public LiveRoomChatDto(String content, String account) {
        // The short form always creates type 0, the user-message type.
        this(content, account, 0);
    }

    public LiveRoomChatDto(String content, String account, int type) {
        this.content = content;
        this.account = account;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public String getAccount() {
        return account;
    }

    public int getType() {
        return type;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
