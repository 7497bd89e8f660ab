/*
 * Read-only store application record with location, company, contact, license dates and image
 * fields, plus an int review state and the reason given when an application is turned down.
 */
package com.melbelia.wantong.dto;

public class ApplyStoreData {
    private String name;
    private String province;
    private String city;
    private String area;
    private String companyName;
    private String creditCode;
    private String contactsMobile;
    private String wechatQq;
    private String goodsType;
    /**
     * License validity dates are Strings, so any date check needs parsing first.
     */
    private String licenseFromTime;
    private String licenseToTime;
    private String logo;
    private String businessLicense;
    private String holdLicense;
    /**
     * Reason text that goes with the review state; like every unset String field here it is null
     * when absent.
     */
    private String disagreeReason;
    private int state;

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

    public String getCompanyName() {
        return companyName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getContactsMobile() {
        return contactsMobile;
    }

    public String getWechatQq() {
        return wechatQq;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getLicenseFromTime() {
        return licenseFromTime;
    }

    public String getLicenseToTime() {
        return licenseToTime;
    }

    public String getLogo() {
        return logo;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getHoldLicense() {
        return holdLicense;
    }

    public String getDisagreeReason() {
        return disagreeReason;
    }

    public int getState() {
        return state;
    }
}
