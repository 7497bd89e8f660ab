/*
 * Stand-in for the CC SDK's upload listener (the real SDK is not served). Not the real SDK. Called
 * on the upload's own thread.
 */
package com.bokecc.sdk.mobile.upload;

import com.bokecc.sdk.mobile.exception.DreamwinException;

public interface UploadListener {
    /** range bytes of size sent. */
    void handleProcess(long range, long size, String videoId);

    void handleException(DreamwinException e, int status);

    /** status is one of Uploader's states. */
    void handleStatus(VideoInfo info, int status);

    void handleCancel(String videoId);
}
