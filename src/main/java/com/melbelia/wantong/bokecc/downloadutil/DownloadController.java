/*
 * Only declares Observer, whose argument-free update makes observers re-read download state
 * themselves.
 */
package com.melbelia.wantong.bokecc.downloadutil;

/**
 * 视频下载：下载状态变化时通知观察者
 */
public class DownloadController {

    public interface Observer {
        void update();
    }
}
