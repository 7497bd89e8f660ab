/*
 * Stand-in for one video window of the Tencent ILive SDK (the real SDK is not served). Not the
 * real SDK: there is no renderer, so the window is an empty view placed where the stream would be.
 */
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AVVideoView extends View {
    private int posLeft;
    private int posTop;
    private int posWidth;
    private int posHeight;

    public AVVideoView(Context context, int left, int top, int width, int height) {
        super(context);
        posLeft = left;
        posTop = top;
        posWidth = width;
        posHeight = height;
        autoLayout();
    }

    /** Mirroring is a renderer setting; there is no renderer. */
    public void setMirror(boolean mirror) {
    }

    public int getPosLeft() {
        return posLeft;
    }

    public void setPosLeft(int left) {
        posLeft = left;
    }

    public int getPosTop() {
        return posTop;
    }

    public void setPosTop(int top) {
        posTop = top;
    }

    /** Applies the position to the layout inside the root view. */
    public void autoLayout() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(posWidth, posHeight);
        params.leftMargin = posLeft;
        params.topMargin = posTop;
        setLayoutParams(params);
    }
}
