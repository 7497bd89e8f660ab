/*
 * One cart line: price, stock, limit and activity fields are read-only, while select and quantity
 * have setters so the selection and count can be changed on the object after parsing.
 */
package com.melbelia.wantong.dto;

public class CartGoodsDto {
    private String cartId;
    private boolean select;
    private int quantity;
    private double goodsStorePrice;
    private String specInfo;
    private String defaultImage;
    private String goodsName;
    private double goodsMarketPrice;
    /**
     * limitCount and stock are two separate int caps beside quantity; setQuantity checks neither,
     * so any bound is up to the caller.
     */
    private int limitCount;
    private int stock;
    private String activityType;
    private String activityId;
    private String specId;
    private String goodsId;

    public String getCartId() {
        return cartId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getGoodsStorePrice() {
        return goodsStorePrice;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsMarketPrice() {
        return goodsMarketPrice;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public int getStock() {
        return stock;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getSpecId() {
        return specId;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
