/*
 * Small helpers for checking emptiness, formatting amounts, copying to the clipboard and hiding
 * the keyboard.
 */
package com.melbelia.wantong.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        // Only null or zero length counts as empty. Whitespace-only strings do not.
        return str == null || str.length() == 0;
    }

    /**
     * 去掉金额末尾多余的0和小数点，如 12.50 -> 12.5，10.00 -> 10；null 显示为 0
     */
    public static String subZeroAndDot(BigDecimal value) {
        if (value == null) return "0";
        // toPlainString keeps whole numbers out of exponent form. For example, 100.00 strips to
        // 1E+2 but prints as 100.
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * 整数金额不带小数，如 100.0 -> 100
     */
    public static String doubleTrans(double d) {
        // Whole values are printed through long, so 100.0 gives 100 while 12.5 keeps its fraction.
        if (d == Math.rint(d)) {
            return String.valueOf((long) d);
        }
        return String.valueOf(d);
    }

    /**
     * 复制到剪贴板
     */
    public static void copy(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is given no label.
        cm.setPrimaryClip(ClipData.newPlainText(null, content));
    }

    /**
     * Same as copy(context, content) with the arguments swapped.
     */
    public static void copy(String content, Context context) {
        copy(context, content);
    }

    /**
     * 收起当前界面的软键盘
     */
    public static void Closekeyboard(Context context) {
        // Only an Activity can report a focused view. Other contexts, and windows with no focused
        // view, are left alone.
        if (!(context instanceof Activity)) return;
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
