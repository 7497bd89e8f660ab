/*
 * Stand-in for the CC player's error listener (the real SDK is not served). Not the real SDK.
 */
package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.exception.DreamwinException;

public interface OnDreamWinErrorListener {
    void onPlayError(DreamwinException e);
}
