/*
 * Stand-in for the CC push SDK's skin blur filter (the real SDK is not served). Not the real SDK:
 * it keeps the blur step scale; there is no renderer.
 */
package com.bokecc.sdk.mobile.push.filter.videofilter;

public class SkinBlurFilter extends BaseVideoFilter {
    float stepScale = 1f;

    public void setStepScale(float stepScale) {
        this.stepScale = stepScale;
    }
}
