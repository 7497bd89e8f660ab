/*
 * Profile entry with read-only fields and a mutable isFollow flag, the same shape as
 * FollowedOrFansDto plus an age field.
 */
package com.melbelia.wantong.dto;

public class LiveSearchUserDto {
    private String nickName;
    private String signature;
    private String avatar;
    /**
     * age, sex and level are ints with no range check; unset reads as 0.
     */
    private int age;
    private int sex;
    private int level;
    /**
     * setIsFollow lets the entry be updated in place and accepts any int.
     */
    private int isFollow;
    private String uid;

    public String getNickName() {
        return nickName;
    }

    public String getSignature() {
        return signature;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public int getLevel() {
        return level;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getUid() {
        return uid;
    }
}
