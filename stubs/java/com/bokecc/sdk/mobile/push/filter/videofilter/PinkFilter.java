/*
 * Stand-in for the CC push SDK's pink tone filter (the real SDK is not served). Not the real SDK:
 * it keeps the mix colour; there is no renderer.
 */
package com.bokecc.sdk.mobile.push.filter.videofilter;

public class PinkFilter extends BaseVideoFilter {
    final float[] mixColor = new float[4];

    public PinkFilter(float red, float green, float blue, float mix) {
        setMixColor(red, green, blue, mix);
    }

    public void setMixColor(float red, float green, float blue, float mix) {
        mixColor[0] = red;
        mixColor[1] = green;
        mixColor[2] = blue;
        mixColor[3] = mix;
    }
}
