/*
 * Details of one seeker together with that seeker's video. Besides the video it holds mobile,
 * name, city, position, experience and two int fields, all read-only.
 */
package com.melbelia.wantong.dto;

import com.melbelia.wantong.baen.VideoDetailsBean;

public class SeekerVideoDetailBean {
    private String mobile;
    /**
     * A long id, unlike most String ids here.
     */
    private long seekerId;
    /**
     * Returned as the same reference that is stored. It is null if the video was never set.
     */
    private VideoDetailsBean sparkVideo;
    private String name;
    private String city;
    private String positionName;
    private String experienceYear;
    private int status;
    /**
     * status and salary are ints that read 0 when unset.
     */
    private int salary;

    public String getMobile() {
        return mobile;
    }

    public long getSeekerId() {
        return seekerId;
    }

    public VideoDetailsBean getSparkVideo() {
        return sparkVideo;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getExperienceYear() {
        return experienceYear;
    }

    public int getStatus() {
        return status;
    }

    public int getSalary() {
        return salary;
    }
}
