/*
 * Stand-in for the Tencent live SDK's room options (the real SDK is not served). Not the real SDK:
 * of the options only whether the camera opens on entering is acted on; the rest tune the stream.
 */
package com.tencent.livesdk;

public class ILVLiveRoomOption {
    boolean autoCamera;

    public ILVLiveRoomOption(String hostId) {
    }

    public ILVLiveRoomOption autoCamera(boolean autoCamera) {
        this.autoCamera = autoCamera;
        return this;
    }

    public ILVLiveRoomOption autoMic(boolean autoMic) {
        return this;
    }

    public ILVLiveRoomOption videoMode(int mode) {
        return this;
    }

    public ILVLiveRoomOption highAudioQuality(boolean high) {
        return this;
    }

    public ILVLiveRoomOption avsupport(boolean support) {
        return this;
    }

    public ILVLiveRoomOption controlRole(String role) {
        return this;
    }

    public ILVLiveRoomOption autoFocus(boolean autoFocus) {
        return this;
    }

    public ILVLiveRoomOption setHostMirror(boolean mirror) {
        return this;
    }

    public ILVLiveRoomOption authBits(long bits) {
        return this;
    }
}
