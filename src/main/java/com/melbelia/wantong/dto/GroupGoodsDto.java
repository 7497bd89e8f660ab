/*
 * Holds one goods record as plain mutable state split into three parts: an ActivityInfoBean with
 * activity settings and counts, a GoodsDetailInfoBean with prices, store fields and nested lists,
 * and a list of OrderMembersInfo. Every field has a getter and setter that read or write it
 * directly, with no validation, copying or derived values. Callers fill the record through the
 * setters and read it back in any order. Unset references stay null and unset numbers stay zero.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class GroupGoodsDto {
    /**
     * Null until setActivityInfo is called, and the getter returns the stored reference as is, so
     * code reading nested values such as getActivityInfo().getBuyNum() must check for null first.
     */
    private ActivityInfoBean activityInfo;
    private GoodsDetailInfoBean goodsDetailInfo;
    /**
     * Kept by reference: setOrderMembersInfo stores the caller's list itself and
     * getOrderMembersInfo hands back that same object, so changes made through either side show up
     * in the other.
     */
    private List<OrderMembersInfo> orderMembersInfo;

    public List<OrderMembersInfo> getOrderMembersInfo() {
        return orderMembersInfo;
    }

    public void setOrderMembersInfo(List<OrderMembersInfo> orderMembersInfo) {
        this.orderMembersInfo = orderMembersInfo;
    }

    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityInfoBean activityInfo) {
        this.activityInfo = activityInfo;
    }

    public GoodsDetailInfoBean getGoodsDetailInfo() {
        return goodsDetailInfo;
    }

    public void setGoodsDetailInfo(GoodsDetailInfoBean goodsDetailInfo) {
        this.goodsDetailInfo = goodsDetailInfo;
    }

    /**
     * Static nested, so it can be created without an enclosing GroupGoodsDto; its int and long
     * fields read 0 and its Strings read null until set.
     */
    public static class ActivityInfoBean {
        private String activityId;
        private String activityRuleDescribe;
        private String activityRuleUrl;
        /**
         * A bare int with no constants or range check in this class, so any value a caller sets is
         * returned unchanged.
         */
        private int activityStatus;
        /**
         * A long, unlike the int counts around it, so values above Integer.MAX_VALUE
         * (2,147,483,647) fit without overflow.
         */
        private long activityTimes;
        /**
         * No relation among buyNum, partPersonNum and restrictionNum is enforced. For example,
         * buyNum 12 with restrictionNum 10 is stored unchanged, and nothing here rejects negative
         * values.
         */
        private int buyNum;
        private int partPersonNum;
        private int restrictionNum;
        private String ruleImgUrl;

        public String getActivityRuleUrl() {
            return activityRuleUrl;
        }

        public void setActivityRuleUrl(String activityRuleUrl) {
            this.activityRuleUrl = activityRuleUrl;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityRuleDescribe() {
            return activityRuleDescribe;
        }

        public void setActivityRuleDescribe(String activityRuleDescribe) {
            this.activityRuleDescribe = activityRuleDescribe;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }

        public long getActivityTimes() {
            return activityTimes;
        }

        public void setActivityTimes(long activityTimes) {
            this.activityTimes = activityTimes;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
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

        public String getRuleImgUrl() {
            return ruleImgUrl;
        }

        public void setRuleImgUrl(String ruleImgUrl) {
            this.ruleImgUrl = ruleImgUrl;
        }
    }

    /**
     * Static nested holder for goods, price and store fields plus three lists of other DTO types.
     * The lists are null until set and are shared by reference, just like the outer list.
     */
    public static class GoodsDetailInfoBean {
        /**
         * Prices are binary doubles, so a value such as 12.12 is kept as the nearest double, and
         * summing or printing them can show small rounding digits.
         */
        private double activityPrice;
        private int evaluateCount;
        private int favGoods;
        private int goodsCollect;
        private String goodsIs;
        private double goodsMarketPrice;
        private String goodsName;
        private String goodsProperty;
        private String listImage;
        private String mobileBody;
        private double price;
        /**
         * Only stored: nothing in this class checks a quantity against it, and it reads 0 when
         * never set.
         */
        private int purchaseMaxNum;
        private int saleNum;
        private String shareUrl;
        private String specId;
        private String storeId;
        private String storeImg;
        private String storeName;
        private String chatAccount;
        /**
         * These three lists are independent of the int counts above; the class does not keep
         * evaluateCount equal to evaluateList's size, so each must be set on its own.
         */
        private List<EvaluateDto> evaluateList;
        private List<SpecItemDto> specItemList;
        private List<ProductsDto> products;

        public String getChatAccount() {
            return chatAccount;
        }

        public void setChatAccount(String chatAccount) {
            this.chatAccount = chatAccount;
        }

        public List<EvaluateDto> getEvaluateList() {
            return evaluateList;
        }

        public void setEvaluateList(List<EvaluateDto> evaluateList) {
            this.evaluateList = evaluateList;
        }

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

        public double getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(double activityPrice) {
            this.activityPrice = activityPrice;
        }

        public int getEvaluateCount() {
            return evaluateCount;
        }

        public void setEvaluateCount(int evaluateCount) {
            this.evaluateCount = evaluateCount;
        }

        public int getFavGoods() {
            return favGoods;
        }

        public void setFavGoods(int favGoods) {
            this.favGoods = favGoods;
        }

        public int getGoodsCollect() {
            return goodsCollect;
        }

        public void setGoodsCollect(int goodsCollect) {
            this.goodsCollect = goodsCollect;
        }

        public String getGoodsIs() {
            return goodsIs;
        }

        public void setGoodsIs(String goodsIs) {
            this.goodsIs = goodsIs;
        }

        public double getGoodsMarketPrice() {
            return goodsMarketPrice;
        }

        public void setGoodsMarketPrice(double goodsMarketPrice) {
            this.goodsMarketPrice = goodsMarketPrice;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsProperty() {
            return goodsProperty;
        }

        public void setGoodsProperty(String goodsProperty) {
            this.goodsProperty = goodsProperty;
        }

        public String getListImage() {
            return listImage;
        }

        public void setListImage(String listImage) {
            this.listImage = listImage;
        }

        public String getMobileBody() {
            return mobileBody;
        }

        public void setMobileBody(String mobileBody) {
            this.mobileBody = mobileBody;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getPurchaseMaxNum() {
            return purchaseMaxNum;
        }

        public void setPurchaseMaxNum(int purchaseMaxNum) {
            this.purchaseMaxNum = purchaseMaxNum;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getSpecId() {
            return specId;
        }

        public void setSpecId(String specId) {
            this.specId = specId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreImg() {
            return storeImg;
        }

        public void setStoreImg(String storeImg) {
            this.storeImg = storeImg;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
