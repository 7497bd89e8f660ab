/*
 * Read-only store details: mobile, service, name, logo, address and coordinates.
 */
package com.melbelia.wantong.dto;

public class ShopDetailDto {
    private String mobile;
    private String service;
    private String name;
    private String logo;
    /**
     * Latitude and longitude are Strings. They must be parsed to numbers before use in any
     * distance or map math.
     */
    private String latitude;
    private String longitude;
    private String address;

    public String getMobile() {
        return mobile;
    }

    public String getService() {
        return service;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
