/*
 * Holds one flash-sale goods view in two nested parts: an ActivityInfoBean with activity and
 * screening identifiers, a status and a times value, and a GoodsDetailInfoBean with prices, stock
 * counts, store data and three lists. The outer object only stores references to the two parts.
 * Nothing here fills them, checks them or keeps them consistent with each other, so callers must
 * set both before reading nested values. All state can be changed through public setters and is
 * shared by reference with whoever passed it in.
 */
package com.melbelia.wantong.dto;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves both parts null, and a
 * chained call such as getActivityInfo().getActivityId() on a fresh instance throws
 * NullPointerException.
 */
public class SeckillGoodsDto {

    private ActivityInfoBean activityInfo;
    private GoodsDetailInfoBean goodsDetailInfo;

    /**
     * Returns the stored bean itself, so setters called on the result change this object's state
     * too.
     */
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
     * Static nested class, so it can be built without an outer instance, as in new
     * SeckillGoodsDto.ActivityInfoBean(). Its String fields start as null, and activityStatus and
     * times start at 0 until set.
     */
    public static class ActivityInfoBean {

        private String activityId;
        /**
         * A plain int with no range check, so any value passed to setActivityStatus is stored
         * unchanged.
         */
        private int activityStatus;
        private String screeningsId;
        private String screeningsName;
        /**
         * Kept as a long, so it can hold values beyond the int range, such as 3000000000, without
         * overflow.
         */
        private long times;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }

        public String getScreeningsId() {
            return screeningsId;
        }

        public void setScreeningsId(String screeningsId) {
            this.screeningsId = screeningsId;
        }

        public String getScreeningsName() {
            return screeningsName;
        }

        public void setScreeningsName(String screeningsName) {
            this.screeningsName = screeningsName;
        }

        public long getTimes() {
            return times;
        }

        public void setTimes(long times) {
            this.times = times;
        }
    }

    /**
     * Also static and independent of any outer instance. Numeric fields default to 0 or 0.0, and
     * String and List fields default to null, so an unset list must be null-checked before it is
     * iterated.
     */
    public static class GoodsDetailInfoBean {

        /**
         * activityPrice, goodsMarketPrice and price are three separate doubles. Nothing here
         * derives one from another or orders them, so each one must be set on its own.
         */
        private double activityPrice;
        private String chatAccount; //环信ID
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
         * products, evaluateList and specItemList hold lists of ProductsDto, EvaluateDto and
         * SpecItemDto. The setters store the caller's list object rather than a copy, so later
         * changes to that list show up through this bean.
         */
        private List<ProductsDto> products;
        private int purchaseMaxNum;
        private int saleNum;
        private String shareUrl;
        private String specId;
        /**
         * stockNumber, saleNum and purchaseMaxNum are independent ints with no checks between
         * them. For example, stockNumber 5 and purchaseMaxNum 10 are stored together unchanged.
         */
        private int stockNumber;
        private String storeId;
        private String storeImg;
        private String storeName;
        private List<EvaluateDto> evaluateList;
        private List<SpecItemDto> specItemList;

        public String getChatAccount() {
            return chatAccount;
        }

        public void setChatAccount(String chatAccount) {
            this.chatAccount = chatAccount;
        }

        public int getStockNumber() {
            return stockNumber;
        }

        public void setStockNumber(int stockNumber) {
            this.stockNumber = stockNumber;
        }

        /**
         * Returns the same list reference that was set, so adding to or removing from the result
         * edits this bean's data. The result is null if the setter was never called.
         */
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
