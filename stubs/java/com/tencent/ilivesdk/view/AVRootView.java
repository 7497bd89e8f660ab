/*
 * Stand-in for the Tencent ILive SDK's video root view (the real SDK is not served). Not the real
 * SDK: a frame holding the main window and the small windows, which show nothing as there is no
 * renderer.
 */
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AVRootView extends FrameLayout {

    public interface onSubViewCreatedListener {
        void onSubViewCreated();
    }

    private static final int MAX_VIEWS = 4;
    private final AVVideoView[] views = new AVVideoView[MAX_VIEWS];
    private onSubViewCreatedListener subCreatedListener;
    private int subMarginX;
    private int subMarginY;
    private int subPadding;
    private int subWidth;
    private int subHeight;

    public AVRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Orientation follows the sensor in the SDK; nothing turns here. */
    public void setAutoOrientation(boolean auto) {
    }

    public void setSubCreatedListener(onSubViewCreatedListener listener) {
        subCreatedListener = listener;
    }

    /** Called by the live manager stand-in once a room is entered and the windows exist. */
    public void onSubViewsCreated() {
        for (int i = 0; i < MAX_VIEWS; i++) {
            getViewByIndex(i);
        }
        if (subCreatedListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    subCreatedListener.onSubViewCreated();
                }
            });
        }
    }

    /** No window renders a remote user here, so there is none to close. */
    public boolean closeUserView(String identifier, int srcType, boolean sync) {
        return false;
    }

    /** Index 0 is the full-size main window; the small windows stack upwards from the margins. */
    public AVVideoView getViewByIndex(int index) {
        if (views[index] == null) {
            if (index == 0) {
                views[index] = new AVVideoView(getContext(), 0, 0, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else {
                int top = subMarginY - (index - 1) * (subHeight + subPadding);
                views[index] = new AVVideoView(getContext(), subMarginX, top, subWidth, subHeight);
            }
            addView(views[index]);
        }
        return views[index];
    }

    /** Only the layout that stacks the small windows vertically is offered. */
    public void setGravity(int gravity) {
    }

    public void setSubMarginX(int marginX) {
        subMarginX = marginX;
    }

    public void setSubMarginY(int marginY) {
        subMarginY = marginY;
    }

    public void setSubPadding(int padding) {
        subPadding = padding;
    }

    public void setSubWidth(int width) {
        subWidth = width;
    }

    public void setSubHeight(int height) {
        subHeight = height;
    }
}
