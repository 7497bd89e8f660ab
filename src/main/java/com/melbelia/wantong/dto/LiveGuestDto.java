/*
 * Read-only identity entry with user id, avatar and account strings, all null until set
 * reflectively.
 */
package com.melbelia.wantong.dto;

public class LiveGuestDto {
    private String userId;
    private String avatar;
    private String account;

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAccount() {
        return account;
    }
}
