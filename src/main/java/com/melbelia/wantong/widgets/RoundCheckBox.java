/*
 * Swaps the check box's button image for the widget_round_check_box drawable; the one-argument
 * constructor passes a null attribute set on, so views built in code and from XML get the same
 * image.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import com.melbelia.wantong.R;

/**
 * 圆形的勾选框：选中为实心红圆，未选中为灰色圆圈
 */
public class RoundCheckBox extends AppCompatCheckBox {

    public RoundCheckBox(Context context) {
        this(context, null);
    }

    public RoundCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(R.drawable.widget_round_check_box);
    }
}
