/*
 * Wraps a single tel string, read through one getter and never set by code in this class.
 */
package com.melbelia.wantong.dto;

public class PlatformTelDto {
    private String tel;

    public String getTel() {
        return tel;
    }
}
