/*
 * Gives every item the same four offsets in px, except that the item at adapter position 0 loses
 * its top offset when includeFirst is false.
 */
package com.melbelia.wantong.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项四周的边距（px）；includeFirst 为 false 时第一项顶部不留边距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int top;
    private int right;
    private int bottom;
    private boolean includeFirst;

    public SpaceItemDecoration(int left, int top, int right, int bottom, boolean includeFirst) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.includeFirst = includeFirst;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
        // The check uses the adapter position, so the zero top follows whichever item is first in
        // the adapter.
        if (!includeFirst && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 0;
        }
    }
}
