/*
 * Inflates a layout into a Toast and lets callers look up its views, so they can set text or hide
 * parts before showing it centered.
 */
package com.melbelia.wantong.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast that shows a layout of its own, with id-based helpers for its views like BaseDialog.
 */
public class BaseToast {

    private Toast toast;
    private View rootView;

    public BaseToast(Context context, @LayoutRes int resId) {
        // Inflated without a parent, so the root's layout size attributes are ignored.
        rootView = LayoutInflater.from(context).inflate(resId, null);
        toast = new Toast(context.getApplicationContext());
        toast.setView(rootView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewByRootView(@IdRes int id) {
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the result is assigned.
        return (T) rootView.findViewById(id);
    }

    public void setText(@IdRes int viewId, CharSequence text) {
        // The id must name a TextView in the layout.
        TextView textView = findViewByRootView(viewId);
        textView.setText(text);
    }

    /**
     * 屏幕中间显示
     */
    public void showCenter() {
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 屏幕中间显示，duration 毫秒后消失
     */
    public void showCenter(int duration) {
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Shown with the long duration and cancelled after the given number of milliseconds. A
        // value past the long length cannot extend it, while 1000 hides it after about a second.
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, duration);
    }
}
