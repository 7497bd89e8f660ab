/*
 * Basic user info: name, avatar, mobile and a memberId.
 */
package com.melbelia.wantong.dto;

public class UserInfoDto {
    private String name;
    private String avatar;
    private String mobile;
    /**
     * A boxed Long, so it can be null. Unboxing it to long when it is null throws
     * NullPointerException.
     */
    private Long memberId;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public Long getMemberId() {
        return memberId;
    }
}
