/*
 * Serializable, read-only holder of room, host and share fields, with getters only and no
 * validation.
 */
package com.melbelia.wantong.dto;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed one changes whenever the fields change.
 */
public class CreateLiveRoomDto implements Serializable {
    private String id;
    /**
     * commentPrice is a String while gold is a double, so comparing them needs parsing.
     */
    private String commentPrice;
    private String roomNumber;
    private String userAvatar;
    private double gold;
    private String roomMes;
    private String userName;
    private String shareUrl;

    public String getId() {
        return id;
    }

    public String getCommentPrice() {
        return commentPrice;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public double getGold() {
        return gold;
    }

    public String getRoomMes() {
        return roomMes;
    }

    public String getUserName() {
        return userName;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
