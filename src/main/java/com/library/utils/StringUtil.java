/*
 * Parses numbers leniently, rounds and formats them with BigDecimal, formats counts and distances,
 * computes great-circle distance, and masks names and phone numbers for display. The parsers
 * return 0 on failure.
 */
package com.library.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 字符串与数字的转换、格式化
 */
public class StringUtil {

    /**
     * null、空串或只有空白
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * 保留两位小数，例如 3 -> "3.00"，2.345 -> "2.35"
     */
    public static String to2Decimal(double value) {
        // valueOf uses the double's decimal text, so 2.345 rounds to 2.35; the exact binary value
        // lies just below 2.345 and would round to 2.34.
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 保留三位小数
     */
    public static String to3Double(double value) {
        return BigDecimal.valueOf(value).setScale(3, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 金额显示，两位小数
     */
    public static String toNumberFormat(double value) {
        return to2Decimal(value);
    }

    /**
     * 不是数字时为 0
     */
    public static double toDouble(String s) {
        try {
            // Parse failures and a null s, through trim, both return 0.
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 取整数部分，不是数字时为 0
     */
    public static long toLong(String s) {
        // The cast truncates toward zero, e.g. "-3.9" gives -3; beyond the long range it saturates
        // at Long.MAX_VALUE or Long.MIN_VALUE.
        return (long) toDouble(s);
    }

    public static String toString(int value) {
        return String.valueOf(value);
    }

    /**
     * 一万以下原样显示，一万及以上显示为 "x.x万"
     */
    public static String formatConversion(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // ROUND_DOWN truncates, e.g. 15,999 gives 1.5999, which becomes "1.5万" rather than "1.6万".
        return BigDecimal.valueOf(count / 10000d).setScale(1, BigDecimal.ROUND_DOWN).toPlainString() + "万";
    }

    /**
     * 整数加千位分隔符，例如 "1234567" -> "1,234,567"；不是整数时原样返回
     */
    public static String displayWithComma(String number) {
        try {
            // A decimal point or a value outside the long range fails to parse and comes back as
            // given; "-1234" gives "-1,234".
            return new DecimalFormat("#,###").format(Long.parseLong(number.trim()));
        } catch (Exception e) {
            return number;
        }
    }

    /**
     * 距离（米）：一千米以内显示 "xm"，以上显示 "x.xkm"
     */
    public static String converDistance(double meters) {
        if (meters < 1000) {
            // The cast truncates, e.g. 999.9 gives "999m"; 1,250 gives 1.25, which rounds to
            // "1.3km".
            return (int) meters + "m";
        }
        return BigDecimal.valueOf(meters / 1000).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "km";
    }

    /**
     * 两点间的球面距离（公里），保留两位小数
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // Haversine formula on a sphere of radius 6378.137 km, with longitude before latitude in
        // the arguments; one degree of latitude apart gives about 111.32 km.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        double km = s * 6378.137;
        return BigDecimal.valueOf(km).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 只有字母
     */
    public static boolean isLetter(String s) {
        return s != null && s.matches("[a-zA-Z]+");
    }

    /**
     * 只有数字
     */
    public static boolean isNumber(String s) {
        return s != null && s.matches("[0-9]+");
    }

    /**
     * 隐藏姓名的第一个字，例如 "张三丰" -> "*三丰"
     */
    public static String nameToUnKnow(String name) {
        if (name == null || name.length() == 0) {
            return "";
        }
        // Only the first char is replaced, so a one-char name becomes "*".
        return "*" + name.substring(1);
    }

    /**
     * 隐藏手机号中间四位，例如 "13812345678" -> "138****5678"；不是 11 位时原样返回
     */
    public static String phoneToUnknown(String phone) {
        if (phone == null) {
            return "";
        }
        // Keeps the first three and last four digits; null gives "" rather than null.
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /**
     * Escapes backslashes and double quotes, so that a note can stand in a quoted order message.
     */
    public static String escapeMessage(String message) {
        // Backslashes are escaped first so the ones added for quotes are not doubled again, e.g.
        // a"b becomes a\"b.
        return message.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
