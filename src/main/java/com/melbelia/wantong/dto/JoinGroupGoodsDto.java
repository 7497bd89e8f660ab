/*
 * Combines one Info object of activity and goods fields with a buy count, a list of
 * OrderMembersInfo, and the same spec item and product list types used in
 * GroupGoodsDto.GoodsDetailInfoBean. Accessors set or return each field directly, with no checks
 * and no copying. The lists are shared with whoever passed them in, and any field left unset reads
 * null or zero. The nested Info class is static and can be built on its own.
 */
package com.melbelia.wantong.dto;

import java.util.List;

/**
 * 参加拼团时拼团信息
 */
public class JoinGroupGoodsDto {
    /**
     * Because the type is nested, code outside this class refers to it as JoinGroupGoodsDto.Info.
     */
    private Info joinGroupGoodsInfo;
    /**
     * Kept at this outer level, separate from the counts inside Info; nothing checks it against
     * Info's restrictionNum or partPersonNum.
     */
    private int buyNum;
    private List<OrderMembersInfo> orderMembersInfo;
    private List<SpecItemDto> specItemList;
    private List<ProductsDto> products;

    public List<SpecItemDto> getSpecItemList() {
        return specItemList;
    }

    public void setSpecItemList(List<SpecItemDto> specItemList) {
        this.specItemList = specItemList;
    }

    public List<ProductsDto> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsDto> products) {
        this.products = products;
    }

    public Info getJoinGroupGoodsInfo() {
        return joinGroupGoodsInfo;
    }

    public void setJoinGroupGoodsInfo(Info joinGroupGoodsInfo) {
        this.joinGroupGoodsInfo = joinGroupGoodsInfo;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public List<OrderMembersInfo> getOrderMembersInfo() {
        return orderMembersInfo;
    }

    public void setOrderMembersInfo(List<OrderMembersInfo> orderMembersInfo) {
        this.orderMembersInfo = orderMembersInfo;
    }

    public static class Info {
        /**
         * activityId : 4
         * activityName : 同享盛款·第二期
         * activityPrice : 7910.0
         * activityRuleDescribe :
         * activityRuleUrl :
         * goodsId : 291
         * goodsName : 中国黄金AU9999投资金条10克 生肖金虎年
         * goodsPrcie : 10000.0
         * goodsSalePrice : 7910.0
         * isPartActivity : 1
         * partPersonNum : 5
         * restrictionNum : 100
         * ruleImgUrl :
         * shareUrl :
         * storeId : 14
         */

        private String activityId;
        private String activityName;
        /**
         * Prices are doubles. The sample's 7910.0 and 10000.0 are exact in binary, but a value
         * such as 12.12 is not, so comparing two of these prices for equality can fail on
         * rounding.
         */
        private double activityPrice;
        /**
         * The sample shows these String fields empty. Both an empty string and null can reach
         * them, and each is stored as given, so readers must handle both.
         */
        private String activityRuleDescribe;
        private String activityRuleUrl;
        private String goodsId;
        private String goodsImage;
        private String goodsName;
        private double goodsPrcie;
        private double goodsSalePrice;
        /**
         * An int rather than a boolean, so it can hold values other than 0 and 1. Its getter keeps
         * the isPartActivity name with an int return, as getIsPartActivity.
         */
        private int isPartActivity;
        private int partPersonNum;
        private int restrictionNum;
        private String ruleImgUrl;
        private String shareUrl;
        private String storeId;
        /**
         * groupGoodsNum does not appear in the sample above; like the other ints it reads 0 when
         * unset.
         */
        private int groupGoodsNum;

        public String getRuleImgUrl() {
            return ruleImgUrl;
        }

        public void setRuleImgUrl(String ruleImgUrl) {
            this.ruleImgUrl = ruleImgUrl;
        }

        public String getActivityRuleDescribe() {
            return activityRuleDescribe;
        }

        public void setActivityRuleDescribe(String activityRuleDescribe) {
            this.activityRuleDescribe = activityRuleDescribe;
        }

        public String getActivityRuleUrl() {
            return activityRuleUrl;
        }

        public void setActivityRuleUrl(String activityRuleUrl) {
            this.activityRuleUrl = activityRuleUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getGroupGoodsNum() {
            return groupGoodsNum;
        }

        public void setGroupGoodsNum(int groupGoodsNum) {
            this.groupGoodsNum = groupGoodsNum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getIsPartActivity() {
            return isPartActivity;
        }

        public void setIsPartActivity(int isPartActivity) {
            this.isPartActivity = isPartActivity;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public double getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(double activityPrice) {
            this.activityPrice = activityPrice;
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

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public int getRestrictionNum() {
            return restrictionNum;
        }

        public void setRestrictionNum(int restrictionNum) {
            this.restrictionNum = restrictionNum;
        }

        public int getPartPersonNum() {
            return partPersonNum;
        }

        public void setPartPersonNum(int partPersonNum) {
            this.partPersonNum = partPersonNum;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
    }
}
