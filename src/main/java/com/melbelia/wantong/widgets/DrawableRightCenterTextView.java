/*
 * Centres a text view's text and its right compound drawable together as one block by shifting the
 * canvas before the normal text drawing.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 文字和右侧图标作为一个整体水平居中
 */
public class DrawableRightCenterTextView extends AppCompatTextView {

    public DrawableRightCenterTextView(Context context) {
        super(context);
    }

    public DrawableRightCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null) {
            // Start gravity makes the block begin at the left padding, so the translation below is
            // measured from there.
            setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            // Width of the block is the measured text, the drawable padding and the drawable's
            // intrinsic width; the whole string is measured as a single line.
            float bodyWidth = getPaint().measureText(getText().toString()) + getCompoundDrawablePadding() + right.getIntrinsicWidth();
            // Moves the content right by half the free space between the paddings.
            canvas.translate((getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }
}
