/*
 * Appends an InputFilter to an EditText that strips every character matching a forbidden pattern
 * from each typed or pasted chunk; the three public setters differ only in the pattern they pass.
 */
package com.library.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 限制输入框能输入的字符，加在输入框已有的过滤器（如最大长度）后面
 */
public class EditTextUtil {

    /**
     * Matches anything other than ASCII letters, digits and CJK ideographs from U+4E00 to U+9FA5.
     */
    private static final Pattern SPECIAL = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5]");
    private static final Pattern NOT_LETTER_OR_DIGIT = Pattern.compile("[^a-zA-Z0-9]");

    /**
     * 禁止输入特殊字符和空格：只能输入字母、数字和汉字
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        addFilter(editText, SPECIAL);
    }

    /**
     * 只能输入字母和数字
     */
    public static void setEditTextInhibitInput(EditText editText) {
        addFilter(editText, NOT_LETTER_OR_DIGIT);
    }

    /**
     * 禁止输入空格
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        addFilter(editText, Pattern.compile("\\s"));
    }

    private static void addFilter(EditText editText, final Pattern forbidden) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted range [start, end) is checked; text already in dest is not
                // examined again.
                CharSequence input = source.subSequence(start, end);
                String kept = forbidden.matcher(input).replaceAll("");
                // Returning null keeps the input as given, spans included; a shorter string
                // replaces it, e.g. "a b" under the space pattern becomes "ab".
                return kept.length() == input.length() ? null : kept;
            }
        };
        InputFilter[] old = editText.getFilters();
        // A new array is needed because filters are set as a whole; the existing filters keep
        // their positions ahead of the new one.
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}
