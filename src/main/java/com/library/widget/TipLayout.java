/*
 * Overlays page states above the inflated content. onFinishInflate moves the layout's own children
 * into one content container. The loading, network-error and empty views are each inflated once,
 * on first use, and added above it. Every show method goes through show(), which sets the
 * content's visibility and makes only the requested state view visible, then updates isRefreshing,
 * which is true only while a loading state is showing.
 */
package com.library.widget;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.library.R;

/**
 * 页面状态布局：内容、加载中（盖住内容或透明地盖在内容上）、网络错误（带重新加载）、空数据。
 * 布局里写在它下面的 view 是内容，初始显示内容。
 */
public class TipLayout extends FrameLayout {

    /**
     * 正在显示加载中
     */
    public boolean isRefreshing;

    private FrameLayout contentView;
    private View loadingView;
    private View netErrorView;
    private View emptyView;
    private int emptyLayoutId = R.layout.layout_tip_empty;
    private OnReloadClick onReloadClick;

    public TipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 内容移到一个容器里，切换状态时只改容器的可见性，内容里各个 view 自己的可见性不受影响
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = new FrameLayout(getContext());
        // Always takes index 0 because each removal shifts the remaining children down. Each child
        // keeps its own layout params.
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            removeViewAt(0);
            contentView.addView(child, params);
        }
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    public void showContent() {
        show(null, true);
        isRefreshing = false;
    }

    /**
     * 加载中，盖住内容
     */
    public void showLoading() {
        show(loadingView(), false);
        // The opaque background hides the content, which show() has already made INVISIBLE so it
        // keeps its layout space.
        loadingView.setBackgroundResource(R.color.tip_layout_background);
        isRefreshing = true;
    }

    /**
     * 加载中，内容仍然可见但不能点击
     */
    public void showLoadingTransparent() {
        show(loadingView(), true);
        loadingView.setBackgroundResource(android.R.color.transparent);
        isRefreshing = true;
    }

    public void showNetError() {
        if (netErrorView == null) {
            netErrorView = inflate(R.layout.layout_tip_net_error);
            // The reload listener is looked up on each click, so setOnReloadClick can come before
            // or after the first error.
            netErrorView.findViewById(R.id.tip_reload).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadClick != null) {
                        onReloadClick.onReload();
                    }
                }
            });
        }
        show(netErrorView, false);
        isRefreshing = false;
    }

    public void showEmpty() {
        show(emptyView(), false);
        isRefreshing = false;
    }

    /**
     * 换掉空数据时显示的布局
     */
    public void setEmptyLayout(@LayoutRes int layoutId) {
        if (emptyView != null) {
            // Removing the inflated view makes the next emptyView() call inflate the new layout.
            // If the empty state was showing, nothing shows in its place until showEmpty() runs
            // again.
            removeView(emptyView);
            emptyView = null;
        }
        emptyLayoutId = layoutId;
    }

    /**
     * 空数据布局里的 view
     */
    public View getEmptyView(@IdRes int id) {
        // Inflates the empty layout, hidden, if it does not exist yet, so callers can fill it
        // before showEmpty().
        return emptyView().findViewById(id);
    }

    public void setOnReloadClick(OnReloadClick onReloadClick) {
        this.onReloadClick = onReloadClick;
    }

    private View loadingView() {
        if (loadingView == null) {
            loadingView = inflate(R.layout.layout_tip_loading);
            // Takes the touches so the content under a transparent loading view cannot be used.
            loadingView.setClickable(true);
        }
        return loadingView;
    }

    private View emptyView() {
        if (emptyView == null) {
            emptyView = inflate(emptyLayoutId);
            // Starts GONE because getEmptyView can inflate it without the empty state being shown.
            emptyView.setVisibility(GONE);
        }
        return emptyView;
    }

    private View inflate(int layoutId) {
        // Passing this as parent with attachToRoot false resolves the layout root's params for a
        // FrameLayout. addView then stacks the state view above the content.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    /**
     * 只显示 state 这一层（为 null 时不显示任何一层），contentVisible 决定内容是否可见
     */
    private void show(View state, boolean contentVisible) {
        // contentView stays null until onFinishInflate has run.
        if (contentView != null) {
            contentView.setVisibility(contentVisible ? VISIBLE : INVISIBLE);
        }
        // State views that were never inflated are null and are skipped.
        for (View view : new View[]{loadingView, netErrorView, emptyView}) {
            if (view != null) {
                view.setVisibility(view == state ? VISIBLE : GONE);
            }
        }
        if (state != null) {
            // Keeps the chosen state above the content and the other state views.
            state.bringToFront();
        }
    }

    public interface OnReloadClick {
        void onReload();
    }
}
