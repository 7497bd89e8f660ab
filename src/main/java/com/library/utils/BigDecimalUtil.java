/*
 * Compares and divides doubles as BigDecimal values built with valueOf, so each double's shortest
 * decimal text is used rather than its binary value.
 */
package com.library.utils;

import java.math.BigDecimal;

/**
 * 金额的精确计算
 */
public class BigDecimalUtil {

    /**
     * v1 大于、等于、小于 v2 时分别返回 1、0、-1
     */
    public static int compareTo(double v1, double v2) {
        return BigDecimal.valueOf(v1).compareTo(BigDecimal.valueOf(v2));
    }

    /**
     * v1 / v2，四舍五入保留 scale 位小数
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("scale must not be negative");
        }
        // Ties round away from zero, e.g. div(1, 8, 2) turns 0.125 into 0.13.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
