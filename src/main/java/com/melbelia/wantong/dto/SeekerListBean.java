/*
 * One company entry in a list: id, logo, name, city, industry and position name, plus three int
 * fields.
 */
package com.melbelia.wantong.dto;

public class SeekerListBean {
    /**
     * The company id is a long, so callers passing it along as text must convert it.
     */
    private long companyId;
    private String companyLogo;
    private String companyName;
    private String city;
    private String industryName;
    private String companyPositionName;
    private int positionNumber;
    /**
     * status and scale are int codes whose values are not defined in this class.
     */
    private int status;
    private int scale;

    public long getCompanyId() {
        return companyId;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCity() {
        return city;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getCompanyPositionName() {
        return companyPositionName;
    }

    public int getPositionNumber() {
        return positionNumber;
    }

    public int getStatus() {
        return status;
    }

    public int getScale() {
        return scale;
    }
}
