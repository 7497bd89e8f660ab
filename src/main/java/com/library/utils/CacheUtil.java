/*
 * Sums and clears the files under the app's internal and external cache directories by walking
 * each tree recursively; getTotalCacheSize turns the byte total into short text through formatSize
 * and scale.
 */
package com.library.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存（内部和外部缓存目录）的大小与清除
 */
public class CacheUtil {

    /**
     * 例如 "0K"、"12.5KB"、"3.2MB"
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable, and sizeOf
        // counts that as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    /**
     * 删除目录里的内容，目录本身保留
     */
    private static void delete(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // A directory is emptied first because File.delete removes only an empty directory.
            if (child.isDirectory()) delete(child);
            child.delete();
        }
    }

    static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        // Each unit is used until the value reaches 1024 of it, e.g. 1,536 bytes is 1.5 KB and
        // gives "1.5KB"; anything under 1,024 bytes gives "0K".
        if (kb < 1) return "0K";
        if (kb < 1024) return scale(kb) + "KB";
        double mb = kb / 1024;
        if (mb < 1024) return scale(mb) + "MB";
        return scale(mb / 1024) + "GB";
    }

    private static String scale(double value) {
        // Rounding to two places and then stripping zeros turns 1.50 into "1.5" and 2.00 into "2".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
