/*
 * Result of a promotion listing. It bundles the activity's goods lines, one activity info record
 * and a list of groups, each in its own static nested class. The getters return stored references,
 * so the lists may be null and any edits to them are shared.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class SalesPromotionListDto {
    private List<ActivityGoodslistBean> activityGoodslist;
    private ActivityInfoBean activityInfo;
    private List<GroupListBean> groupList;

    public List<ActivityGoodslistBean> getActivityGoodslist() {
        return activityGoodslist;
    }

    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    /**
     * One goods line shown in the activity, carrying both an activity price and a normal goods
     * price.
     */
    public static class ActivityGoodslistBean {
        private String goodsImage;
        private String goodsName;
        private double activityPrice;
        private double goodsPrice;
        /**
         * An int count of units sold. It reads 0 when unset.
         */
        private int saleNum;
        /**
         * A String id, so it is matched as text.
         */
        private String goodsSpecId;

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getActivityPrice() {
            return activityPrice;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public String getGoodsSpecId() {
            return goodsSpecId;
        }
    }

    /**
     * A group entry with a name and an id, both Strings.
     */
    public static class GroupListBean {
        private String groupName;
        private String groupId;

        public String getGroupName() {
            return groupName;
        }

        public String getGroupId() {
            return groupId;
        }
    }

    /**
     * Holds only the activity name. Other activity data is not kept here.
     */
    public static class ActivityInfoBean {
        private String activityName;

        public String getActivityName() {
            return activityName;
        }
    }
}
