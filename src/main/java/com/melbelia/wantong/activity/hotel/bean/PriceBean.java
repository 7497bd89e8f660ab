package com.melbelia.wantong.activity.hotel.bean;

public class PriceBean {
    private String price;
    private String lowPrice;
    private String highPrice;

    /**
     * The parameters run low, high, then price, which differs from the field order. Callers must
     * pass lowPrice first, and nothing checks that low is below high.
     */
    public PriceBean(String lowPrice, String highPrice, String price) {
        this.lowPrice = lowPrice;
        this.highPrice = highPrice;
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public String getHighPrice() {
        return highPrice;
    }
}
