/*
 * Stand-in for the CC player's play modes (the real SDK is not served). Not the real SDK.
 */
package com.bokecc.sdk.mobile.play;

public enum MediaMode {
    VIDEO, AUDIO, VIDEOAUDIO
}
