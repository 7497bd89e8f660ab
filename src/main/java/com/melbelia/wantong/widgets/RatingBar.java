/*
 * Draws five stars in a row, each a grey star with a main-colour copy on top clipped to its filled
 * share, so a score of 3.5 fills three stars and half of the fourth. setStar keeps the score
 * within 0..5. Touch editing works only while a rating listener is set and the view is enabled,
 * and a tap sets a whole-star score and reports it.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.melbelia.wantong.R;

/**
 * 五角星评分：显示 0~5 颗星（可显示半颗），设置了评分监听时可点击星星改分
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final int mStarSize;
    private final int mStarPadding;
    private float mStar;
    private OnRatingChangeListener mOnRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stars are 16dp wide, with a gap of a quarter of that between them.
        mStarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mStarPadding = mStarSize / 4;
    }

    public void setStar(float star) {
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mOnRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Natural width is five stars and four gaps plus padding: with 16dp stars and 4dp gaps,
        // 96dp before padding.
        int width = STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarPadding + getPaddingLeft() + getPaddingRight();
        int height = mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mOnRatingChangeListener == null || !isEnabled()) {
            // Without a listener, touches go to View's default handling and the bar only displays.
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 点到第几颗星就是几分，最少一颗星
            int star = (int) ((event.getX() - getPaddingLeft()) / (mStarSize + mStarPadding)) + 1;
            // Taps at or left of the first star give at most 1 and are raised to 1; setStar caps
            // taps past the fifth star at 5.
            setStar(Math.max(1, star));
            mOnRatingChangeListener.onRatingChange(mStar);
        }
        // Returning true for every event, including the down, is what lets the up event reach this
        // view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarPadding);
            float top = getPaddingTop();
            buildStar(left, top);
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.devider));
            canvas.drawPath(mStarPath, mPaint);
            // Share of star i to fill: with a score of 3.5, star 3 gets 0.5, stars past the score
            // get zero or less and are skipped, and min caps whole stars at 1.
            float fill = Math.min(1, mStar - i);
            if (fill > 0) {
                // 按分数的小数部分只填充星星的一部分
                canvas.save();
                // Clips to the left part of the star's box, so partial stars fill from the left.
                canvas.clipRect(left, top, left + mStarSize * fill, top + mStarSize);
                mPaint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
                canvas.drawPath(mStarPath, mPaint);
                // restore drops the clip before the next star is drawn.
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top) {
        float radius = mStarSize / 2f;
        // Inner points at 40% of the outer radius set how deep the star's notches are.
        float innerRadius = radius * 0.4f;
        float cx = left + radius;
        float cy = top + radius;
        mStarPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting straight up at -90 degrees and switching
            // between outer and inner radius.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : innerRadius;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
