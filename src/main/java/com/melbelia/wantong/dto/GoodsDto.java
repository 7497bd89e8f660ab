/*
 * Carries one goods record with string identifiers and text, double prices and point amounts, int
 * counters and flags, a group of crowd-related values, and three nested lists. Each field has its
 * own getter and setter, which store and return values unchanged without validation. No field is
 * computed from another, so counts, prices and lists must be kept consistent by whoever fills the
 * object. The lists are held by reference, so the caller and this object share the same instance.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class GoodsDto {

    /**
     * evaluateCount is kept separately from evaluateList, so a list of 2 may sit beside a count of
     * 10; setting one never updates the other.
     */
    private int evaluateCount;
    private String shareUrl;
    /**
     * goodsMarketPrice and price are independent doubles, and nothing enforces any relation
     * between them.
     */
    private double goodsMarketPrice;
    private String listImage;
    private double price;
    private String mobileBody;
    private String goodsProperty;
    private String specId;
    /**
     * favGoods, goodsClick and goodsCollect are int counters or flags that read as 0 when never
     * set.
     */
    private int favGoods;
    private int goodsClick;
    private String storeId;
    private String goodsName;
    private String itemId;
    /**
     * salenum and purchasemaxnum are not checked against stock, and 0 is also their unset default.
     */
    private int salenum;
    private int purchasemaxnum;
    private int goodsType;
    private int stock;
    private int goodsCollect;
    /**
     * points and deductionPoints are doubles, so adding them can carry binary rounding, for
     * example 0.1 + 0.2 = 0.30000000000000004.
     */
    private double points;
    private double deductionPoints;
    private String storeName;
    private String storeImg;
    private String defaultImage;
    private int goodsShow;
    /**
     * The field name and its accessors use this exact spelling, so property-name-based mapping
     * must match it.
     */
    private double shopActivityPromotionePrice;
    private String chatAccount;
    /**
     * Unlike the int is-prefixed fields, isAddToStore is a String, so compare it with equals
     * rather than ==.
     */
    private String isAddToStore;
    /**
     * receiveAmount is a String, so arithmetic needs parsing first, for example new
     * BigDecimal("12.50"); it is null if unset.
     */
    private String receiveAmount;
    /**
     * The three lists are null until set and are shared with whoever passed them in.
     */
    private List<EvaluateDto> evaluateList;
    private List<SpecItemDto> specItemList;
    private List<ProductsDto> products;
    /**
     * isMakerGoods, isCrowdGoods and isDiscountClass are int flags that keep any integer given.
     */
    private int isMakerGoods;
    private double giftCoupons;
    /**
     * The six crowd fields are stored separately; for example a current number of 30 against a
     * target of 100 yields no progress value here, so the caller must compute 30/100 itself.
     */
    private int isCrowdGoods;
    private int crowdUnitNumber;
    private double crowdTargetPrice;
    private int crowdCurrentNumber;
    private double crowdUnitPrice;
    private int crowdTargetNumber;
    /**
     * videoId is a plain string reference and is not resolved to any video object here.
     */
    private String videoId;
    private int isDiscountClass;

    /**
     * An int getter named getIsDiscountClass gives a JavaBeans property named isDiscountClass.
     */
    public int getIsDiscountClass() {
        return isDiscountClass;
    }

    public void setIsDiscountClass(int isDiscountClass) {
        this.isDiscountClass = isDiscountClass;
    }

    public double getDeductionPoints() {
        return deductionPoints;
    }

    public void setDeductionPoints(double deductionPoints) {
        this.deductionPoints = deductionPoints;
    }

    public int getGoodsShow() {
        return goodsShow;
    }

    public void setGoodsShow(int goodsShow) {
        this.goodsShow = goodsShow;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public double getPoints() {
        return points;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    public String getIsAddToStore() {
        return isAddToStore;
    }

    public void setIsAddToStore(String isAddToStore) {
        this.isAddToStore = isAddToStore;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public String getChatAccount() {
        return chatAccount;
    }

    public void setChatAccount(String chatAccount) {
        this.chatAccount = chatAccount;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this object.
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

    /**
     * Keeps the caller's list rather than a copy, so later changes by the caller show up here.
     */
    public void setProducts(List<ProductsDto> products) {
        this.products = products;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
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

    public int getGoodsClick() {
        return goodsClick;
    }

    public void setGoodsClick(int goodsClick) {
        this.goodsClick = goodsClick;
    }

    public int getGoodsCollect() {
        return goodsCollect;
    }

    public void setGoodsCollect(int goodsCollect) {
        this.goodsCollect = goodsCollect;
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

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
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

    public int getPurchasemaxnum() {
        return purchasemaxnum;
    }

    public void setPurchasemaxnum(int purchasemaxnum) {
        this.purchasemaxnum = purchasemaxnum;
    }

    public int getSalenum() {
        return salenum;
    }

    public void setSalenum(int salenum) {
        this.salenum = salenum;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public double getShopActivityPromotionePrice() {
        return shopActivityPromotionePrice;
    }

    public void setShopActivityPromotionePrice(double shopActivityPromotionePrice) {
        this.shopActivityPromotionePrice = shopActivityPromotionePrice;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    /**
     * stock is an int with no lower bound; negative values are kept as given.
     */
    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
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

    public int getIsMakerGoods() {
        return isMakerGoods;
    }

    public void setIsMakerGoods(int isMakerGoods) {
        this.isMakerGoods = isMakerGoods;
    }

    public double getGiftCoupons() {
        return giftCoupons;
    }

    public void setGiftCoupons(double giftCoupons) {
        this.giftCoupons = giftCoupons;
    }

    public int getIsCrowdGoods() {
        return isCrowdGoods;
    }

    public void setIsCrowdGoods(int isCrowdGoods) {
        this.isCrowdGoods = isCrowdGoods;
    }

    public int getCrowdUnitNumber() {
        return crowdUnitNumber;
    }

    public void setCrowdUnitNumber(int crowdUnitNumber) {
        this.crowdUnitNumber = crowdUnitNumber;
    }

    /**
     * crowdTargetPrice and crowdUnitPrice are doubles and are not derived from the crowd numbers.
     */
    public double getCrowdTargetPrice() {
        return crowdTargetPrice;
    }

    public void setCrowdTargetPrice(double crowdTargetPrice) {
        this.crowdTargetPrice = crowdTargetPrice;
    }

    public int getCrowdCurrentNumber() {
        return crowdCurrentNumber;
    }

    public void setCrowdCurrentNumber(int crowdCurrentNumber) {
        this.crowdCurrentNumber = crowdCurrentNumber;
    }

    public double getCrowdUnitPrice() {
        return crowdUnitPrice;
    }

    public void setCrowdUnitPrice(double crowdUnitPrice) {
        this.crowdUnitPrice = crowdUnitPrice;
    }

    public int getCrowdTargetNumber() {
        return crowdTargetNumber;
    }

    public void setCrowdTargetNumber(int crowdTargetNumber) {
        this.crowdTargetNumber = crowdTargetNumber;
    }
}
