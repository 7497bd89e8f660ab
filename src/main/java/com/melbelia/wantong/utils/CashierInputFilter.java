/*
 * Input filter that allows an amount field to hold only digits with at most one decimal point and
 * up to two decimals.
 */
package com.melbelia.wantong.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：只能输入数字和一个小数点，小数点后最多两位
 */
public class CashierInputFilter implements InputFilter {

    private static final int POINTER_LENGTH = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text the field would hold after this edit is rebuilt: the part before the edit, the
        // new characters, then the part after it.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // The text must start with a digit, so a lone "." is refused; "12.3" plus "4" gives
        // "12.34" and is accepted, while a further "5" gives "12.345" and is refused. Returning
        // null accepts the edit unchanged.
        if (result.isEmpty() || result.matches("\\d+(\\.\\d{0," + POINTER_LENGTH + "})?")) {
            // An empty result is accepted too, so the user can delete everything.
            return null;
        }
        // 不合规的输入被丢弃
        return dest.subSequence(dstart, dend);
    }
}
