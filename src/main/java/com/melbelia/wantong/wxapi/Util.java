/*
 * Static helpers for WeChat sharing that keep no state.
 */
package com.melbelia.wantong.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享工具
 */
public class Util {

    /**
     * 图片转成PNG字节，用作分享的缩略图
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The bytes are produced before any recycling, so needRecycle is safe to honour here; the
        // caller must not use the bitmap afterwards.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
