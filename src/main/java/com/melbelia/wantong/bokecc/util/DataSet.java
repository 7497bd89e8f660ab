/*
 * Keeps static, in-process records: the last playback position of each video id in milliseconds,
 * and a list of upload entries. Every method is synchronized on the class, so threads share one
 * consistent view, and nothing is persisted.
 */
package com.melbelia.wantong.bokecc.util;

import com.melbelia.wantong.bokecc.model.UploadInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 播放和上传的记录：每个视频上次播放到的位置（毫秒），以及上传任务列表，保存在内存中
 */
public class DataSet {

    private static final Map<String, Integer> videoPositions = new HashMap<>();
    private static final List<UploadInfo> uploadInfos = new ArrayList<>();

    /**
     * 没有记录时为 0
     */
    public static synchronized int getVideoPosition(String videoId) {
        Integer position = videoPositions.get(videoId);
        return position == null ? 0 : position;
    }

    public static synchronized void insertVideoPosition(String videoId, int position) {
        videoPositions.put(videoId, position);
    }

    public static synchronized void updateVideoPosition(String videoId, int position) {
        // Same effect as insertVideoPosition, because put replaces any existing entry.
        videoPositions.put(videoId, position);
    }

    public static synchronized void addUploadInfo(UploadInfo uploadInfo) {
        uploadInfos.add(uploadInfo);
    }
}
