/*
 * Holds five independent values, an id, a paySn string, a price, an availablePredeposit amount and
 * an isUseRewardPoint int, each set and read through plain accessors with no validation.
 */
package com.melbelia.wantong.dto;

public class SelectPayTypeDto {
    private double availablePredeposit;
    private String id;
    /**
     * An int rather than a boolean, so any int is accepted. The class itself gives no meaning to
     * particular values.
     */
    private int isUseRewardPoint;
    private String paySn;
    private double price;

    public double getAvailablePredeposit() {
        return availablePredeposit;
    }

    public void setAvailablePredeposit(double availablePredeposit) {
        this.availablePredeposit = availablePredeposit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsUseRewardPoint() {
        return isUseRewardPoint;
    }

    public void setIsUseRewardPoint(int isUseRewardPoint) {
        this.isUseRewardPoint = isUseRewardPoint;
    }

    public String getPaySn() {
        return paySn;
    }

    public void setPaySn(String paySn) {
        this.paySn = paySn;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
