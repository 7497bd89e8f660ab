/*
 * Holds the play mode, video by default, as a mutable static field shared app-wide.
 */
package com.melbelia.wantong.bokecc.util;

import com.bokecc.sdk.mobile.play.MediaMode;

public class MediaUtil {

    /** 默认播放模式 */
    public static MediaMode PLAY_MODE = MediaMode.VIDEO;
}
