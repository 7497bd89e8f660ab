/*
 * Holds an int isMaker and two doubles, remainder and giftCouponsCount, read and written through
 * plain accessors with no checks.
 */
package com.melbelia.wantong.dto;

public class VipMoneyInfo {

    private int isMaker;
    private double remainder;
    /**
     * Declared as a double, so callers get values such as 3.0 and must convert them if they need a
     * whole number.
     */
    private double giftCouponsCount;

    public double getGiftCouponsCount() {
        return giftCouponsCount;
    }

    public void setGiftCouponsCount(double giftCouponsCount) {
        this.giftCouponsCount = giftCouponsCount;
    }

    public int getIsMaker() {
        return isMaker;
    }

    public void setIsMaker(int isMaker) {
        this.isMaker = isMaker;
    }

    public double getRemainder() {
        return remainder;
    }

    public void setRemainder(double remainder) {
        this.remainder = remainder;
    }


}
