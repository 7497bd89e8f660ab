/*
 * Tests strings for blankness and for phone-number and e-mail shape with precompiled patterns, and
 * compares two strings null-safely; each check trims its input first.
 */
package com.library.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class CheckUtil {

    /**
     * A 1, then a digit from 3 to 9, then nine more digits: eleven digits in all.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * 空、空串、只有空白或 "null" 都算空
     */
    public static boolean isNull(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    /**
     * 11 位手机号
     */
    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isMobileNO(String mobile) {
        return checkPhone(mobile);
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * 两个字符串相等（都为 null 也算相等）
     */
    public static boolean checkEquels(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
