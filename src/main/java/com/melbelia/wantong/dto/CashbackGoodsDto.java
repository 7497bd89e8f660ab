/*
 * Read-only goods card with image, price, title, an int canBuyNow flag and a buying window whose
 * begin and end times are Strings.
 */
package com.melbelia.wantong.dto;

public class CashbackGoodsDto {
    private String image;
    private double advGoodsPrice;
    private String title;
    /**
     * Availability is an int rather than a boolean.
     */
    private int canBuyNow;
    private String buyEndTime;
    private String buyBeginTime;
    private String itemId;

    public String getImage() {
        return image;
    }

    public double getAdvGoodsPrice() {
        return advGoodsPrice;
    }

    public String getTitle() {
        return title;
    }

    public int getCanBuyNow() {
        return canBuyNow;
    }

    public String getBuyEndTime() {
        return buyEndTime;
    }

    public String getBuyBeginTime() {
        return buyBeginTime;
    }

    public String getItemId() {
        return itemId;
    }
}
