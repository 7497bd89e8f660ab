/*
 * A Serializable payment summary: logo, name, address, a double price and a tocodeurl String, all
 * read-only.
 */
package com.melbelia.wantong.dto;

import java.io.Serializable;

public class ShopToPayDto implements Serializable {
    private String logo;
    private String name;
    private String address;
    private double price;
    private String tocodeurl;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getPrice() {
        return price;
    }

    public String getTocodeurl() {
        return tocodeurl;
    }
}
