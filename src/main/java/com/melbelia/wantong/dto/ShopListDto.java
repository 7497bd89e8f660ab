/*
 * A Serializable store list entry with a logo, name, address, mobile, coordinates and id, all
 * Strings. Because every field is a String, it serializes with no custom code. No serialVersionUID
 * is declared, so changing the fields changes the computed one.
 */
package com.melbelia.wantong.dto;

import java.io.Serializable;

public class ShopListDto implements Serializable {
    private String logo;
    private String name;
    private String address;
    private String mobile;
    private String longitude;
    private String latitude;
    private String id;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getId() {
        return id;
    }
}
