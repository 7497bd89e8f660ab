/*
 * Adds load-more to SwipeRefreshLayout's pull-down. A pull-down resets hasMore and calls
 * onPullDownToRefresh. loadMore() calls onPullUpToRefresh when the scroll listener finds the
 * target at its bottom, or when an upward drag there passes the touch slop. loadingMore blocks
 * repeat triggers until setRefreshing(false) clears it, and onLoad always makes that call.
 */
package com.library.widget.refreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

/**
 * 下拉刷新、上拉加载更多的分页布局。
 * pageNumber / pageSize 是调用方请求用的分页参数：下拉前调用方把 pageNumber 设为 1，上拉前加 1。
 * 请求结束后调用 onLoad(本页条数)，失败时传 -1：失败的那一页退回上一页；不满一页说明没有更多，
 * 不再触发上拉，直到下一次下拉刷新。
 * 列表滚到底部、或者在底部继续向上拖时触发上拉。
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public int pageNumber = 1;
    public int pageSize = 10;

    private RefreshLayoutDirection direction = RefreshLayoutDirection.BOTH;
    private OnRefreshListener onRefreshListener;
    private boolean loadingMore;
    private boolean hasMore = true;
    private final int touchSlop;
    private float downY;

    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = getTarget();
            // Requires that the content can scroll up, so a list shorter than the view never
            // triggers from scrolling alone.
            if (target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a listener the spinner is stopped at once instead of staying on.
                if (onRefreshListener == null) {
                    setRefreshing(false);
                    return;
                }
                hasMore = true;
                onRefreshListener.onPullDownToRefresh();
            }
        });
    }

    /**
     * Overloads the parent's setter with this class's listener type. The wrapper set in the
     * constructor calls this listener.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setDirection(RefreshLayoutDirection direction) {
        this.direction = direction;
    }

    /**
     * 请求结束：size 是这一页的条数，失败时为 -1
     */
    public void onLoad(int size) {
        setRefreshing(false);
        if (size < 0) {
            if (pageNumber > 1) {
                pageNumber--;
            }
        } else {
            // With pageSize 10, a page of 10 keeps hasMore true and a page of 7 sets it false. A
            // size of -1 with pageNumber 3 steps back to 2, and page 1 stays 1.
            hasMore = size >= pageSize;
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (!refreshing) {
            // Clearing loadingMore here lets the next load-more fire once any refresh or onLoad
            // ends.
            loadingMore = false;
        }
    }

    /**
     * 只能上拉时不响应下拉
     */
    @Override
    public boolean canChildScrollUp() {
        // Reporting that the child can still scroll up keeps SwipeRefreshLayout from starting a
        // pull-down.
        return direction == RefreshLayoutDirection.BOTTOM || super.canChildScrollUp();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                View target = getTarget();
                // downY - y is how far the finger moved up. With a slop of 16, a touch down at 800
                // and a move to 780 gives 20, which triggers when the target cannot scroll further
                // down.
                if (downY - ev.getY() > touchSlop && target != null && !target.canScrollVertically(1)) {
                    loadMore();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        super.onDetachedFromWindow();
    }

    private void loadMore() {
        // Skips when load-more is disabled, no listener is set, the last page was short, a load is
        // already running or a pull-down is showing.
        if (direction == RefreshLayoutDirection.TOP || onRefreshListener == null || !hasMore
                || loadingMore || isRefreshing()) {
            return;
        }
        loadingMore = true;
        onRefreshListener.onPullUpToRefresh();
    }

    /**
     * 布局里的内容（刷新圆圈之后加入的子 view）
     */
    private View getTarget() {
        // With one child or none there is no content, so both triggers do nothing.
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    public interface OnRefreshListener {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }
}
