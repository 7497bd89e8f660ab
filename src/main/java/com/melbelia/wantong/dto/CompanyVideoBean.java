/*
 * Serializable, read-only record pairing a video id and image with company summary fields.
 */
package com.melbelia.wantong.dto;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding or
 * removing a field changes it and stops older serialized instances from deserializing.
 */
public class CompanyVideoBean implements Serializable {
    private String videoId;
    private String image;
    private String companyName;
    private String companyCity;
    private String industryName;
    private int companyScale;

    public String getVideoId() {
        return videoId;
    }

    public String getImage() {
        return image;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyCity() {
        return companyCity;
    }

    public String getIndustryName() {
        return industryName;
    }

    public int getCompanyScale() {
        return companyScale;
    }
}
