/*
 * A single callback that receives the new vertical scroll offset.
 */
package com.melbelia.wantong.widgets;

/**
 * mScrollView 的滚动监听，传入新的纵向偏移
 */
public interface ScrollViewListener {
    void onScrollChanged(int scrollY);
}
