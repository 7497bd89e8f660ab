/*
 * A radio button that moves its top drawable to the vertical middle by resetting its top padding
 * after each measure.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;

/**
 * 使导航按钮顶部图片底部文字
 */
public class RadioButtonCenter extends AppCompatRadioButton {
    public RadioButtonCenter(Context context) {
        super(context);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable mDrawable = (getCompoundDrawables()[1]);
        // Index 1 is the top drawable; without one, the padding is left unchanged.
        if (mDrawable == null) {
            return;
        }

        int DrawableHeight = mDrawable.getBounds().height();
        // A measured height of 120 and a drawable height of 48 give a top padding of 36; left,
        // right and bottom padding stay as they were.
        int drawablePadding = (getMeasuredHeight() - DrawableHeight) / 2;//计算间距
        setPadding(getPaddingLeft(), drawablePadding, getPaddingRight(), getPaddingBottom());//设置间距

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
