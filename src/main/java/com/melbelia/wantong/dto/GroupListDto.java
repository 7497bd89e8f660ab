/*
 * Pairs two lists for one response: GroupListBean entries carrying an id and a name, and
 * ActivityGoodslistBean entries carrying activity, price and limit fields for each goods item.
 * Each nested class is static and has only direct getters and setters. Both lists and their
 * entries are filled and read independently, and no field links an entry in one list to the other.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class GroupListDto {
    private List<GroupListBean> groupList;    //拼团分类
    private List<ActivityGoodslistBean> activityGoodslist;    //拼团商品

    public List<ActivityGoodslistBean> getActivityGoodslist() {
        return activityGoodslist;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later edits to that list show
     * through getActivityGoodslist.
     */
    public void setActivityGoodslist(List<ActivityGoodslistBean> activityGoodslist) {
        this.activityGoodslist = activityGoodslist;
    }

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }

    public static class GroupListBean {
        /**
         * groupId : 1
         * groupName : 拼团1
         */


        private String groupId;
        /**
         * Ids and names are Strings, so an id like the sample's 1 is kept as text and must be
         * compared with equals rather than ==.
         */
        private String groupName;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }

    /**
     * goodsImage does not appear in the sample below, but it is stored and exposed like the other
     * fields.
     */
    public static class ActivityGoodslistBean {
        /**
         * activityId : 1
         * goodsName : 商品名
         * activityPrice : 12.12
         * goodsPrcie : 12121
         * goodsSalePrice : 112
         * partPersonNum : 2
         * restrictionNum : 10
         * storeId : 1
         */

        private String activityId;
        private String goodsName;
        /**
         * The three prices are separate doubles with no rule tying them. For example,
         * activityPrice 12.12 and goodsSalePrice 112 are both stored as given, and nothing checks
         * which one is lower.
         */
        private double activityPrice;
        private String goodsImage;
        private double goodsPrcie;
        private double goodsSalePrice;
        /**
         * Both counts are ints that default to 0; no check keeps either of them positive.
         */
        private int partPersonNum;
        private int restrictionNum;
        private String storeId;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(double activityPrice) {
            this.activityPrice = activityPrice;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public double getGoodsPrcie() {
            return goodsPrcie;
        }

        public void setGoodsPrcie(double goodsPrcie) {
            this.goodsPrcie = goodsPrcie;
        }

        public double getGoodsSalePrice() {
            return goodsSalePrice;
        }

        public void setGoodsSalePrice(double goodsSalePrice) {
            this.goodsSalePrice = goodsSalePrice;
        }

        public int getPartPersonNum() {
            return partPersonNum;
        }

        public void setPartPersonNum(int partPersonNum) {
            this.partPersonNum = partPersonNum;
        }

        public int getRestrictionNum() {
            return restrictionNum;
        }

        public void setRestrictionNum(int restrictionNum) {
            this.restrictionNum = restrictionNum;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
    }
}
