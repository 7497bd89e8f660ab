/*
 * Static helpers for the player screen: toasts, orientation checks and requests, video size
 * fitting, and CC video downloads. getScreenSizeParams scales the video to fit the display with
 * its aspect ratio, optionally shrunk by a percent label. downloadCurrentVideo writes into a fixed
 * folder on external storage and forwards each SDK callback to the UI thread, where it goes to the
 * optional DownLoad2Listener.
 */
package com.melbelia.wantong.bokecc.play.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.exception.DreamwinException;

import java.io.File;

/**
 * 播放界面的工具：提示、横竖屏、按画面比例计算视频尺寸、下载当前视频
 */
public class PlayerUtil {

    public static void toastInfo(Context context, String info) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the system-wide configuration, not an activity's, and treats anything other than
     * landscape, undefined included, as portrait.
     */
    public static boolean isPortrait() {
        return Resources.getSystem().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 横屏，按当前屏幕旋转方向选正向或反向横屏
     */
    public static void setLandScapeRequestOrientation(WindowManager wm, Activity activity) {
        // ROTATION_270 gets reverse landscape to match how the device is held; any other rotation
        // gets normal landscape.
        int rotation = wm.getDefaultDisplay().getRotation();
        activity.setRequestedOrientation(rotation == Surface.ROTATION_270
                ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void setPortraitRequestOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 画面尺寸："满屏" 铺满；"100%" 保持视频比例放到最大；"75%"、"50%" 再按比例缩小
     */
    public static RelativeLayout.LayoutParams getScreenSizeParams(WindowManager wm, String screenSizeText, int videoWidth, int videoHeight) {
        // Full-screen text, or an unknown video size (zero or negative), returns MATCH_PARENT both
        // ways and skips the ratio math that would divide by zero.
        if ("满屏".equals(screenSizeText) || videoWidth <= 0 || videoHeight <= 0) {
            return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // The smaller ratio keeps the whole video on screen at its aspect ratio; e.g. display
        // 1080x1920 and video 1280x720 give min(0.84375, 2.667) = 0.84375.
        float scale = Math.min((float) metrics.widthPixels / videoWidth, (float) metrics.heightPixels / videoHeight);
        if (screenSizeText.endsWith("%")) {
            // Continuing the example, 75% gives 0.6328125 and 810x455. Text without % (other than
            // 满屏) keeps the plain fit; a non-number before % throws NumberFormatException.
            scale = scale * Integer.parseInt(screenSizeText.substring(0, screenSizeText.length() - 1)) / 100;
        }
        // The int casts truncate, so sizes round down.
        return new RelativeLayout.LayoutParams((int) (videoWidth * scale), (int) (videoHeight * scale));
    }

    public static void downloadCurrentVideo(Activity activity, String videoId, String verificationCode, boolean isAudio) {
        // Same download with no listener, so only the finish and failure toasts report back.
        downloadCurrentVideo(activity, videoId, verificationCode, isAudio, null);
    }

    /**
     * 下载当前视频到 CCDownload/视频id.mp4（音频 .m4a），本地播放从那里读。进度（百分比和文件路径）、
     * 状态和异常回到主线程；没有 listener 时提示下载完成
     */
    public static void downloadCurrentVideo(final Activity activity, String videoId, String verificationCode, boolean isAudio,
                                            final DownLoad2Listener listener) {
        // The path depends only on id and type, so downloading the same video again targets the
        // same file.
        final File file = new File(Environment.getExternalStorageDirectory(), "CCDownload/" + videoId + (isAudio ? ".m4a" : ".mp4"));
        // The result of mkdirs is ignored; an existing folder is fine.
        file.getParentFile().mkdirs();
        Downloader downloader = new Downloader(file, videoId);
        downloader.setDownloadListener(new DownloadListener() {
            @Override
            public void handleProcess(final long done, final long size, String vid) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            // Percent as a float, e.g. 512 of 2048 bytes gives 25.0, sent with the
                            // target file path; dropped when there is no listener.
                            listener.handleProcess(done * 100f / size, file.getPath());
                        }
                    }
                });
            }

            @Override
            public void handleStatus(final String vid, final int status) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.handleStatus(vid, status);
                        } else if (status == Downloader.FINISH) {
                            toastInfo(activity, "下载完成");
                        }
                    }
                });
            }

            @Override
            public void handleException(final DreamwinException e, final int status) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The failure toast shows whether or not a listener is set, before the
                        // listener is told.
                        toastInfo(activity, "下载失败");
                        if (listener != null) {
                            listener.handleException(e, status);
                        }
                    }
                });
            }
        });
        downloader.start();
    }

    /**
     * When driven by downloadCurrentVideo, these methods are called on the UI thread.
     */
    public interface DownLoad2Listener {
        void handleProcess(float process, String downloadDir);

        void handleCancel(String vid);

        void handleStatus(String vid, int status);

        void handleException(DreamwinException e, int status);
    }
}
