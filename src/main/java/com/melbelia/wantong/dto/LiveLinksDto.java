/*
 * Read-only entry with account, name, id and avatar strings and an int level.
 */
package com.melbelia.wantong.dto;

public class LiveLinksDto {
    private String account;
    private String userName;
    private String userId;
    private String userAvatar;
    /**
     * Unset level reads as 0, which cannot be told apart from a real level of 0.
     */
    private int userLevel;

    public String getAccount() {
        return account;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getUserLevel() {
        return userLevel;
    }
}
