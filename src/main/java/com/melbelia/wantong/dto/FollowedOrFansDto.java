/*
 * Profile entry with read-only fields and a mutable isFollow flag, so the entry can be updated in
 * place.
 */
package com.melbelia.wantong.dto;

public class FollowedOrFansDto {
    /**
     * setIsFollow stores whatever int it receives; the class does not restrict it to particular
     * values.
     */
    private int isFollow;
    private String uid;
    private String avatar;
    private String nickName;
    /**
     * sex and level are ints with no range enforced; unset reads as 0.
     */
    private int sex;
    private int level;
    private String signature;

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public int getLevel() {
        return level;
    }

    public String getSignature() {
        return signature;
    }
}
