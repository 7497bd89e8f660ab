/*
 * Shows text that switches between at most three lines with an ellipsis at the end and no line
 * limit. The state lives in mCurrState, and applyState turns it into a max-lines value after each
 * click or rebind.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可展开的文字：收起时最多显示三行，末尾省略，点击在展开和收起之间切换
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;
    private static final int MAX_LINES_ON_SHRINK = 3;

    private int mCurrState = STATE_SHRINK;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        applyState();
        // The view is its own click listener; a later setOnClickListener call replaces it and the
        // toggling stops.
        setOnClickListener(this);
    }

    /**
     * 列表里复用时使用：设置文字和展开状态（STATE_SHRINK / STATE_EXPAND），宽度由布局决定
     */
    public void updateForRecyclerView(CharSequence text, int futureTextViewWidth, int expandState) {
        // The state is set before the text, so a recycled row shows its own state and not the
        // previous row's.
        mCurrState = expandState;
        setText(text);
        applyState();
    }

    @Override
    public void onClick(View v) {
        mCurrState = mCurrState == STATE_SHRINK ? STATE_EXPAND : STATE_SHRINK;
        applyState();
    }

    private void applyState() {
        setMaxLines(mCurrState == STATE_SHRINK ? MAX_LINES_ON_SHRINK : Integer.MAX_VALUE);
    }
}
