/*
 * Read-only activity with an image and a list of nested goods records. Each goods record holds its
 * own activity and regular prices, and no price or discount is computed in either class.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class HomeActivityDto {
    private String activityId;
    /**
     * The getter returns the stored list instance, so a caller's changes to it are visible through
     * this object; it is null if never set.
     */
    private List<Goods> activityGoodsResults;
    private String activityImage;

    public String getActivityId() {
        return activityId;
    }

    public List<Goods> getActivityGoodsResults() {
        return activityGoodsResults;
    }

    public String getActivityImage() {
        return activityImage;
    }

    /**
     * Static nested record; its activityId repeats the outer field's name and nothing here keeps
     * the two equal.
     */
    public static class Goods {
        private String goodsName;
        /**
         * activityPrice and goodsPrice are separate doubles; any saving must be derived by the
         * caller by subtracting them.
         */
        private double activityPrice;
        private double goodsPrice;
        private String goodsImage;
        private String activityId;
        private String goodsSpecId;

        public String getGoodsName() {
            return goodsName;
        }

        public double getActivityPrice() {
            return activityPrice;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getGoodsSpecId() {
            return goodsSpecId;
        }
    }
}
