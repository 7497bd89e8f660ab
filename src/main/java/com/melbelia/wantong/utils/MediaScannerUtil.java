/*
 * Asks the system media scanner to index one file so that gallery apps list it.
 */
package com.melbelia.wantong.utils;

import android.media.MediaScannerConnection;

import com.melbelia.wantong.base.AppApplication;

/**
 * 通知媒体库扫描新文件，使其出现在相册中
 */
public class MediaScannerUtil {

    public static void scanFile(String filePath, String mimeType) {
        // No completion callback is given, so the scan runs on its own and its result is not
        // reported.
        MediaScannerConnection.scanFile(AppApplication.getContext(), new String[]{filePath}, new String[]{mimeType}, null);
    }
}
