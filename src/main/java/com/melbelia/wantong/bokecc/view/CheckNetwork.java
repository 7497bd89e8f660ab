/*
 * Callback that the play-settings popup calls when its network-check button is pressed.
 */
package com.melbelia.wantong.bokecc.view;

/**
 * 播放设置弹窗里“检测网络”的回调
 */
public interface CheckNetwork {
    void checkNet();
}
