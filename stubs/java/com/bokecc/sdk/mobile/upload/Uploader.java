/*
 * Stand-in for the CC SDK's uploader (the real SDK is not served). Not the real SDK: it reads the
 * file through in chunks on its own thread, reporting the bytes done, makes the video id from the
 * file's content, and hands the video's id, title, tags, description and category to CC's server
 * (the stand-in server, through HttpUtil) before it finishes.
 */
package com.bokecc.sdk.mobile.upload;

import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.util.HttpUtil;

import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class Uploader {
    public static final int WAIT = 100;
    public static final int UPLOAD = 200;
    public static final int FINISH = 400;

    private static final int CHUNK = 64 * 1024;
    private static final String VIDEO_URL = "https://spark.bokecc.com/api/video/upload";
    private final VideoInfo info;
    private final String apiKey;
    private UploadListener listener;
    private volatile int status = WAIT;

    public Uploader(VideoInfo info, String apiKey) {
        this.info = info;
        this.apiKey = apiKey;
    }

    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (status == UPLOAD || status == FINISH) {
            return;
        }
        status = UPLOAD;
        listener.handleStatus(info, UPLOAD);
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        }, "cc-upload").start();
    }

    /** Stops the reading; a new start reads the file from the beginning. */
    public void cancel() {
        status = WAIT;
        listener.handleCancel(info.getVideoId());
    }

    private void upload() {
        try (InputStream in = new FileInputStream(info.getFilePath())) {
            long size = new File(info.getFilePath()).length();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[CHUNK];
            long done = 0;
            int n;
            while ((n = in.read(buffer)) > 0) {
                if (status != UPLOAD) {
                    return;
                }
                md5.update(buffer, 0, n);
                done += n;
                listener.handleProcess(done, size, null);
            }
            StringBuilder id = new StringBuilder();
            for (byte b : md5.digest()) {
                id.append(String.format("%02X", b));
            }
            Map<String, String> params = new HashMap<>();
            params.put("videoid", id.toString());
            params.put("title", info.getTitle());
            params.put("tag", info.getTags());
            params.put("description", info.getDescription());
            params.put("categoryid", info.getCategoryId());
            if (HttpUtil.getResult(VIDEO_URL, params, apiKey, false) == null) {
                throw new IOException("CC's server did not answer");
            }
            info.setVideoId(id.toString());
            listener.handleProcess(size, size, info.getVideoId());
            status = FINISH;
            listener.handleStatus(info, FINISH);
        } catch (IOException | JSONException | NoSuchAlgorithmException | RuntimeException e) {
            status = WAIT;
            listener.handleException(new DreamwinException("upload failed: " + e.getMessage()), WAIT);
        }
    }
}
