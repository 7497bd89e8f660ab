/*
 * Holds a video's detail state (avatar, follow and like flags, like and comment counts, and the
 * video id), all as strings.
 */
package com.melbelia.wantong.baen;

public class VideoDetailsBean {
    private String memberAvatar;
    private String followType;
    private String likeType;
    private String likeNumber;
    private String commentNumber;
    private String videoId;

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public String getFollowType() {
        return followType;
    }

    /**
     * The only setter, so the follow flag can change in place while every other field keeps its
     * loaded value.
     */
    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public String getLikeType() {
        return likeType;
    }

    public String getLikeNumber() {
        return likeNumber;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public String getVideoId() {
        return videoId;
    }
}
