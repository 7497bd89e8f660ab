/*
 * Holds two double values, rewardPoint and rewardPointPrice, through plain accessors. Neither is
 * derived from the other here, so their ratio is whatever the sender supplied.
 */
package com.melbelia.wantong.dto;

public class PointsCalculationDto {
    private double rewardPointPrice;
    private double rewardPoint;

    public double getRewardPointPrice() {
        return rewardPointPrice;
    }

    public void setRewardPointPrice(double rewardPointPrice) {
        this.rewardPointPrice = rewardPointPrice;
    }

    public double getRewardPoint() {
        return rewardPoint;
    }

    public void setRewardPoint(double rewardPoint) {
        this.rewardPoint = rewardPoint;
    }
}
