/*
 * Read-only user card: avatar, nickName, signature, uid and int codes for sex and level.
 */
package com.melbelia.wantong.dto;

public class ShutupDto {
    private String avatar;
    private String nickName;
    private int sex;
    private String signature;
    private int level;
    private String uid;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public int getLevel() {
        return level;
    }

    public String getUid() {
        return uid;
    }
}
