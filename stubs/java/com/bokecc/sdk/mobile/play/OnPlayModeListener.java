/*
 * Stand-in for the CC player's play mode listener (the real SDK is not served). Not the real SDK.
 */
package com.bokecc.sdk.mobile.play;

public interface OnPlayModeListener {
    void onPlayMode(MediaMode mode);
}
