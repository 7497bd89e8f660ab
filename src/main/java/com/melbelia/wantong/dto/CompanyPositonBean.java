/*
 * Read-only position entry with getters only and no validation of any field.
 */
package com.melbelia.wantong.dto;

public class CompanyPositonBean {
    private long id;
    private String name;
    private String city;
    private String experienceYear;
    private int education;
    /**
     * Salary is an int, so fractional amounts cannot be held; unset reads as 0.
     */
    private int salary;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getExperienceYear() {
        return experienceYear;
    }

    public int getEducation() {
        return education;
    }

    public int getSalary() {
        return salary;
    }
}
