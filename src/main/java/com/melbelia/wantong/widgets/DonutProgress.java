/*
 * Draws a circular progress indicator: a full ring in the divider colour, an arc in the main
 * colour sized by a progress value kept within 0..100, and the percentage as text in the centre.
 * setProgress clamps the value and requests a redraw, onMeasure asks for an 80dp default in each
 * direction, and onDraw sizes the ring from the smaller side of the actual view.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.melbelia.wantong.R;

/**
 * 环形进度：灰色圆环上按进度（0~100）画出红色圆弧，中间显示百分比
 */
public class DonutProgress extends View {

    private static final int MAX = 100;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mDefaultSize;
    private int mProgress;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default size in pixels; the stroke width (one tenth) and text size (one fifth) come from
        // it, so at 80dp the ring is 8dp thick and the text 16dp.
        mDefaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mDefaultSize / 10f);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mDefaultSize / 5f);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
    }

    public void setProgress(int progress) {
        // Clamps to 0..MAX, so 150 becomes 100 and -5 becomes 0, and the sweep never goes past a
        // full circle.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the 80dp default unless the parent gives an EXACTLY size or a smaller
        // AT_MOST limit.
        setMeasuredDimension(resolveSize(mDefaultSize, widthMeasureSpec), resolveSize(mDefaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is centred on the arc path, so the oval is inset by half the stroke to keep
        // the ring inside the view.
        float inset = mRingPaint.getStrokeWidth() / 2;
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        mRect.set(left, top, left + size - inset * 2, top + size - inset * 2);
        mRingPaint.setColor(ContextCompat.getColor(getContext(), R.color.devider));
        canvas.drawArc(mRect, 0, 360, false, mRingPaint);
        mRingPaint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
        // Starts at -90 degrees (12 o'clock) and sweeps clockwise; progress 25 gives 360 * 25 /
        // 100 = 90 degrees.
        canvas.drawArc(mRect, -90, 360f * mProgress / MAX, false, mRingPaint);
        // Moving the baseline by half of ascent plus descent centres the glyphs vertically instead
        // of letting them sit on the centre line.
        float baseline = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mProgress + "%", getWidth() / 2f, baseline, mTextPaint);
    }
}
