/*
 * Chat overlay message with sender avatar, nickname, level and text; it has setters, so it can be
 * built in code as well as parsed.
 */
package com.melbelia.wantong.dto;

public class BarrageMsgDto {
    private String avatar;
    private String content;
    /**
     * Level is a String here, not an int.
     */
    private String level;
    private String nickName;
    private String userId;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
