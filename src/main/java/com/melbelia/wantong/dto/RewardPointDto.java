/*
 * Holds a total rewardPoints string and a list of PointItemsBean entries, each with a date, name
 * and rewardPoint, all Strings. Accessors only store and return values, so the total is not summed
 * from the entries.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class RewardPointDto {

    private String rewardPoints;
    private List<PointItemsBean> pointItems;

    public String getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(String rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public List<PointItemsBean> getPointItems() {
        return pointItems;
    }

    public void setPointItems(List<PointItemsBean> pointItems) {
        this.pointItems = pointItems;
    }

    /**
     * Static nested, so items can be created without a RewardPointDto instance.
     */
    public static class PointItemsBean {

        /**
         * The date is kept as a String with no parsing or format check.
         */
        private String date;
        private String name;
        private String rewardPoint;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRewardPoint() {
            return rewardPoint;
        }

        public void setRewardPoint(String rewardPoint) {
            this.rewardPoint = rewardPoint;
        }
    }
}
