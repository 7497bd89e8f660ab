package com.library.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 存储路径
 */
public class SdCardUtil {

    /**
     * 拍照临时文件的 uri（file://），相机写入这里，再作为裁剪的来源
     */
    public static final String TEMP = "file://" + Environment.getExternalStorageDirectory().getPath() + "/wantong/temp.jpg";

    static {
        // 相机不建目录：拍照前目录须已存在
        new File(Environment.getExternalStorageDirectory(), "wantong").mkdirs();
    }

    /**
     * 缓存目录里一个新的图片文件路径
     */
    public static String getCacheTempImage(Context context) {
        File dir = context.getExternalCacheDir();
        // The external cache is null when external storage is unavailable, so the internal cache
        // is used.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File images = new File(dir, "images");
        images.mkdirs();
        // A millisecond timestamp names the file, so calls within the same millisecond return the
        // same path.
        return new File(images, "temp_" + System.currentTimeMillis() + ".jpg").getPath();
    }
}
