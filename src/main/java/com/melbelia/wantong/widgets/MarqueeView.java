/*
 * Moves a row of views across the view by changing an inner LinearLayout's translationX from a
 * Runnable that reposts itself every 20ms, instead of scrolling. startScroll puts the row just
 * outside the side it enters from and posts the Runnable. Each frame moves the row by a step
 * scaled by screen density and wraps it to the other side once it has fully left. Touches are
 * ignored, and the loop stops when the view is detached.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 跑马灯：排队加入的视图排成一行，从一侧滚到另一侧后从头再来。
 * 方向 1 从左向右，2 从右向左；速度越大越快；间距为相邻视图之间的像素
 */
public class MarqueeView extends HorizontalScrollView {

    public static final int SCROLL_LEFT_TO_RIGHT = 1;
    public static final int SCROLL_RIGHT_TO_LEFT = 2;
    private static final int FRAME_MILLIS = 20;

    private final LinearLayout mContainer;
    private int mScrollSpeed = 8;
    private int mScrollDirection = SCROLL_RIGHT_TO_LEFT;
    private int mViewMargin;
    private float mOffset;
    private boolean mScrolling;

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            int contentWidth = mContainer.getWidth();
            int width = getWidth();
            // Pixels per frame: speed 8 at density 2 gives 8 * 2 / 4 = 4px every 20ms, about 200px
            // per second.
            float step = mScrollSpeed * getResources().getDisplayMetrics().density / 4;
            if (mScrollDirection == SCROLL_LEFT_TO_RIGHT) {
                mOffset += step;
                // Once the row's left edge passes the right side, it restarts fully hidden past
                // the left edge.
                if (mOffset > width) mOffset = -contentWidth;
            } else {
                mOffset -= step;
                // Once the row's right edge passes the left side, it restarts just beyond the
                // right edge.
                if (mOffset < -contentWidth) mOffset = width;
            }
            mContainer.setTranslationX(mOffset);
            // Reposts itself, so the loop runs until stopScroll removes the callback.
            postDelayed(this, FRAME_MILLIS);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer);
    }

    public void addViewInQueue(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only the second and later views get the margin, so the first sits at the start of the
        // row.
        if (mContainer.getChildCount() > 0) {
            params.leftMargin = mViewMargin;
        }
        mContainer.addView(view, params);
    }

    public void setScrollSpeed(int scrollSpeed) {
        mScrollSpeed = scrollSpeed;
    }

    public void setScrollDirection(int scrollDirection) {
        mScrollDirection = scrollDirection;
    }

    public void setViewMargin(int viewMargin) {
        mViewMargin = viewMargin;
        // Starts at 1 to update existing views the same way addViewInQueue does, leaving the first
        // without a margin.
        for (int i = 1; i < mContainer.getChildCount(); i++) {
            ((LinearLayout.LayoutParams) mContainer.getChildAt(i).getLayoutParams()).leftMargin = viewMargin;
        }
        mContainer.requestLayout();
    }

    public void startScroll() {
        // Without this guard a second Runnable would be posted and the row would move twice as
        // fast.
        if (mScrolling) {
            return;
        }
        mScrolling = true;
        // 从进入的一侧开始
        mOffset = mScrollDirection == SCROLL_LEFT_TO_RIGHT ? -mContainer.getWidth() : getWidth();
        post(mScrollRunnable);
    }

    private void stopScroll() {
        mScrolling = false;
        removeCallbacks(mScrollRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both touch methods return false, so touches neither scroll the row nor are consumed by
        // it.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
