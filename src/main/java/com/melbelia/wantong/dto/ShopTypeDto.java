/*
 * A name and a String id pair with getters only.
 */
package com.melbelia.wantong.dto;

public class ShopTypeDto {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
