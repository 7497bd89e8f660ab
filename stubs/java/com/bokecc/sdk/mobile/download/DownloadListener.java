/*
 * Stand-in for the CC SDK's download listener (the real SDK is not served). Not the real SDK.
 * Called on the download's own thread.
 */
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.DreamwinException;

public interface DownloadListener {
    /** done bytes of size written. */
    void handleProcess(long done, long size, String videoId);

    void handleException(DreamwinException e, int status);

    /** status is one of Downloader's states. */
    void handleStatus(String videoId, int status);
}
