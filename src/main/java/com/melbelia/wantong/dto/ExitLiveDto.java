/*
 * Entry whose isFollow flag can be updated through a setter while all other fields stay read-only.
 */
package com.melbelia.wantong.dto;

public class ExitLiveDto {
    private String userId;
    /**
     * The only mutable field, so a caller can record a follow change on the same object.
     */
    private int isFollow;
    private String avatar;
    private String nickName;
    /**
     * people is an int count here, whereas CloseLiveDto keeps its people field as a String.
     */
    private int people;

    public String getUserId() {
        return userId;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPeople() {
        return people;
    }
}
