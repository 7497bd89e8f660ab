/*
 * Holds one activity order summary: an id, a double price, three int counts, the goods name and
 * image, and a list of OrderMembersInfo. Every accessor reads or writes its field directly, so
 * unset counts read 0 and unset text and the list read null. Nothing here keeps orderCount,
 * soldGoodsNum and restrictionNum consistent with each other or with the list's size.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class GroupOrderDto {
    private String activityId;
    private double activityPrice;
    private int orderCount;
    private int restrictionNum;
    private int soldGoodsNum;
    private String goodsName;
    private String goodsImage;
    /**
     * The field is named orderMemberInfo, singular, unlike orderMembersInfo in GroupGoodsDto and
     * JoinGroupGoodsDto, and its getter and setter follow this spelling.
     */
    private List<OrderMembersInfo> orderMemberInfo;

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getSoldGoodsNum() {
        return soldGoodsNum;
    }

    public void setSoldGoodsNum(int soldGoodsNum) {
        this.soldGoodsNum = soldGoodsNum;
    }

    public double getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(double activityPrice) {
        this.activityPrice = activityPrice;
    }

    public int getRestrictionNum() {
        return restrictionNum;
    }

    public void setRestrictionNum(int restrictionNum) {
        this.restrictionNum = restrictionNum;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public List<OrderMembersInfo> getOrderMemberInfo() {
        return orderMemberInfo;
    }

    public void setOrderMemberInfo(List<OrderMembersInfo> orderMemberInfo) {
        this.orderMemberInfo = orderMemberInfo;
    }


}
