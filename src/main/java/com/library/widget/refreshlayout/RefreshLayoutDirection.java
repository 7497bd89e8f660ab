package com.library.widget.refreshlayout;

/**
 * RefreshLayout 可用的方向：TOP 下拉刷新，BOTTOM 上拉加载更多，BOTH 两者都有
 */
public enum RefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
