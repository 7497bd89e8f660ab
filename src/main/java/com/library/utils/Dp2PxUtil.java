/*
 * Converts between dp, sp and pixels with the display density and the font-scaled density; adding
 * 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10 dp at density 2.75
 * gives 27.5 + 0.5, which becomes 28.
 */
package com.library.utils;

import android.content.Context;

/**
 * dp、sp 与 px 的换算
 */
public class Dp2PxUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
