package com.melbelia.wantong.dto;

/**
 * Read-only user profile row with id, signature, nickname, int level, avatar and an int sex code.
 */
public class BlackListDto {
    private String uid;
    private String signature;
    private String nickName;
    private int level;
    private String avatar;
    private int sex;

    public String getUid() {
        return uid;
    }

    public String getSignature() {
        return signature;
    }

    public String getNickName() {
        return nickName;
    }

    public int getLevel() {
        return level;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }
}
