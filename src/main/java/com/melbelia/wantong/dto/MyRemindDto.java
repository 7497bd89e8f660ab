/*
 * Groups reminder entries under a screenings name. seckillGoodsInfo holds Info records that pair a
 * goods' price, stock and sales counts with an activity and with a reminder message id and status.
 * All members are plain accessors with no checks, so each value is exactly what was last set, or
 * null or 0 before that.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class MyRemindDto {

    private String screeningsName;
    /**
     * Null until set, and the getter returns the stored list itself, not a copy.
     */
    private List<Info> seckillGoodsInfo;

    public String getScreeningsName() {
        return screeningsName;
    }

    public void setScreeningsName(String screeningsName) {
        this.screeningsName = screeningsName;
    }

    public List<Info> getSeckillGoodsInfo() {
        return seckillGoodsInfo;
    }

    public void setSeckillGoodsInfo(List<Info> seckillGoodsInfo) {
        this.seckillGoodsInfo = seckillGoodsInfo;
    }

    /**
     * Inner, not static, so every Info is bound to an enclosing MyRemindDto. Outside that class it
     * must be created as outer.new Info(), for example new MyRemindDto().new Info().
     */
    public class Info {

        private String activityId;
        /**
         * activityType is a String while activityStatus is an int. The two are set independently
         * and no method relates them.
         */
        private String activityType;
        private int activityStatus;
        private String goodsName;
        /**
         * The field and its accessors share the spelling goodsPrcie, so bean property names
         * derived from getGoodsPrcie follow that spelling too.
         */
        private double goodsPrcie;
        private String goodsImage;
        /**
         * saleNum and stockNumber are separate counts, and nothing keeps their sum or difference
         * fixed.
         */
        private int saleNum;
        private int stockNumber;
        private double activityPrice;
        private String remindMsgId;
        private int remindMsgStatus;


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

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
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

        public double getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(double activityPrice) {
            this.activityPrice = activityPrice;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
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
    }
}
