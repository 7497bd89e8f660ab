/*
 * Stand-in for the CC SDK's uploader (the real SDK is not served). Not the real SDK: with no CC
 * server, it reads the file through in chunks on its own thread, reporting the bytes done, and
 * finishes with a video id made from the file's content.
 */
package com.bokecc.sdk.mobile.upload;

import com.bokecc.sdk.mobile.exception.DreamwinException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Uploader {
    public static final int WAIT = 100;
    public static final int UPLOAD = 200;
    public static final int FINISH = 400;

    private static final int CHUNK = 64 * 1024;
    private final VideoInfo info;
    private UploadListener listener;
    private volatile int status = WAIT;

    public Uploader(VideoInfo info, String apiKey) {
        this.info = info;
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
            info.setVideoId(id.toString());
            listener.handleProcess(size, size, info.getVideoId());
            status = FINISH;
            listener.handleStatus(info, FINISH);
        } catch (IOException | NoSuchAlgorithmException | RuntimeException e) {
            status = WAIT;
            listener.handleException(new DreamwinException("upload failed: " + e.getMessage()), WAIT);
        }
    }
}
