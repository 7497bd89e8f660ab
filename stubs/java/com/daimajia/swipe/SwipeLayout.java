// Stand-in for AndroidSwipeLayout's SwipeLayout (com.daimajia.swipe), which no registry serves:
// the last child is the surface, the first lies under it at the end side; dragging the surface
// towards the start uncovers the first child, and it snaps open or shut on release.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Draggable row whose last child slides left over the first; this stub offers only that one edge,
 * while the library can place bottom views on any edge.
 */
public class SwipeLayout extends FrameLayout {
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private float downX, downY, downTranslation;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth, boolean notify) {
        // This stub ignores notify and has no swipe listeners; the library tells its
        // SwipeListeners of the close when notify is true.
        moveSurface(0, smooth);
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private void moveSurface(float translation, boolean smooth) {
        if (getChildCount() < 2) {
            return;
        }
        if (smooth) {
            surface().animate().translationX(translation);
        } else {
            surface().animate().cancel();
            surface().setTranslationX(translation);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getChildCount() < 2) {
            return false;
        }
        float dx = ev.getX() - downX;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downTranslation = surface().getTranslationX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            boolean dragging = Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
            if (dragging) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return dragging;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        int bottomWidth = getChildAt(0).getWidth();
        float translation = Math.max(-bottomWidth, Math.min(0, downTranslation + ev.getX() - downX));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveSurface(translation, false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                moveSurface(translation < -bottomWidth / 2f ? -bottomWidth : 0, true);
                break;
        }
        return true;
    }
}
