/*
 * Plain SeekBar subclass whose only constructor takes attributes, as used for inflation from XML.
 */
package com.melbelia.wantong.bannervideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 商品视频的播放进度条。
 */
public class GoodsPlaySeekBar extends SeekBar {

    public GoodsPlaySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
