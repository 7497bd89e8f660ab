/*
 * Formats a Date or a millisecond timestamp with a SimpleDateFormat pattern in the default locale
 * and time zone, building a new formatter on each call.
 */
package com.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtil {

    public static String parseToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * time 是毫秒
     */
    public static String parseToString(long time, String pattern) {
        return parseToString(new Date(time), pattern);
    }
}
