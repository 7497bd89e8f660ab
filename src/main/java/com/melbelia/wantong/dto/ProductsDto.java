/*
 * One sellable variant with a stock count, image, skuId, price and specMarketPrice, all read-only.
 */
package com.melbelia.wantong.dto;

public class ProductsDto {
    /**
     * specValueIDS is a single String, not a list. Splitting it into separate value ids, if
     * needed, is left to callers.
     */
    private String specValueIDS;
    private int stock;
    private String image;
    private String skuId;
    private double price;
    private double specMarketPrice;

    public String getSpecValueIDS() {
        return specValueIDS;
    }

    public int getStock() {
        return stock;
    }

    public String getImage() {
        return image;
    }

    public String getSkuId() {
        return skuId;
    }

    public double getPrice() {
        return price;
    }

    public double getSpecMarketPrice() {
        return specMarketPrice;
    }
}
