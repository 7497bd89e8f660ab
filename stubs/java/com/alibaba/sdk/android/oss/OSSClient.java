/*
 * Stand-in for the Alibaba Cloud OSS object store client (the OSS SDK and the cloud store are
 * outside services, not served). Not the real SDK: a put copies the local file into a bucket folder
 * in the app's files directory, reporting progress as it reads, and returns the object's URL there.
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OSSClient {

    public interface ProgressCallback {
        void onProgress(long currentSize, long totalSize);
    }

    private final File root;

    public OSSClient(Context context) {
        root = new File(context.getFilesDir(), "oss");
    }

    /** Stores the file as bucketName/objectKey and returns the object's URL. */
    public String putObject(String bucketName, String objectKey, String uploadFilePath, ProgressCallback callback) throws IOException {
        File source = new File(uploadFilePath);
        File target = new File(new File(root, bucketName), objectKey);
        if (!target.getParentFile().isDirectory() && !target.getParentFile().mkdirs()) {
            throw new IOException("cannot create " + target.getParent());
        }
        long total = source.length();
        long done = 0;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (callback != null) callback.onProgress(done, total);
            }
        }
        return Uri.fromFile(target).toString();
    }
}
