/*
 * Adds nothing to BannerView; the (Context, AttributeSet) constructor lets layouts inflate it from
 * XML.
 */
package com.melbelia.wantong.bannervideo;

import android.content.Context;
import android.util.AttributeSet;

import com.library.widget.BannerView;

/**
 * 商品详情顶部的轮播：图片部分就是 BannerView。
 */
public class BannerToVideo extends BannerView {

    public BannerToVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
