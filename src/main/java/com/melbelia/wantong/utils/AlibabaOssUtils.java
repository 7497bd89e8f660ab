/*
 * Uploads local files to Aliyun OSS off the main thread and reports the results back on the main
 * thread. Each call starts its own thread and client, uploads the paths one by one under a random
 * object key, and collects one result per path in input order. Any exception discards the whole
 * batch and the callback receives null instead of a partial list.
 */
package com.melbelia.wantong.utils;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.OSSClient;
import com.melbelia.wantong.base.AppApplication;
import com.library.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * 图片上传到阿里云OSS：在后台线程依次上传，完成后在主线程回调全部地址（顺序与传入的一致），任一失败回调null
 */
public class AlibabaOssUtils {

    private static final String BUCKET = "wantong";
    private static AlibabaOssUtils instance;
    /**
     * Bound to the main looper so complete always runs on the UI thread, whichever thread the
     * upload used.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized AlibabaOssUtils getInstance() {
        if (instance == null) {
            instance = new AlibabaOssUtils();
        }
        return instance;
    }

    /**
     * @param dir 存放的目录，为空时放在根目录
     */
    public void uploadPath(String dir, String path, UploadCallback callback) {
        uploadPaths(dir, Collections.singletonList(path), callback);
    }

    public void uploadPaths(final String dir, final List<String> paths, final UploadCallback callback) {
        // Each call starts a new thread, so two calls upload at the same time and may complete in
        // either order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> urls = new ArrayList<>();
                try {
                    OSSClient client = new OSSClient(AppApplication.getContext());
                    for (String path : paths) {
                        // The extension is taken from the last dot, so a path ending in x.jpg
                        // gives ".jpg" and a path with no dot gives an empty suffix.
                        String suffix = path.contains(".") ? path.substring(path.lastIndexOf('.')) : "";
                        // A random UUID with its dashes stripped gives 32 hex characters, so keys
                        // do not clash with earlier uploads; with dir "avatar" the key looks like
                        // "avatar/<32 hex>.jpg".
                        String objectKey = (StringUtil.isEmpty(dir) ? "" : dir + "/")
                                + UUID.randomUUID().toString().replaceAll("-", "") + suffix;
                        urls.add(client.putObject(BUCKET, objectKey, path, null));
                    }
                } catch (Exception e) {
                    LogUtil.e("AlibabaOssUtils", "upload failed: " + e);
                    // Results gathered before the failure are dropped, so the caller gets either
                    // one result per path or null.
                    urls = null;
                }
                final List<String> result = urls;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.complete(result);
                    }
                });
            }
        }).start();
    }

    public interface UploadCallback {
        void complete(List<String> urls);
    }
}
