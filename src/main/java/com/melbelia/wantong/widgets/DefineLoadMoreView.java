/*
 * Footer view that SwipeMenuRecyclerView drives through its LoadMoreView callbacks for loading,
 * finished, waiting for a tap and error states. A small spinner and a message share one row. A tap
 * starts a load only when the list has handed over a listener and no load is showing.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 列表底部的加载更多：加载中显示进度，无更多或无数据时显示提示，出错或等待时点击加载
 */
public class DefineLoadMoreView extends LinearLayout implements SwipeMenuRecyclerView.LoadMoreView, View.OnClickListener {

    private ProgressBar mProgressBar;
    private TextView mTvMessage;
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener;

    public DefineLoadMoreView(Context context) {
        super(context);
        // Full width, and only as tall as its content.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        // 12 dp converted to pixels, for example 24 px at a density of 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        // Hidden until the list reports a state.
        setVisibility(GONE);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(mProgressBar);
        mTvMessage = new TextView(context);
        mTvMessage.setPadding(padding, 0, 0, 0);
        addView(mTvMessage);
        // The whole footer is the tap target, not just the text.
        setOnClickListener(this);
    }

    /**
     * 正在加载更多
     */
    @Override
    public void onLoading() {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(VISIBLE);
        mTvMessage.setText("正在加载中...");
    }

    /**
     * 加载完成：还有更多时隐藏，否则显示没有数据或没有更多
     */
    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        if (hasMore) {
            // INVISIBLE keeps the footer's height, unlike the GONE used before the first state,
            // and an invisible view takes no taps.
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
            mProgressBar.setVisibility(GONE);
            mTvMessage.setText(dataEmpty ? "暂时没有数据" : "没有更多数据了");
        }
    }

    /**
     * 不自动加载时，等待用户点击
     */
    @Override
    public void onWaitToLoadMore(SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
        // Only this callback stores a listener. After onLoadError, a tap retries only if a
        // listener was saved here earlier.
        this.mLoadMoreListener = loadMoreListener;
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mTvMessage.setText("点击加载更多");
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mTvMessage.setText(errorMessage);
    }

    @Override
    public void onClick(View v) {
        // The spinner check stops a second load from starting while one is already shown. The
        // listener is kept for later taps.
        if (mLoadMoreListener != null && mProgressBar.getVisibility() != VISIBLE) {
            // Runs first so the spinner is visible before the load starts, which blocks repeat
            // taps.
            onLoading();
            mLoadMoreListener.onLoadMore();
        }
    }
}
