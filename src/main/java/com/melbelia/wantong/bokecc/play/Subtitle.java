package com.melbelia.wantong.bokecc.play;

/**
 * 一条字幕轨道；播放界面在切换视频时清空它
 */
public class Subtitle {
}
