/*
 * Date helpers for the hotel calendar. Every method first parses its string with toDate, and any
 * string that cannot be parsed yields an empty string or 0 instead of an exception. Parsing and
 * formatting use the device's default time zone.
 */
package com.melbelia.wantong.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 酒店日历的日期工具，日期字符串为 yyyy-M-d（月、日可不补零）
 */
public class CalendarUtil {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * A new SimpleDateFormat is made per call, since instances keep mutable state and are not safe
     * to share between threads.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * 字符串转日期，无法解析时返回null
     */
    public static Date toDate(String date) {
        try {
            // The yyyy-MM-dd pattern also accepts single-digit month and day, so unpadded input
            // parses the same as padded input; null input throws NullPointerException, which is
            // caught.
            return format("yyyy-MM-dd").parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * 转成 yyyy-MM-dd
     */
    public static String FormatDate(String date) {
        Date d = toDate(date);
        return d == null ? "" : format("yyyy-MM-dd").format(d);
    }

    /**
     * 转成 MM月dd日
     */
    public static String FormatDateMD(String date) {
        Date d = toDate(date);
        return d == null ? "" : format("MM月dd日").format(d);
    }

    /**
     * 转成 MM-dd
     */
    public static String FormatDateMD2(String date) {
        Date d = toDate(date);
        return d == null ? "" : format("MM-dd").format(d);
    }

    /**
     * 星期几（1为周日，7为周六），无法解析时返回0
     */
    public static int getWeekNoFormat(String date) {
        Date d = toDate(date);
        if (d == null) return 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 星期几的中文，如"一"、"日"
     */
    public static String getWeekByFormat(String date) {
        int week = getWeekNoFormat(date);
        // Calendar numbers Sunday as 1, so index week − 1 maps Sunday to the first entry of WEEK;
        // 0 means the date did not parse.
        return week == 0 ? "" : WEEK[week - 1];
    }

    /**
     * endDate 与 startDate 相差的天数，无法解析时返回""
     */
    public static String getTwoDay(String endDate, String startDate) {
        Date end = toDate(endDate);
        Date start = toDate(startDate);
        if (end == null || start == null) return "";
        // 按日历日计算，避免夏令时的整点偏差
        long days = Math.round((end.getTime() - start.getTime()) / (24 * 60 * 60 * 1000.0));
        return String.valueOf(days);
    }
}
