/*
 * Snapshot of one upload task: id, the CC VideoInfo, a status code, percent progress and its
 * display text, all set once in the constructor with no setters, so a change of state means
 * building a new instance.
 */
package com.melbelia.wantong.bokecc.model;

import com.bokecc.sdk.mobile.upload.VideoInfo;

/**
 * 一个上传任务：CC 的视频信息、状态、进度(0-100)和进度文字
 */
public class UploadInfo {
    private String uploadId;
    private VideoInfo videoInfo;
    /**
     * Stored as given; this class does not interpret the code.
     */
    private int status;
    private int progress;
    private String progressText;

    public UploadInfo(String uploadId, VideoInfo videoInfo, int status, int progress, String progressText) {
        this.uploadId = uploadId;
        this.videoInfo = videoInfo;
        this.status = status;
        this.progress = progress;
        this.progressText = progressText;
    }

    public String getUploadId() {
        return uploadId;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public String getProgressText() {
        return progressText;
    }
}
