package com.melbelia.wantong.dto;

import java.io.Serializable;

/**
 * Read-only address record with id, recipient, phone, detail, area text, area id and default flag;
 * it is Serializable so it can be put in an Intent or Bundle.
 */
public class AddressDto implements Serializable {
    private String addrId;
    private String name;
    private String mobile;
    private String addr;
    private String area;
    private String areaId;
    /**
     * Kept as an int, so callers compare it with a numeric code instead of testing a boolean.
     */
    private int isDefAddr;

    public String getAddrId() {
        return addrId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddr() {
        return addr;
    }

    public String getArea() {
        return area;
    }

    public String getAreaId() {
        return areaId;
    }

    public int getIsDefAddr() {
        return isDefAddr;
    }
}
