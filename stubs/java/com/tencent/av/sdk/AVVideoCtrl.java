/*
 * Stand-in for the Tencent AV SDK's video control (the real SDK is not served). Not the real SDK:
 * there is no camera device behind it, so no camera, camera thread or frame is ever handed out.
 */
package com.tencent.av.sdk;

public class AVVideoCtrl {

    public interface LocalVideoPreProcessCallback {
        void onFrameReceive(VideoFrame frame);
    }

    public static class VideoFrame {
        public byte[] data;
        public int dataLen;
        public int width;
        public int height;
        public int srcType;
    }

    /** Camera frames would pass through the callback before they are sent; none come here. */
    public boolean setLocalVideoPreProcessCallback(LocalVideoPreProcessCallback callback) {
        return true;
    }

    /** The android.hardware.Camera in use: none here. */
    public Object getCamera() {
        return null;
    }

    /** The handler of the camera thread: none here. */
    public Object getCameraHandler() {
        return null;
    }
}
