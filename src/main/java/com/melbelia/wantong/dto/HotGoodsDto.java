/*
 * Read-only goods entry with the same field names and types as GoodsListDto in a different order.
 * The two classes are unrelated, so converting between them needs a field-by-field copy.
 */
package com.melbelia.wantong.dto;

public class HotGoodsDto {
    private String itemId;
    private String title;
    private double goodsMarketPrice;
    private double price;
    /**
     * int sales count, 0 when unset.
     */
    private int salenum;
    /**
     * points is a double, so fractional values are possible.
     */
    private double points;
    private String image;
    private String activityType;
    private String activityId;
    private String goodsSpecId;

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public double getGoodsMarketPrice() {
        return goodsMarketPrice;
    }

    public double getPrice() {
        return price;
    }

    public int getSalenum() {
        return salenum;
    }

    public double getPoints() {
        return points;
    }

    public String getImage() {
        return image;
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
