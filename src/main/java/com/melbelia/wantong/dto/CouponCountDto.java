/*
 * Holds three int counters, hasUsed, unused and expire, each 0 until set and each reached through
 * a plain getter and setter.
 */
package com.melbelia.wantong.dto;

public class CouponCountDto {

    private int hasUsed;
    private int unused;
    /**
     * No total is stored; a caller that needs one adds the counters, for example 2 + 5 + 1 = 8.
     */
    private int expire;

    public int getHasUsed() {
        return hasUsed;
    }

    public void setHasUsed(int hasUsed) {
        this.hasUsed = hasUsed;
    }

    public int getUnused() {
        return unused;
    }

    public void setUnused(int unused) {
        this.unused = unused;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }
}
