/*
 * Read-only data for one room: its number and message, a user's name, avatar, account and ids, a
 * guest id, a people count and two int fields. Every field has a getter only.
 */
package com.melbelia.wantong.dto;

public class RoomInfoDto {
    private String roomNumber;
    private String roomMes;
    private String userName;
    private String userAvatar;
    private String account;
    /**
     * An int rather than a boolean, so callers decide which values count as followed.
     */
    private int isFollow;
    /**
     * Held as text, unlike the double prices in other DTOs, so it must be parsed before any math.
     */
    private String commentPrice;
    private String guestId;
    private int bgNo;
    private int people;
    private String userId;

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getRoomMes() {
        return roomMes;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getAccount() {
        return account;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getCommentPrice() {
        return commentPrice;
    }

    public String getGuestId() {
        return guestId;
    }

    public int getBgNo() {
        return bgNo;
    }

    public int getPeople() {
        return people;
    }

    public String getUserId() {
        return userId;
    }
}
