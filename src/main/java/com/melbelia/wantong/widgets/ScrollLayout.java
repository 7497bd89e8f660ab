/*
 * Stacks two full-height pages and moves between them by scrolling the layout itself: scrollY 0
 * shows the first child, and scrollY equal to the layout height shows the second.
 * onInterceptTouchEvent takes over a vertical drag only when the current page can scroll no
 * further that way, and onTouchEvent moves the layout with the finger and picks a page on release.
 * smoothToPage starts the Scroller that computeScroll steps each frame. mClosed is shared by all
 * of these and flips as soon as an animation toward the other page starts; the listener hears only
 * real changes.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 商品详情的上下两页：第一页（商品信息）滑到底后继续上拉打开第二页（图文详情），
 * 第二页滑到顶后继续下拉回到第一页。两页各占满本布局的高度。
 * 回到第一页为关闭状态，状态变化时回调 OnClosedStatusListener
 */
public class ScrollLayout extends LinearLayout {

    private final Scroller mScroller;
    private final int mTouchSlop;
    /**
     * Finger y and scrollY at ACTION_DOWN are recorded in both touch methods, because onTouchEvent
     * never sees the DOWN when a child took it and the drag is intercepted later.
     */
    private float mDownY;
    private int mDownScrollY;
    /**
     * True while the first page is the current or target page; smoothToPage sets it before the
     * animation ends.
     */
    private boolean mClosed = true;
    private OnClosedStatusListener mOnClosedStatusListener;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnClosedStatusListener(OnClosedStatusListener listener) {
        mOnClosedStatusListener = listener;
    }

    /**
     * 回到第一页
     */
    public void close() {
        smoothToPage(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Under UNSPECIFIED the spec carries no usable size, so the height LinearLayout measured
        // is kept; otherwise the given size becomes the page height.
        int pageHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getMeasuredHeight() : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), pageHeight);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY);
        // Each child is re-measured to exactly the layout's width and one page height, whatever
        // its own layout params say, so the second page begins exactly one page height down.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownScrollY = getScrollY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mClosed) {
                    // On the first page only an upward drag (negative dy) past the touch slop is
                    // taken, and only once nothing in that page can scroll further toward its
                    // bottom; the second page mirrors this below.
                    return dy < -mTouchSlop && !canScroll(getChildAt(0), 1);
                }
                return dy > mTouchSlop && !canScroll(getChildAt(1), -1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        int pageHeight = getHeight();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownScrollY = getScrollY();
                // Returning true claims the gesture when no child took the DOWN, so the later MOVE
                // and UP arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Finger movement maps one to one onto scrollY, inverted because moving up shows
                // the lower page, then is clamped to [0, page height]; from mDownScrollY 0, a
                // finger going from y 800 to 500 gives scrollY 300.
                int y = (int) (mDownScrollY - (ev.getY() - mDownY));
                scrollTo(0, Math.max(0, Math.min(pageHeight, y)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 拖动超过五分之一页高就翻页，否则弹回
                int moved = getScrollY() - mDownScrollY;
                // moved counts from the DOWN position, so with a page height of 1000, scrollY 300
                // from 0 gives moved 300 > 200 and opens the second page, while 150 springs back;
                // the sign of moved picks the direction.
                if (Math.abs(moved) > pageHeight / 5) {
                    smoothToPage(moved > 0);
                } else {
                    // !mClosed names the current page, so the scroller only returns to it and no
                    // status change fires.
                    smoothToPage(!mClosed);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothToPage(boolean open) {
        int target = open ? getHeight() : 0;
        mScroller.startScroll(0, getScrollY(), 0, target - getScrollY());
        invalidate();
        // mClosed equal to open means the request is for the other page; the state flips now,
        // before the scroll finishes, and the listener is called once per change.
        if (mClosed == open) {
            mClosed = !open;
            if (mOnClosedStatusListener != null) {
                mOnClosedStatusListener.onClosedStatus(mClosed);
            }
        }
    }

    /**
     * 要显示的 view 在另一页时翻到那一页
     */
    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        // Index 0 counts as the first page and any later index as the second; when the child is
        // already on the current page, nothing scrolls and false is returned.
        boolean open = indexOfChild(child) > 0;
        if (open != mClosed) {
            return false;
        }
        smoothToPage(open);
        // An immediate request drops the animation and jumps straight to the scroller's target.
        if (immediate) {
            mScroller.abortAnimation();
            scrollTo(0, mScroller.getFinalY());
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the scroller's current offset and posts another invalidate until
        // computeScrollOffset reports the animation done.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * Depth-first: true if the view or any visible descendant can still scroll in direction (1
     * toward the content's bottom, -1 toward its top), so a nested list inside a page holds off
     * the page switch until the list reaches its end.
     */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnClosedStatusListener {
        void onClosedStatus(boolean isClosed);
    }
}
