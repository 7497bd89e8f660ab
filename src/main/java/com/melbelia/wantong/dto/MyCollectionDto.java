/*
 * Collected goods entry with read-only goods data and a mutable selectedStatus flag, so a list of
 * entries can record which ones are selected.
 */
package com.melbelia.wantong.dto;

public class MyCollectionDto {
    /**
     * Defaults to false; setSelectedStatus is the only way to change any field here.
     */
    private boolean selectedStatus;
    private String goodsId;
    private String title;
    /**
     * The price is a double named totalFee, and the spec id is named specId rather than
     * goodsSpecId as in the goods list types.
     */
    private double totalFee;
    private String picPath;
    private String activityType;
    private String activityId;
    private String specId;

    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getSpecId() {
        return specId;
    }
}
