/*
 * Read-only user profile with an int id, a name, an avatar and a level.
 */
package com.melbelia.wantong.dto;

public class IMUserDto {
    /**
     * Declared int here while other user types in this package hold ids as strings, so mixing them
     * needs conversion.
     */
    private int id;
    private String nickName;
    private String avatar;
    private int level;

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }
}
