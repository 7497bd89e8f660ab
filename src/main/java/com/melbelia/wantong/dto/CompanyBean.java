/*
 * Flat, read-only record of company profile, contact and location fields. The class has getters
 * only, so its fields keep their Java defaults (null strings, zero ints) unless set reflectively,
 * and no field is validated.
 */
package com.melbelia.wantong.dto;

public class CompanyBean {
    private String companyName;
    private String shortName;
    private String address;
    private String companyProfile;
    private String industryName;
    /**
     * Held as an int beside the industryName string; nothing here keeps the number and the name
     * consistent.
     */
    private int industryNo;
    private String province;
    private String city;
    private String area;
    private String companyLogo;
    /**
     * areaId is a String while province, city and area are separate strings; the class does not
     * check that they agree.
     */
    private String areaId;
    /**
     * Raw int with no range check; 0 is also the unset value, so a real zero cannot be told apart
     * from a missing one.
     */
    private int scale;
    private String companyMail;
    private String companyPhone;

    public String getCompanyName() {
        return companyName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanyProfile() {
        return companyProfile;
    }

    public String getIndustryName() {
        return industryName;
    }

    public int getIndustryNo() {
        return industryNo;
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

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getAreaId() {
        return areaId;
    }

    public int getScale() {
        return scale;
    }

    public String getCompanyMail() {
        return companyMail;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }
}
