/*
 * Hides the soft keyboard of the window that the given view belongs to.
 */
package com.melbelia.wantong.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class KeyBoardUtil {

    /**
     * 关闭view所在窗口的软键盘
     */
    public static void closeKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup can return null, in which case nothing happens. The view only
        // supplies its window token, so it must be attached but need not have focus.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
