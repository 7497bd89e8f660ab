/*
 * Colors the status bar, or lets content draw underneath it. Both paths clear the
 * translucent-status flag and have the window draw the bar background itself, then set a color.
 * setColor uses an opaque darkened shade, and the translucent variants use black with partial
 * alpha over a full-screen layout. setStatusBarColor requires Android 5.0 or later.
 */
package com.melbelia.wantong.utils;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色与透明
 */
public class StatusBarUtil {

    /**
     * 112 out of 255, or about 44% black.
     */
    public static final int DEFAULT_STATUS_BAR_ALPHA = 112;

    /**
     * 状态栏设为 color，statusBarAlpha（0-255）越大颜色越深
     */
    public static void setColor(Activity activity, @ColorInt int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        // The translucent flag would override the color set below, so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    public static void setColorNoTranslucent(Activity activity, @ColorInt int color) {
        // An alpha of 0 leaves the color unchanged, so the bar shows exactly this color.
        setColor(activity, color, 0);
    }

    /**
     * 内容延伸到状态栏下，状态栏为半透明黑色
     */
    public static void setTranslucent(Activity activity) {
        setTranslucentForImageView(activity, DEFAULT_STATUS_BAR_ALPHA, null);
    }

    /**
     * 内容（如顶部大图）延伸到全透明的状态栏下，needOffsetView 下移一个状态栏的高度
     */
    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    public static void setTranslucentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, needOffsetView);
    }

    private static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // These flags lay the content out under the status bar while keeping its insets stable.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        if (needOffsetView != null) {
            // The cast requires the view's parent to use margin layout params. Each call adds the
            // height again, so calling twice doubles the offset.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            layoutParams.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(layoutParams);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system dimension is not found, which leaves the view unshifted.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    private static int calculateStatusColor(@ColorInt int color, int alpha) {
        // Scales each channel toward black. With alpha 112, a is about 0.561, so a red of 200
        // becomes (int)(112.16 + 0.5) = 112, and the added 0.5 rounds to the nearest value.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.rgb(red, green, blue);
    }
}
