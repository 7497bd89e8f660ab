/*
 * String helpers that fall back to safe values for bad input.
 */
package com.melbelia.wantong.txlive.uiutils;

public class DemoFunc {

    /**
     * 字符串转整数，无法转换时返回默认值
     */
    public static int getIntValue(String strValue, int defValue) {
        try {
            // A null, empty or non-numeric string such as "12a" throws NumberFormatException, so
            // the default is returned.
            return Integer.parseInt(strValue);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * 超过长度的字符串截断并加省略号
     */
    public static String getLimitString(String source, int length) {
        if (source != null && source.length() > length) {
            // With a length of 3, "abcdef" becomes "abc..."; a string of exactly the limit, or
            // null, is returned unchanged.
            return source.substring(0, length) + "...";
        }
        return source;
    }
}
