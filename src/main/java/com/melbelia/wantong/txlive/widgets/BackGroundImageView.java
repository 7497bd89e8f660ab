/*
 * Image view that always scales its image to fill its bounds with CENTER_CROP, cropping any
 * overflow.
 */
package com.melbelia.wantong.txlive.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 直播间背景图：铺满显示
 */
public class BackGroundImageView extends ImageView {

    public BackGroundImageView(Context context) {
        // The one-argument form delegates here, so both constructors set the scale type.
        this(context, null);
    }

    public BackGroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
