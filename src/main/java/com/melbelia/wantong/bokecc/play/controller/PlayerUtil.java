package com.melbelia.wantong.bokecc.play.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bokecc.sdk.mobile.exception.DreamwinException;

/**
 * 播放界面的工具：提示、横竖屏、按画面比例计算视频尺寸、下载当前视频
 */
public class PlayerUtil {

    public static void toastInfo(Context context, String info) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }

    public static boolean isPortrait() {
        return Resources.getSystem().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 横屏，按当前屏幕旋转方向选正向或反向横屏
     */
    public static void setLandScapeRequestOrientation(WindowManager wm, Activity activity) {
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
        if ("满屏".equals(screenSizeText) || videoWidth <= 0 || videoHeight <= 0) {
            return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        float scale = Math.min((float) metrics.widthPixels / videoWidth, (float) metrics.heightPixels / videoHeight);
        if (screenSizeText.endsWith("%")) {
            scale = scale * Integer.parseInt(screenSizeText.substring(0, screenSizeText.length() - 1)) / 100;
        }
        return new RelativeLayout.LayoutParams((int) (videoWidth * scale), (int) (videoHeight * scale));
    }

    public static void downloadCurrentVideo(Activity activity, String videoId, String verificationCode, boolean isAudio) {
        downloadCurrentVideo(activity, videoId, verificationCode, isAudio, null);
    }

    /**
     * 下载当前视频。CC 的下载服务在这里没有，视频文件拿不到：提示下载失败并回调异常
     */
    public static void downloadCurrentVideo(Activity activity, String videoId, String verificationCode, boolean isAudio,
                                            DownLoad2Listener listener) {
        toastInfo(activity, "下载失败，暂不支持下载");
        if (listener != null) {
            listener.handleException(new DreamwinException("download is not available: " + videoId), 0);
        }
    }

    public interface DownLoad2Listener {
        void handleProcess(float process, String downloadDir);

        void handleCancel(String vid);

        void handleStatus(String vid, int status);

        void handleException(DreamwinException e, int status);
    }
}
