/*
 * Value holder for one goods purchase. url, price, goodsId and crowdUnitNumber are fixed by the
 * constructor, and maxNum is the only mutable field, staying 0 until setMaxNum is called.
 */
package com.melbelia.wantong.activity.CrowdFunding.bean;

public class BuyCrowdGoodsBean {
    private String url;
    private double price;
    private long goodsId;
    private int crowdUnitNumber;
    private int maxNum;

    public BuyCrowdGoodsBean(String url, double price, long goodsId, int crowdUnitNumber) {
        this.url = url;
        this.price = price;
        this.goodsId = goodsId;
        this.crowdUnitNumber = crowdUnitNumber;
    }

    public String getUrl() {
        return url;
    }

    public double getPrice() {
        return price;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public int getCrowdUnitNumber() {
        return crowdUnitNumber;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }
}
