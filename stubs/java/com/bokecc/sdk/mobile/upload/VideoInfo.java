/*
 * Stand-in for the CC SDK's description of a video to upload (the real SDK is not served). Not the
 * real SDK.
 */
package com.bokecc.sdk.mobile.upload;

public class VideoInfo {
    private String videoId;
    private String title;
    private String tags;
    private String description;
    private String categoryId;
    private String filePath;

    /** Set once the upload is finished. */
    public String getVideoId() {
        return videoId;
    }

    void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
