/*
 * Rebuilds the text an edit would produce and accepts the edit only if that text matches a
 * digits-with-optional-decimals pattern built from decimalLength.
 */
package com.library.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只能有一个小数点，小数位数不超过 decimalLength，不能以小数点开头
 */
public class MoneyInputFilter implements InputFilter {

    private int decimalLength = 2;

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // E.g. "12.3" with "45" typed at the end gives "12.345", which fails for 2 decimals, so ""
        // is returned and the insertion is dropped.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // An empty result, e.g. after deleting everything, is always allowed.
        if (result.isEmpty()) {
            return null;
        }
        // A decimalLength of zero or less allows digits only.
        String pattern = decimalLength > 0 ? "^\\d+(\\.\\d{0," + decimalLength + "})?$" : "^\\d+$";
        return result.matches(pattern) ? null : "";
    }
}
