package com.melbelia.wantong.dto;

/**
 * Read-only wrapper for one int status code, with no setter.
 */
public class AdvertisingRevenueData {
    private int status;

    public int getStatus() {
        return status;
    }
}
