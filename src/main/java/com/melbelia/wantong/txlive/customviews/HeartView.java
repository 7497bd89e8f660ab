/*
 * Builds a tinted heart image by drawing a border bitmap and then a color-filtered heart bitmap
 * centered on it, and shows the result as this ImageView's drawable. The decoded source bitmaps,
 * the paint and the canvas are static and shared by all instances. The cache is decoded again
 * whenever this instance's resource ids differ from the cached ones.
 */
package com.melbelia.wantong.txlive.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melbelia.wantong.R;

public class HeartView extends ImageView {

    /**
     * Decoded heart and border bitmaps are cached across instances, along with the resource ids
     * they were decoded from.
     */
    private static Bitmap sHeart, sHeartBorder;
    private static int sHeartResId, sHeartBorderResId;
    private static final Paint sPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private static final Canvas sCanvas = new Canvas();

    private int mHeartResId = R.mipmap.heart0;
    private int mHeartBorderResId = R.mipmap.heart1;

    public HeartView(Context context) {
        super(context);
    }

    public HeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawable(int resId){
        Bitmap src = BitmapFactory.decodeResource(getResources(), resId);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), src);
        this.setImageDrawable(drawable);
    }

    public void setColor(int color) {
        Bitmap src = createHeart(color);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), src);
        this.setImageDrawable(drawable);
    }

    /**
     * Clearing the cache when an id changes makes createHeart decode the new resource before the
     * color is applied.
     */
    public void setColorAndDrawables(int color, int heart, int border) {
        if(heart != mHeartResId){
            sHeart = null;
        }
        if(border != mHeartBorderResId){
            sHeartBorder = null;
        }
        mHeartResId = heart;
        mHeartBorderResId = border;
        this.setColor(color);
    }

    public Bitmap createHeart(int color){
        if (sHeart == null || sHeartResId != mHeartResId) {
            sHeart = BitmapFactory.decodeResource(getResources(), mHeartResId);
            sHeartResId = mHeartResId;
        }
        if (sHeartBorder == null || sHeartBorderResId != mHeartBorderResId) {
            sHeartBorder = BitmapFactory.decodeResource(getResources(), mHeartBorderResId);
            sHeartBorderResId = mHeartBorderResId;
        }

        Bitmap heart = sHeart;
        Bitmap heartBorder = sHeartBorder;
        // The output takes the border's size; a null result means allocation ran out of memory.
        Bitmap src = createBitmapSafely(heartBorder.getWidth(), heartBorder.getHeight());
        if (src == null) {
            return null;
        }

        final Canvas canvas = sCanvas;
        canvas.setBitmap(src);
        final Paint paint = sPaint;
        canvas.drawBitmap(heartBorder, 0, 0, paint);
        // SRC_ATOP paints the color only where the heart bitmap has alpha, so the heart keeps its
        // shape but takes the given color.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        // Centering offsets: a 100x100 border with an 80x80 heart places the heart at (10, 10).
        canvas.drawBitmap(heart, (heartBorder.getWidth() - heart.getWidth()) / 2f, (heartBorder.getHeight() - heart.getHeight()) / 2f, paint);
        // Resetting the filter and detaching the bitmap stop the shared paint and canvas from
        // carrying this call's tint or target into the next call.
        paint.setColorFilter(null);
        canvas.setBitmap(null);

        return src;
    }

    private static Bitmap createBitmapSafely(int width, int height) {
        try {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

}
