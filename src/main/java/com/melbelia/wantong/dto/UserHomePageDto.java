/*
 * Data for a user's home page: identity fields, city, level, avatar, sex and signature. It also
 * has follow, fan and amount counts and several int flags. Only isFollow can be changed after
 * creation.
 */
package com.melbelia.wantong.dto;

public class UserHomePageDto {
    /**
     * The only field with a setter, so a follow change can be shown right away on this object.
     */
    private int isFollow;
    private String nickName;
    /**
     * Two separate Strings, id and userId, are kept. This class does not show how they relate.
     */
    private String id;
    private String city;
    private int level;
    private String avatar;
    private int sex;
    private String signature;
    private int follows;
    private int fans;
    private int sendAmount;
    private int recAmount;
    /**
     * isShutup and isManage are int flags, not booleans, so callers choose which values count as
     * set.
     */
    private int isShutup;
    private int isManage;
    private String userId;

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getNickName() {
        return nickName;
    }

    public String getId() {
        return id;
    }

    public String getCity() {
        return city;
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

    public String getSignature() {
        return signature;
    }

    public int getFollows() {
        return follows;
    }

    public int getFans() {
        return fans;
    }

    public int getSendAmount() {
        return sendAmount;
    }

    public int getRecAmount() {
        return recAmount;
    }

    public int getIsShutup() {
        return isShutup;
    }

    public int getIsManage() {
        return isManage;
    }

    public String getUserId() {
        return userId;
    }
}
