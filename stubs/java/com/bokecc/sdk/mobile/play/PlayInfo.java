/*
 * Stand-in for the CC player's information on the video being played (the real SDK is not served).
 * Not the real SDK.
 */
package com.bokecc.sdk.mobile.play;

public class PlayInfo {
    private final String videoId;

    PlayInfo(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
