/*
 * Stand-in for SwipeBackLayout (me.imid.swipebacklayout), which no registry serves. A small
 * replacement written from its callers: a FrameLayout that, while the gesture is enabled, lets a drag
 * that starts at its left edge slide the content to the right and finishes the activity when the
 * drag is let go past a third of the width.
 */
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Only a 20dp strip at the left edge starts a swipe, and it moves the first child itself with no
 * shadow or scrim. The library attaches to the activity's window and can track other edges.
 */
public class SwipeBackLayout extends FrameLayout {

    private boolean enableGesture = true;
    private final int edgeSize;
    private final int touchSlop;
    private boolean tracking;
    private boolean dragging;
    private float downX, downY;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableGesture(boolean enable) {
        this.enableGesture = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = downX <= edgeSize;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (tracking && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                }
                break;
            default:
                tracking = false;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableGesture || !tracking) {
            return super.onTouchEvent(ev);
        }
        View content = getChildAt(0);
        float dx = Math.max(0, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                if (content != null) content.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = dragging = false;
                // Release speed is ignored and only the distance counts, so on a 1080px-wide
                // layout the content must be let go past 360px.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                    Activity activity = findActivity();
                    if (activity != null) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                        return true;
                    }
                }
                if (content != null) content.animate().translationX(0).start();
                return true;
        }
        return true;
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
