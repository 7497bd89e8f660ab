/*
 * Stand-in for the CC push SDK's whitening filter (the real SDK is not served). Not the real SDK:
 * it keeps the white level; there is no renderer.
 */
package com.bokecc.sdk.mobile.push.filter.videofilter;

public class a_2 extends BaseVideoFilter {
    float whiteLevel;

    /** Sets the white level, 0 to 1. */
    public void b(float level) {
        whiteLevel = level;
    }
}
