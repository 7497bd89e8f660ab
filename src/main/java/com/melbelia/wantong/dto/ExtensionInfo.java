/*
 * Groups ten independent string fields, each named for a different poster variant, and each set
 * and read through its own getter and setter. No field depends on another, and any field that is
 * never set stays null. Nothing here loads, checks or formats the strings, so callers receive
 * exactly what was stored.
 */
package com.melbelia.wantong.dto;

public class ExtensionInfo {

    /**
     * Each poster value is an opaque string, and this class never checks whether it is empty.
     */
    private String userPoster;
    private String promoterPoster;
    private String makerPoster;
    private String anchorPoster;
    private String businessPoster;
    private String ambassadorsPoster;
    private String operatePoster;
    private String communityPoster;
    private String supplierPoster;
    private String driverPoster;

    public String getUserPoster() {
        return userPoster;
    }

    public void setUserPoster(String userPoster) {
        this.userPoster = userPoster;
    }

    public String getPromoterPoster() {
        return promoterPoster;
    }

    public void setPromoterPoster(String promoterPoster) {
        this.promoterPoster = promoterPoster;
    }

    public String getMakerPoster() {
        return makerPoster;
    }

    public void setMakerPoster(String makerPoster) {
        this.makerPoster = makerPoster;
    }

    public String getAnchorPoster() {
        return anchorPoster;
    }

    public void setAnchorPoster(String anchorPoster) {
        this.anchorPoster = anchorPoster;
    }

    public String getBusinessPoster() {
        return businessPoster;
    }

    public void setBusinessPoster(String businessPoster) {
        this.businessPoster = businessPoster;
    }

    public String getAmbassadorsPoster() {
        return ambassadorsPoster;
    }

    public void setAmbassadorsPoster(String ambassadorsPoster) {
        this.ambassadorsPoster = ambassadorsPoster;
    }

    /**
     * This getter is written on one line but behaves like the others and simply returns the field.
     */
    public String getOperatePoster() {return operatePoster;}

    public void setOperatePoster(String operatePoster) {
        this.operatePoster = operatePoster;
    }

    public String getCommunityPoster() {
        return communityPoster;
    }

    public void setCommunityPoster(String communityPoster) {
        this.communityPoster = communityPoster;
    }

    public String getSupplierPoster() {
        return supplierPoster;
    }

    public void setSupplierPoster(String supplierPoster) {
        this.supplierPoster = supplierPoster;
    }

    public String getDriverPoster() {
        return driverPoster;
    }

    /**
     * Like every setter here, it overwrites the previous value, including with null.
     */
    public void setDriverPoster(String driverPoster) {
        this.driverPoster = driverPoster;
    }
}
