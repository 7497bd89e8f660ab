/*
 * Read-only goods entry with pricing, sales, points and activity identifiers, exposed through
 * getters only.
 */
package com.melbelia.wantong.dto;

public class GoodsListDto {
    private String image;
    private String title;
    /**
     * price and goodsMarketPrice are doubles, so money sums can round, for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double price;
    private double goodsMarketPrice;
    /**
     * int sales count; unset reads as 0.
     */
    private int salenum;
    private String itemId;
    private double points;
    /**
     * activityType, activityId and goodsSpecId are null unless set reflectively, so callers should
     * null-check them before use.
     */
    private String activityType;
    private String activityId;
    private String goodsSpecId;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public double getGoodsMarketPrice() {
        return goodsMarketPrice;
    }

    public int getSalenum() {
        return salenum;
    }

    public String getItemId() {
        return itemId;
    }

    public double getPoints() {
        return points;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getGoodsSpecId() {
        return goodsSpecId;
    }
}
