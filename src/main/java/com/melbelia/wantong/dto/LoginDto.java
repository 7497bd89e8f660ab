/*
 * Read-only holder of session, account and profile strings, with getters only and no validation.
 */
package com.melbelia.wantong.dto;

public class LoginDto {
    private String mobile;
    /**
     * sessionId and sign are plain strings; this class tracks no expiry and checks nothing about
     * them.
     */
    private String sessionId;
    private String liveAccount;
    private String sign;
    private String id;
    private String nickname;
    private String avatar;
    /**
     * isMaker is a String, not a boolean, so checks must compare text rather than test a truth
     * value.
     */
    private String isMaker;

    public String getMobile() {
        return mobile;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getLiveAccount() {
        return liveAccount;
    }

    public String getSign() {
        return sign;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIsMaker() {
        return isMaker;
    }
}
