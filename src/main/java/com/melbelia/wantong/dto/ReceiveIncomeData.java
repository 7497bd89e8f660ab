/*
 * Holds an int status, a msg, and cash and coupon values kept as Strings. Those values must be
 * parsed before any arithmetic.
 */
package com.melbelia.wantong.dto;

public class ReceiveIncomeData {
    private int status;
    private String msg;
    private String cash;
    private String coupon;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getCash() {
        return cash;
    }

    public String getCoupon() {
        return coupon;
    }
}
