/*
 * Base dialog that inflates a layout under the Dialog style, stretches its window to the full
 * display width and gives it a transparent background. It then offers helpers that look up child
 * views by id to set text, size, visibility and click handling, plus an untyped tag and an
 * int-keyed tag map. One constructor centres the dialog and keeps it open on outside touches; the
 * other uses a caller-chosen gravity, an enter/exit animation and closes on outside touches.
 */
package com.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.library.R;

import java.util.HashMap;
import java.util.Map;

public class BaseDialog extends Dialog {

    /**
     * Keyed tags live here, apart from the single tag field; a key that was never set reads back
     * as null.
     */
    private Map<Integer, Object> tagMap = new HashMap<>();
    private Object tag;

    public BaseDialog(@NonNull Context context, @LayoutRes int resId) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(false);
        setContentView(resId);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // The width comes from the default display, so on a display 1080 pixels wide the window
        // becomes 1080 pixels wide, while the height keeps whatever the current window attributes
        // hold.
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        window.setLayout(metrics.widthPixels, window.getAttributes().height);
        // A ColorDrawable with colour 0 is fully transparent, so only the inflated layout's own
        // drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Gravity takes Gravity constants, for example Gravity.BOTTOM to anchor the dialog to the
     * bottom edge of the screen.
     */
    public BaseDialog(@NonNull Context context, @LayoutRes int resId, int gravity) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(resId);
        Window window = this.getWindow();
        window.setGravity(gravity);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        window.setLayout(metrics.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewByRootView(int id) {
        return (T) findViewById(id);
    }

    public void setText(@IdRes final int viewId, String text) {
        try {
            TextView textview = findViewByRootView(viewId);
            textview.setText(text);
        } catch (Exception e) {
            throw new NullPointerException();
        }
    }

    public void setText(@IdRes final int viewId, String text, float sp) {
        try {
            TextView textview = findViewByRootView(viewId);
            textview.setText(text);
            // setTextSize with a single float reads the value in scaled pixels (sp).
            textview.setTextSize(sp);
        } catch (Exception e) {
            throw new NullPointerException();
        }
    }


    public void setOnClickListener(@IdRes final int id, View.OnClickListener onClickListener) {
        View view = findViewByRootView(id);
        if (view != null) {
            view.setOnClickListener(onClickListener);
        } else {
            throw new NullPointerException();
        }
    }

    public void setCancelClickListener(@IdRes int id) {
        // The click handler added here only dismisses this dialog; it runs no other callback.
        View view = findViewByRootView(id);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseDialog.this.dismiss();
                }
            });
        } else {
            throw new NullPointerException();
        }
    }

    public void setVisible(@IdRes int id, int visible) {
        // Unlike the click helpers, there is no null check here, so an unknown id fails inside
        // setVisibility; visible takes View.VISIBLE, View.INVISIBLE or View.GONE.
        View view = findViewByRootView(id);
        view.setVisibility(visible);
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(int key, Object tag) {
        this.tagMap.put(key, tag);
    }

    public Object getTag(int key) {
        // Reading a key stored with a null value gives null, the same as reading a key that was
        // never stored.
        if (tagMap.containsKey(key))
            return tagMap.get(key);
        return null;
    }
}
