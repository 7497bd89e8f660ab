// Stand-in for BSRGiftLayout (com.yan.bsrgift), which no registry serves: the gift animation
// layer of the live room; the app only binds it as a view, so it is a plain FrameLayout.
package com.yan.bsrgift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BSRGiftLayout extends FrameLayout {
    public BSRGiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
