/*
 * Stand-in for the CC push SDK's icon (watermark) filter (the real SDK is not served). Not the real
 * SDK: it keeps the icon and where it goes; there is no renderer.
 */
package com.bokecc.sdk.mobile.push.filter.videofilter;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class d extends BaseVideoFilter {
    Bitmap icon;
    Rect rect;

    public void setIcon(Bitmap icon, Rect rect) {
        this.icon = icon;
        this.rect = rect;
    }
}
