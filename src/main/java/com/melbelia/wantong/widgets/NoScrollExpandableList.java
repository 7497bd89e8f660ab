/*
 * Measures an ExpandableListView against a very large AT_MOST height so it grows to fit all its
 * rows instead of scrolling.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 不滚动的 ExpandableListView：高度撑开显示全部条目，放在可滚动的父布局里使用
 */
public class NoScrollExpandableList extends ExpandableListView {

    public NoScrollExpandableList(Context context) {
        super(context);
    }

    public NoScrollExpandableList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE is shifted right by 2 because MeasureSpec keeps its mode in the top two bits,
        // so the size must fit in the other 30.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
