/*
 * Read-only details of one job seeker: name, phone, profile, mail, last company, experience,
 * position name and id, and two int codes.
 */
package com.melbelia.wantong.dto;

public class SeekerInfoBean {
    private String name;
    private String phone;
    private String profile;
    private String mail;
    private String lastCompany;
    /**
     * Experience is a String, not a number, so sorting or comparing it needs parsing.
     */
    private String experienceYear;
    private String positionName;
    /**
     * The position id is a long, while the other ids in these DTOs are mostly Strings.
     */
    private long jobPositionId;
    /**
     * education and salaryRequirement are int codes with no meaning given here. Both read 0 when
     * unset.
     */
    private int education;
    private int salaryRequirement;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfile() {
        return profile;
    }

    public String getMail() {
        return mail;
    }

    public String getLastCompany() {
        return lastCompany;
    }

    public String getExperienceYear() {
        return experienceYear;
    }

    public String getPositionName() {
        return positionName;
    }

    public long getJobPositionId() {
        return jobPositionId;
    }

    public int getEducation() {
        return education;
    }

    public int getSalaryRequirement() {
        return salaryRequirement;
    }
}
