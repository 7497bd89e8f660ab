package com.melbelia.wantong.widgets.barrage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.cache.RecycleTextView;
import com.library.widget.CircleImageView;

/**
 * One scrolling entry: the inflated row view plus the text, timing and row position used to place
 * and animate it.
 */
public class BarrageItem {
    public View mainView;
    public RelativeLayout rlParent;
    public CircleImageView ivAvatar;
    public RecycleTextView tvName;
    public TextView tvContent;
    public TextView tvLevel;
    public String text;
    public int textSize;
    public int textColor;
    public int textMeasuredWidth;// The measured width of the text, in px
    /**
     * Larger values mean slower movement.
     */
    public int moveDuration;// Move duration of text, in ms
    public int verticalPos;// Vertical position of text, in px
}
