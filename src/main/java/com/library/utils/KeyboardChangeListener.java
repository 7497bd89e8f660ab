/*
 * Registers itself as a global layout listener on the Activity's content view; each layout pass
 * compares the visible window frame with the root view height to decide whether the keyboard is
 * shown, and only a change in that state reaches the callback.
 */
package com.library.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出与收起：页面可见区域比屏幕矮出四分之一以上时认为键盘弹出
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View contentView;
    private KeyBoardListener keyBoardListener;
    /**
     * Last reported state, so repeated layouts with the same result stay silent.
     */
    private boolean showing;

    public KeyboardChangeListener(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = contentView.getRootView().getHeight();
        // E.g. a 2000 px root with the visible bottom at 1200 gives 800, above 2000 / 4 = 500, so
        // the keyboard counts as shown.
        int keyboardHeight = screenHeight - visible.bottom;
        // A root height of 0 always counts as hidden.
        boolean show = screenHeight > 0 && keyboardHeight > screenHeight / 4;
        if (show != showing) {
            showing = show;
            if (keyBoardListener != null) {
                keyBoardListener.onKeyboardChange(show, show ? keyboardHeight : 0);
            }
        }
    }

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
