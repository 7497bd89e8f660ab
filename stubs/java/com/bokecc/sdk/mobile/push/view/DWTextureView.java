/*
 * Stand-in for the CC push SDK's camera preview (the real SDK is not served). Not the real SDK:
 * there is no camera, so the texture stays empty.
 */
package com.bokecc.sdk.mobile.push.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class DWTextureView extends TextureView {
    public DWTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
