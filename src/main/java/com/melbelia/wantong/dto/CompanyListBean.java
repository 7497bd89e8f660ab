/*
 * Read-only summary of one seeker entry with getters only; fields default to 0 or null unless set
 * reflectively.
 */
package com.melbelia.wantong.dto;

public class CompanyListBean {
    /**
     * long id, the same type LiveUserBean uses for its seekerId.
     */
    private long seekerId;
    private String seekerName;
    /**
     * experienceYear is a String, not a number, so sorting or comparing it numerically requires
     * parsing.
     */
    private String experienceYear;
    private String industryName;
    private String profile;
    /**
     * status, education and salaryRequirement are raw ints with no meaning attached here; an unset
     * field reads as 0.
     */
    private int status;
    private int education;
    private int salaryRequirement;

    public long getSeekerId() {
        return seekerId;
    }

    public String getSeekerName() {
        return seekerName;
    }

    public String getExperienceYear() {
        return experienceYear;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getProfile() {
        return profile;
    }

    public int getStatus() {
        return status;
    }

    public int getEducation() {
        return education;
    }

    public int getSalaryRequirement() {
        return salaryRequirement;
    }
}
