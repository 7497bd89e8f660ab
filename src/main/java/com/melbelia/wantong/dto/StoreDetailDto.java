/*
 * Read-only store application record: name, province, city, area, address and logo. It also holds
 * legal and contact data, a disagree reason, an int state and an id. No field is checked or
 * derived here.
 */
package com.melbelia.wantong.dto;

public class StoreDetailDto {
    private String name;
    private String province;
    private String city;
    private String area;
    private String address;
    private String logo;
    private String legalName;
    /**
     * Holds the legal party's card value as given, with no format check.
     */
    private String legalCard;
    private String contactsName;
    private String contactsMobile;
    /**
     * A String that is likely empty or null unless the record was declined; nothing here enforces
     * that.
     */
    private String disagreeReason;
    /**
     * An int code with no meaning given here. It reads 0 when unset.
     */
    private int state;
    private String id;

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getLogo() {
        return logo;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getLegalCard() {
        return legalCard;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsMobile() {
        return contactsMobile;
    }

    public String getDisagreeReason() {
        return disagreeReason;
    }

    public int getState() {
        return state;
    }

    public String getId() {
        return id;
    }
}
