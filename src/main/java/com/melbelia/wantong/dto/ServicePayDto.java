/*
 * A Serializable record of a service place: logo, name, address and type as Strings, plus an int
 * spareGold and an int id. No serialVersionUID is declared, so the default one is computed and
 * changes when fields change.
 */
package com.melbelia.wantong.dto;

import java.io.Serializable;

public class ServicePayDto implements Serializable {
    private String logo;
    private String name;
    private String address;
    private String serviceType;
    private int spareGold;
    private int id;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getServiceType() {
        return serviceType;
    }

    public int getSpareGold() {
        return spareGold;
    }

    public int getId() {
        return id;
    }
}
