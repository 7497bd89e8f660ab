/*
 * Holds a flash-sale listing: a top-level screeningsId, a list of ScreeningsInfoBean entries for
 * screenings, and a list of ActivityGoodslistBean rows for goods. Both lists start as null and are
 * stored and returned by reference, not copied. Nothing in the class links the top-level
 * screeningsId to an entry in screeningsInfo, or ties a goods row to a screening. A caller that
 * needs that match must search the list itself, for example by comparing each entry's
 * getScreeningsId() with getScreeningsId().
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class SeckillListDto {

    private String screeningsId;
    private List<ScreeningsInfoBean> screeningsInfo;
    private List<ActivityGoodslistBean> activityGoodslist;

    public String getScreeningsId() {
        return screeningsId;
    }

    public void setScreeningsId(String screeningsId) {
        this.screeningsId = screeningsId;
    }

    /**
     * Returns the stored list itself. A null result means setScreeningsInfo was never called or
     * was given null.
     */
    public List<ScreeningsInfoBean> getScreeningsInfo() {
        return screeningsInfo;
    }

    public void setScreeningsInfo(List<ScreeningsInfoBean> screeningsInfo) {
        this.screeningsInfo = screeningsInfo;
    }

    public List<ActivityGoodslistBean> getActivityGoodslist() {
        return activityGoodslist;
    }

    public void setActivityGoodslist(List<ActivityGoodslistBean> activityGoodslist) {
        this.activityGoodslist = activityGoodslist;
    }

    /**
     * Static nested class, so entries can be created without an outer SeckillListDto. Its strings
     * start as null and times starts at 0.
     */
    public static class ScreeningsInfoBean {

        private String screeningsId;
        private String screeningsName;
        private String subtitle;
        private long times;
        private String title;

        public String getScreeningsId() {
            return screeningsId;
        }

        public void setScreeningsId(String screeningsId) {
            this.screeningsId = screeningsId;
        }

        public String getScreeningsName() {
            return screeningsName;
        }

        public void setScreeningsName(String screeningsName) {
            this.screeningsName = screeningsName;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public long getTimes() {
            return times;
        }

        public void setTimes(long times) {
            this.times = times;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Static nested class. Each instance is one row of activityGoodslist, with numeric fields at 0
     * or 0.0 and strings null until set.
     */
    public static class ActivityGoodslistBean {

        private String activityId;
        private double activityPrice;
        private String goodsImage;
        private String goodsName;
        /**
         * The field and its accessors all use this exact spelling, so code that reads or writes it
         * must call getGoodsPrcie and setGoodsPrcie.
         */
        private double goodsPrcie;
        private String goodsSpecId;
        /**
         * remindMsgId and remindMsgStatus are stored separately, and setting one never changes the
         * other.
         */
        private String remindMsgId;
        private int remindMsgStatus;
        private int saleNum;
        /**
         * saleNum and stockNumber are independent ints with no check between them.
         */
        private int stockNumber;


        public String getGoodsSpecId() {
            return goodsSpecId;
        }

        public void setGoodsSpecId(String goodsSpecId) {
            this.goodsSpecId = goodsSpecId;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public double getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(double activityPrice) {
            this.activityPrice = activityPrice;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getGoodsPrcie() {
            return goodsPrcie;
        }

        public void setGoodsPrcie(double goodsPrcie) {
            this.goodsPrcie = goodsPrcie;
        }

        public String getRemindMsgId() {
            return remindMsgId;
        }

        public void setRemindMsgId(String remindMsgId) {
            this.remindMsgId = remindMsgId;
        }

        public int getRemindMsgStatus() {
            return remindMsgStatus;
        }

        public void setRemindMsgStatus(int remindMsgStatus) {
            this.remindMsgStatus = remindMsgStatus;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public int getStockNumber() {
            return stockNumber;
        }

        public void setStockNumber(int stockNumber) {
            this.stockNumber = stockNumber;
        }
    }
}
