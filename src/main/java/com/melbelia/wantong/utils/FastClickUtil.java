/*
 * Process-wide throttle that reports whether a click came within one second of the previous one.
 */
package com.melbelia.wantong.utils;

/**
 * 防止快速重复点击
 */
public class FastClickUtil {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 距上次点击不足1秒时返回true
     */
    public static synchronized boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean fast = curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME;
        // The time is recorded even for rejected clicks, so taps at 0, 800 and 1600 ms return
        // false, true, true: steady tapping keeps being rejected.
        lastClickTime = curClickTime;
        return fast;
    }
}
