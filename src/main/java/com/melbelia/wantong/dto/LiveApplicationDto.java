/*
 * Holds two int status codes, applyStatus and banstatus, each 0 until set and read or written
 * through plain accessors.
 */
package com.melbelia.wantong.dto;

public class LiveApplicationDto {
    /**
     * applyStatus : 1
     */

    private int applyStatus;
    private int banstatus;

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public int getBanstatus() {
        return banstatus;
    }

    public void setBanstatus(int banstatus) {
        this.banstatus = banstatus;
    }
}
