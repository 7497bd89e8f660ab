/*
 * Uploads a local file to object storage on a background thread and relays progress, the resulting
 * URL or a failure message to a callback on the main thread. A lazily created singleton holds one
 * main-looper Handler that every upload posts through. The bucket comes from the server-provided
 * parameter map and falls back to a fixed name.
 */
package com.melbelia.wantong.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.OSSClient;
import com.library.utils.LogUtil;

import java.util.Map;

/**
 * 用服务端下发的OSS参数（admin/oss/token，其中的 bucketName）上传视频封面，进度与结果（含失败）在主线程回调
 */
public class MyOSSUtils {

    private static MyOSSUtils instance;
    /**
     * Bound to the main looper, so callbacks run on the UI thread no matter which thread called
     * upImage.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized MyOSSUtils getInstance() {
        if (instance == null) {
            instance = new MyOSSUtils();
        }
        return instance;
    }

    public void upImage(final Context context, final OssUpCallback callback, final String objectName,
                        final String path, final Map ossParams) {
        // A null map and a missing bucketName key both lead to the fixed bucket name used below.
        final Object bucket = ossParams == null ? null : ossParams.get("bucketName");
        // Each call starts its own thread with no queue or cancellation, so several uploads can
        // run at once. The callback is not null-checked and must be supplied.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String url = new OSSClient(context).putObject(bucket == null ? "wantong" : bucket.toString(),
                            objectName, path, new OSSClient.ProgressCallback() {
                                @Override
                                public void onProgress(final long currentSize, final long totalSize) {
                                    // Each progress tick is posted separately, so inProgress calls
                                    // arrive in order but after the upload thread has moved on.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.inProgress(currentSize, totalSize);
                                        }
                                    });
                                }
                            });
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.successImg(url);
                        }
                    });
                } catch (Exception e) {
                    // Any exception from the client ends up here. The detail is only logged, and
                    // the callback receives a fixed message.
                    LogUtil.e("MyOSSUtils", "upload failed: " + e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.fail("封面上传失败");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * upImage reports only through successImg, inProgress and fail. It never calls successVideo.
     */
    public interface OssUpCallback {
        void successImg(String url);

        void successVideo(String url);

        void inProgress(long currentSize, long totalSize);

        void fail(String msg);
    }
}
