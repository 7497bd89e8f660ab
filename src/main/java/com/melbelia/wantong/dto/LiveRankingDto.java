/*
 * Read-only profile entry; the class carries no rank number of its own.
 */
package com.melbelia.wantong.dto;

public class LiveRankingDto {
    private String avatar;
    /**
     * age, level and sex are ints with no range check; unset reads as 0.
     */
    private int age;
    private int level;
    private String nickName;
    private int sex;
    private String uid;

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public int getLevel() {
        return level;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
    }
}
