/*
 * Stand-in for the CC push SDK's filter wrapper (the real SDK is not served). Not the real SDK: it
 * hands each call on to the wrapped filter.
 */
package com.bokecc.sdk.mobile.push.filter.videofilter;

import java.nio.FloatBuffer;

public class c<T extends BaseVideoFilter> extends BaseVideoFilter {
    private final T filter;

    public c(T filter) {
        this.filter = filter;
    }

    @Override
    public void onInit(int width, int height) {
        super.onInit(width, height);
        filter.onInit(width, height);
    }

    @Override
    public void onDraw(int cameraTexture, int targetFrameBuff, FloatBuffer shapeBuff, FloatBuffer textureBuff) {
        filter.onDraw(cameraTexture, targetFrameBuff, shapeBuff, textureBuff);
    }

    @Override
    public void onDestroy() {
        filter.onDestroy();
    }

    @Override
    public void onDirectionUpdate(int direction) {
        super.onDirectionUpdate(direction);
        filter.onDirectionUpdate(direction);
    }
}
