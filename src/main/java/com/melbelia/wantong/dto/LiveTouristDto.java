/*
 * Read-only pair of liveAccount and sign strings, the same field names LoginDto uses.
 */
package com.melbelia.wantong.dto;

public class LiveTouristDto {
    private String liveAccount;
    private String sign;

    public String getLiveAccount() {
        return liveAccount;
    }

    public String getSign() {
        return sign;
    }
}
