/*
 * ScrollView that reports each scroll change to one optional listener, passing only the new
 * vertical offset.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class mScrollView extends ScrollView {
    private ScrollViewListener listener;

    public void setOnScrollListener(ScrollViewListener listener) {
        this.listener = listener;
    }

    public mScrollView(Context context) {
        super(context);
    }

    public mScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public mScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The horizontal and previous offsets are not passed on, and nothing is reported until a
        // listener is set.
        if (listener != null)
            listener.onScrollChanged(y);
    }
}
