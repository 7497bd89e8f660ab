/*
 * Holds the details of one group order: a share link, goods name, image and price, a sold count, a
 * restriction count, order number and type, member contact fields and a list of member image
 * strings. Fields are private and only have getters.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class MyGroupDetailDto {
    private String shareUrl;
    private int orderType;
    private int restrictionNum;
    /**
     * The getter returns this same list, not a copy, so a caller that edits it changes this
     * object. It is null if the list was never set.
     */
    private List<String> memberHeardImgs;
    private String orderSn;
    private String goodsName;
    private double activityPrice;
    private int soldGoodsNum;
    private String goodsImage;
    private String memberName;
    private String phone;
    private String address;
    /**
     * Held as a long number, unlike the String time fields in the other DTOs here, so callers get
     * a value they do not need to parse.
     */
    private long times;

    public String getShareUrl() {
        return shareUrl;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getRestrictionNum() {
        return restrictionNum;
    }

    public List<String> getMemberHeardImgs() {
        return memberHeardImgs;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getActivityPrice() {
        return activityPrice;
    }

    public int getSoldGoodsNum() {
        return soldGoodsNum;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public long getTimes() {
        return times;
    }
}
