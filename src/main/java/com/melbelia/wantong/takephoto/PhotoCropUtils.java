/*
 * Builds the camera intent and the crop intent for square photos. The camera writes to the path
 * parsed from SdCardUtil.TEMP. The crop reads either a picked image or that temp file and writes a
 * 480 by 480 JPEG to the caller's path. The caller starts the camera intent, while the crop is
 * started here with startActivityForResult and the caller's requestCode.
 */
package com.melbelia.wantong.takephoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.library.utils.SdCardUtil;

import java.io.File;
import java.util.List;

/**
 * 拍照与裁剪：相机拍到 SdCardUtil.TEMP，裁剪为 1:1 的图片写到给定路径，结果以 requestCode 回到调用的界面
 */
public class PhotoCropUtils {

    /**
     * Width and height of the crop output in pixels; with an aspect ratio of 1:1 the result is
     * square.
     */
    private static final int OUTPUT_SIZE = 480;

    /**
     * 打开相机，照片写到 SdCardUtil.TEMP
     */
    public static Intent getOpenCameraIntent(Context context) {
        File temp = new File(Uri.parse(SdCardUtil.TEMP).getPath());
        // Creates the parent directory so that the photo file can be written there; a false return
        // from mkdirs is ignored.
        temp.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));
        return intent;
    }

    /**
     * 裁剪 source，结果写到 outputPath
     */
    public static void startPhotoCrop(Activity activity, int requestCode, Uri source, String outputPath) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        // Lets the crop activity read the source URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", OUTPUT_SIZE);
        intent.putExtra("outputY", OUTPUT_SIZE);
        intent.putExtra("scale", true);
        // With return-data false, the result goes to the EXTRA_OUTPUT file and not into a bitmap
        // in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outputPath)));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪相册选中的第一张图片，没有选中的图片时裁剪刚拍的照片（SdCardUtil.TEMP）
     */
    public static void photoCropN(Activity activity, int requestCode, String outputPath, List<String> selectedPaths) {
        // Example: with selectedPaths ["/a.jpg", "/b.jpg"], /a.jpg is cropped; with null or an
        // empty list, the camera temp file is cropped.
        String source = selectedPaths == null || selectedPaths.isEmpty()
                ? Uri.parse(SdCardUtil.TEMP).getPath() : selectedPaths.get(0);
        startPhotoCrop(activity, requestCode, Uri.fromFile(new File(source)), outputPath);
    }
}
