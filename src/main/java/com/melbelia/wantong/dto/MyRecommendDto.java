/*
 * One recommended item: its id, image, title, price and market price, all read-only.
 */
package com.melbelia.wantong.dto;

public class MyRecommendDto {
    private String itemId;
    private String image;
    private double price;
    private double goodsMarketPrice;
    private String title;
    /**
     * The only field with a setter, so callers can change the count in place while every other
     * value stays fixed.
     */
    private int num;

    public String getItemId() {
        return itemId;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public double getGoodsMarketPrice() {
        return goodsMarketPrice;
    }

    public String getTitle() {
        return title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
