/*
 * Formats millisecond durations as zero-padded clock strings, dropping leftover milliseconds.
 */
package com.melbelia.wantong.bokecc.util;

import java.util.Locale;

public class ParamsUtil {

    /**
     * 毫秒转“分:秒”，如 65000 -> 01:05
     */
    public static String millsecondsToMinuteSecondStr(long ms) {
        long seconds = ms / 1000;
        // Minutes are not wrapped at 60, so 3665000 gives 61:05.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 毫秒转“时:分:秒”，如 3665000 -> 01:01:05
     */
    public static String millsecondsToStr(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
