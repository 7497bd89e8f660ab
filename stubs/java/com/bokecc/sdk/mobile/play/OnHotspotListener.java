/*
 * Stand-in for the CC player's hotspot listener (the real SDK is not served). Not the real SDK.
 */
package com.bokecc.sdk.mobile.play;

import java.util.TreeMap;

public interface OnHotspotListener {
    void onHotspots(TreeMap<Integer, String> hotspots);
}
