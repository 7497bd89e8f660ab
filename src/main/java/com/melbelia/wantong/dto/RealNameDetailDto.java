/*
 * Carries a single int status, which reads 0 when never set.
 */
package com.melbelia.wantong.dto;

public class RealNameDetailDto {
    private int status;

    public int getStatus() {
        return status;
    }
}
