/*
 * Stand-in for the Tencent ILive SDK's room manager (the real SDK is not served). Not the real
 * SDK: it keeps the room this device is in and the camera state; there is no camera device.
 */
package com.tencent.ilivesdk.core;

public class ILiveRoomManager {
    private static final ILiveRoomManager instance = new ILiveRoomManager();
    private String imGroupId = "";
    private int activeCameraId = -1;
    private int curCameraId = 0;

    public static ILiveRoomManager getInstance() {
        return instance;
    }

    /** Called by the live manager stand-in when this device enters a room. */
    public void enterRoom(int roomId) {
        imGroupId = String.valueOf(roomId);
    }

    /** Called by the stand-ins when this device leaves its room: the camera is closed with it. */
    public void quitRoom() {
        imGroupId = "";
        activeCameraId = -1;
    }

    public String getIMGroupId() {
        return imGroupId;
    }

    public int enableCamera(int cameraId, boolean enable) {
        if (enable) {
            curCameraId = cameraId;
            activeCameraId = cameraId;
        } else if (activeCameraId == cameraId) {
            activeCameraId = -1;
        }
        return 0;
    }

    public int switchCamera(int cameraId) {
        curCameraId = cameraId;
        if (activeCameraId != -1) {
            activeCameraId = cameraId;
        }
        return 0;
    }

    /** The camera in use, or -1 when it is closed. */
    public int getActiveCameraId() {
        return activeCameraId;
    }

    /** The camera last chosen, open or not. */
    public int getCurCameraId() {
        return curCameraId;
    }

    /** There is no microphone device behind this stand-in. */
    public int enableMic(boolean enable) {
        return 0;
    }
}
