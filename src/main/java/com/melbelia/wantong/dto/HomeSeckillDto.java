/*
 * Read-only goods entry with the same fields as HomeGroupDto minus the restriction count.
 */
package com.melbelia.wantong.dto;

public class HomeSeckillDto {
    private String goodsName;
    /**
     * Both prices are doubles; nothing here checks that activityPrice is below goodsPrcie.
     */
    private double activityPrice;
    private double goodsPrcie;
    private String goodsImage;
    private String activityId;

    public String getGoodsName() {
        return goodsName;
    }

    public double getActivityPrice() {
        return activityPrice;
    }

    public double getGoodsPrcie() {
        return goodsPrcie;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getActivityId() {
        return activityId;
    }
}
