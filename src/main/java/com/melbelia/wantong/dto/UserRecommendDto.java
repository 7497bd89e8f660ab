/*
 * A recommended item with id, image, title, prices, its spec properties and its product variants.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class UserRecommendDto {
    /**
     * The only field with a setter, so the count can be changed in place.
     */
    private int num;
    private double goodsMarketPrice;
    private String image;
    private String title;
    private double price;
    /**
     * The spec items and product variants are kept as two separate lists. This class does not link
     * a chosen spec to a product.
     */
    private List<SpecItemDto> specItemList;
    private List<ProductsDto> products;
    private String itemId;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getGoodsMarketPrice() {
        return goodsMarketPrice;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public List<SpecItemDto> getSpecItemList() {
        return specItemList;
    }

    public List<ProductsDto> getProducts() {
        return products;
    }

    public String getItemId() {
        return itemId;
    }
}
