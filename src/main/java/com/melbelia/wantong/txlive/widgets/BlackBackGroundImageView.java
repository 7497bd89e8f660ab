/*
 * Image view that paints a translucent black disc behind its image, sized to the view's shorter
 * side and centred in it.
 */
package com.melbelia.wantong.txlive.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 带半透明黑色圆形背景的图标按钮
 */
public class BlackBackGroundImageView extends ImageView {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BlackBackGroundImageView(Context context) {
        this(context, null);
    }

    public BlackBackGroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 0x66 is 102 of 255, about 40% opaque black.
        paint.setColor(Color.argb(0x66, 0, 0, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is drawn before super.onDraw, so it lies under the image; its radius is half
        // the shorter side, so on a 40 × 30 view the radius is 15.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        super.onDraw(canvas);
    }
}
