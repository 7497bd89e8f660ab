/*
 * Read-only profile data: avatar, nickname, mobile, birthday and signature as Strings, plus a sex
 * code.
 */
package com.melbelia.wantong.dto;

public class PersonalInfoDto {
    private String avatar;
    private String nickname;
    private String mobile;
    /**
     * sex is an int whose values are not given meaning here, so callers map them. It reads 0 when
     * unset.
     */
    private int sex;
    private String birthday;
    private String signature;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSignature() {
        return signature;
    }
}
