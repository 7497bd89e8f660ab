/*
 * Carries a group type string and a list of per-order Info records, each holding goods, pricing
 * and count fields. No method computes or checks anything, since each accessor reads or writes one
 * field. Whoever fills the object keeps related values, such as goodsPrice and activityPrice,
 * consistent.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class MyGroupDto {

    /**
     * Null until setMyOrderInfo is called. The getter hands back the same list reference that was
     * stored, so changes made through it show in this object.
     */
    private List<Info> myOrderInfo;

    private String groupType;

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public List<Info> getMyOrderInfo() {
        return myOrderInfo;
    }

    public void setMyOrderInfo(List<Info> myOrderInfo) {
        this.myOrderInfo = myOrderInfo;
    }

    /**
     * Static nested, so an Info can be created on its own without an enclosing MyGroupDto
     * instance.
     */
    public static class Info {
        private int surplusNum;

        public int getSurplusNum() {
            return surplusNum;
        }

        public void setSurplusNum(int surplusNum) {
            this.surplusNum = surplusNum;
        }

        /**
         * goodsPrice and activityPrice are independent fields, and nothing requires one to be
         * lower than the other.
         */
        private String activityId;
        private String orderId;
        private String goodsName;
        private String goodsImage;
        private double goodsPrice;
        private double activityPrice;
        private int orderType;

        /**
         * restrictionNum's accessors come before its declaration, which Java allows for fields;
         * the order has no effect.
         */
        public int getRestrictionNum() {
            return restrictionNum;
        }

        public void setRestrictionNum(int restrictionNum) {
            this.restrictionNum = restrictionNum;
        }

        private int restrictionNum;
        private int orderNumber;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public double getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(double activityPrice) {
            this.activityPrice = activityPrice;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }
    }
}
