/*
 * Combines company fields with a nested VideoDetailsBean held in sparkVideo. Each value is set and
 * read through its own accessor pair without checks or derived values.
 */
package com.melbelia.wantong.dto;

import com.melbelia.wantong.baen.VideoDetailsBean;

public class CompanyVideoDetailBean {

    /**
     * companyScale and scale are two independent ints, and setting one never changes the other, so
     * they can hold different values.
     */
    private int companyScale;
    private String companyPhone;
    /**
     * The id is a primitive long and reads as 0 when never set.
     */
    private long companyId;
    /**
     * The setter stores the given reference and the getter returns that same object, so changes
     * made through it are visible from this bean; the field is null if it is never set.
     */
    private VideoDetailsBean sparkVideo;
    private String companyName;
    private String city;
    private int scale;
    private String industryName;
    private String hotPositionName;
    /**
     * This count is kept on its own and is not derived from hotPositionName or any other field.
     */
    private int positionNumber;

    public int getCompanyScale() {
        return companyScale;
    }

    public void setCompanyScale(int companyScale) {
        this.companyScale = companyScale;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public VideoDetailsBean getSparkVideo() {
        return sparkVideo;
    }

    public void setSparkVideo(VideoDetailsBean sparkVideo) {
        this.sparkVideo = sparkVideo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getHotPositionName() {
        return hotPositionName;
    }

    public void setHotPositionName(String hotPositionName) {
        this.hotPositionName = hotPositionName;
    }

    public int getPositionNumber() {
        return positionNumber;
    }

    public void setPositionNumber(int positionNumber) {
        this.positionNumber = positionNumber;
    }
}
