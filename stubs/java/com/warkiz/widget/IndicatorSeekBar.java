// Stand-in for IndicatorSeekBar (com.warkiz.widget), which no registry serves: the app only binds
// it as a view, so it is a plain SeekBar.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
