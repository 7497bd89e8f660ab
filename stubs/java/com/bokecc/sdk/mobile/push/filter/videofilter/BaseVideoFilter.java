/*
 * Stand-in for the CC push SDK's video filter base (the real SDK is not served). Not the real SDK:
 * there is no renderer, so a filter keeps its frame size and settings and draws nothing.
 */
package com.bokecc.sdk.mobile.push.filter.videofilter;

import java.nio.FloatBuffer;

public class BaseVideoFilter {
    /** Frame width and height, set by onInit. */
    protected int dC;
    protected int dD;

    public void onInit(int width, int height) {
        dC = width;
        dD = height;
    }

    public void onDraw(int cameraTexture, int targetFrameBuff, FloatBuffer shapeBuff, FloatBuffer textureBuff) {
    }

    public void onDestroy() {
    }

    /** The camera's turn matters only to a renderer. */
    public void onDirectionUpdate(int direction) {
    }
}
