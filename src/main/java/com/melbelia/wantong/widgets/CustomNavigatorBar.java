/*
 * Title bar with an image on the left, a centered title and a text button on the right, inflated
 * into this RelativeLayout. The caller supplies click behavior through two setters, and nothing is
 * wired by default.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbelia.wantong.R;

/**
 * 酒店页面的标题栏：左侧返回图标、中间标题、右侧文字按钮
 */
public class CustomNavigatorBar extends RelativeLayout {

    private ImageView leftImage;
    private TextView midText;
    private TextView rightText;

    public CustomNavigatorBar(Context context) {
        this(context, null);
    }

    public CustomNavigatorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 白色文字需要深色底，布局没有指定背景时用酒店标题栏的颜色
        if (getBackground() == null) {
            // super(context, attrs) has already applied any XML background here, which is what
            // makes the null check meaningful.
            setBackgroundResource(R.color.hotel_title_bg);
        }
        // attachToRoot true adds the inflated views as children of this bar.
        LayoutInflater.from(context).inflate(R.layout.widget_custom_navigator_bar, this, true);
        leftImage = findViewById(R.id.iv_navigator_left);
        midText = findViewById(R.id.tv_navigator_mid);
        rightText = findViewById(R.id.tv_navigator_right);
    }

    public void setMidText(String text) {
        midText.setText(text);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    /**
     * Lets callers change the right button's look or visibility, not just its text.
     */
    public TextView getRightText() {
        return rightText;
    }

    /**
     * Until this is set, tapping the left image does nothing.
     */
    public void setLeftImageOnClickListener(View.OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public void setRightTextOnClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }
}
