/*
 * One video entry with ids, an image, a city, a member avatar and an embedded seeker summary. It
 * implements Serializable, so instances can be written with Java serialization.
 */
package com.melbelia.wantong.dto;

import java.io.Serializable;

public class SeekerVideoBean implements Serializable {
    private String videoId;
    private String image;
    /**
     * This field is written along with the outer object. That works because JobSeekerBean is also
     * Serializable.
     */
    private JobSeekerBean jobSeeker;
    private String city;
    private String memberAvatar;
    private String memberId;
    /**
     * id is an int, while videoId and memberId are Strings.
     */
    private int id;

    public String getVideoId() {
        return videoId;
    }

    public String getImage() {
        return image;
    }

    public JobSeekerBean getJobSeeker() {
        return jobSeeker;
    }

    public String getCity() {
        return city;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getId() {
        return id;
    }

    /**
     * A static nested Serializable class, so it can be serialized alone or inside SeekerVideoBean.
     */
    public static class JobSeekerBean implements Serializable {
        private String positionName;
        private String name;
        private int salaryRequirement;

        public String getPositionName() {
            return positionName;
        }

        public String getName() {
            return name;
        }

        public int getSalaryRequirement() {
            return salaryRequirement;
        }
    }
}
