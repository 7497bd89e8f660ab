/*
 * Holds one crowdfunding goods record as plain mutable fields, each read and written through a
 * getter and setter pair with no validation, conversion or derived values. Nothing here links the
 * fields to each other: the crowd price, count and percentage values are stored independently, so
 * keeping them consistent is up to whoever fills the object. Primitive fields start at zero, and
 * String and boxed Double fields start at null until a setter runs.
 */
package com.melbelia.wantong.activity.CrowdFunding.bean;

public class CrowdFundingBean {
    /**
     * Primitive ids and counts read back as 0, not null, when never set, so a stored 0 cannot be
     * told apart from an unset value.
     */
    private  int activityId;
    private  String activityType;
    private  int advBonus;
    private  int advGoodsPrice;
    /**
     * Begin and end times are kept as raw Strings; nothing here parses them or checks their order,
     * so a caller comparing them must parse them itself.
     */
    private  String buyBeginTime;
    private  String buyEndTime;
    /**
     * Stored as a String rather than a boolean, so its meaning depends on the text the setter
     * receives; nothing here maps it to true or false.
     */
    private  String canBuyNow;
   /**
    * The field name is used as it stands; the getter and setter share its spelling, so renaming
    * the field changes the accessor names too.
    */
   private  String cantBuyReson;
    private  int crowdBenefitDay;
     /**
      * Boxed Double, unlike the primitive crowd fields below: it stays null until set, and
      * unboxing it into a double then throws NullPointerException.
      */
     private Double crowdBenefitRatio;
   private  Double crowdPercentage;
    private long gcId;
    private int goodsClassId;
    /**
     * Held as an int while price is a Double, so the two prices differ in type and precision.
     */
    private int goodsMarketPrice;
    private long goodsSpecId;
    private String image;
    private  String isAdvertProduct;
    private int isMakerGoods;
    private long itemId;
    private int points;
    private Double price;
    private  int quantity;
    private int salenum;
    /**
     * Typed as Object, so callers must cast whatever they store or read.
     */
    private  Object shopGoodsClassService;
    private String specName;
    private int storeId;
    private String title;


    /**
     * The crowd target, unit, singleton and current values are independent primitives; none is
     * derived from another, so setting the unit price does not update the target price or number.
     */
    private double crowdTargetPrice;
    private int crowdTargetNumber;
    private double crowdUnitPrice;
    private int crowdUnitNumber;
    private double crowdSingletonPrice;
    private int crowdCurrentNumber;
    private String goodsPriceRemark;
    /**
     * Stored as a long, unlike the String begin and end times above, so the two kinds of time
     * values need different handling.
     */
    private long crowdUpdateTime;
    /**
     * Kept as a String, so no arithmetic is possible on it without parsing it first.
     */
    private String crowdRemain;

    public String getCrowdRemain() {
        return crowdRemain;
    }

    public void setCrowdRemain(String crowdRemain) {
        this.crowdRemain = crowdRemain;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public int getAdvBonus() {
        return advBonus;
    }

    public void setAdvBonus(int advBonus) {
        this.advBonus = advBonus;
    }

    public int getAdvGoodsPrice() {
        return advGoodsPrice;
    }

    public void setAdvGoodsPrice(int advGoodsPrice) {
        this.advGoodsPrice = advGoodsPrice;
    }

    public String getBuyBeginTime() {
        return buyBeginTime;
    }

    public void setBuyBeginTime(String buyBeginTime) {
        this.buyBeginTime = buyBeginTime;
    }

    public String getBuyEndTime() {
        return buyEndTime;
    }

    public void setBuyEndTime(String buyEndTime) {
        this.buyEndTime = buyEndTime;
    }

    public String getCanBuyNow() {
        return canBuyNow;
    }

    public void setCanBuyNow(String canBuyNow) {
        this.canBuyNow = canBuyNow;
    }

    public String getCantBuyReson() {
        return cantBuyReson;
    }

    public void setCantBuyReson(String cantBuyReson) {
        this.cantBuyReson = cantBuyReson;
    }

    public int getCrowdBenefitDay() {
        return crowdBenefitDay;
    }

    public void setCrowdBenefitDay(int crowdBenefitDay) {
        this.crowdBenefitDay = crowdBenefitDay;
    }

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Double getCrowdBenefitRatio() {
        return crowdBenefitRatio;
    }

    public void setCrowdBenefitRatio(Double crowdBenefitRatio) {
        this.crowdBenefitRatio = crowdBenefitRatio;
    }

    public Double getCrowdPercentage() {
        return crowdPercentage;
    }

    public void setCrowdPercentage(Double crowdPercentage) {
        this.crowdPercentage = crowdPercentage;
    }

    public long getGcId() {
        return gcId;
    }

    public void setGcId(long gcId) {
        this.gcId = gcId;
    }

    public int getGoodsClassId() {
        return goodsClassId;
    }

    public void setGoodsClassId(int goodsClassId) {
        this.goodsClassId = goodsClassId;
    }

    public int getGoodsMarketPrice() {
        return goodsMarketPrice;
    }

    public void setGoodsMarketPrice(int goodsMarketPrice) {
        this.goodsMarketPrice = goodsMarketPrice;
    }

    public long getGoodsSpecId() {
        return goodsSpecId;
    }

    public void setGoodsSpecId(long goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsAdvertProduct() {
        return isAdvertProduct;
    }

    public void setIsAdvertProduct(String isAdvertProduct) {
        this.isAdvertProduct = isAdvertProduct;
    }

    public int getIsMakerGoods() {
        return isMakerGoods;
    }

    public void setIsMakerGoods(int isMakerGoods) {
        this.isMakerGoods = isMakerGoods;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * May return null; assigning the result to a double without a null check throws.
     */
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getSalenum() {
        return salenum;
    }

    public void setSalenum(int salenum) {
        this.salenum = salenum;
    }

    /**
     * Hands back the same reference the setter stored; no copy is made.
     */
    public Object getShopGoodsClassService() {
        return shopGoodsClassService;
    }

    public void setShopGoodsClassService(Object shopGoodsClassService) {
        this.shopGoodsClassService = shopGoodsClassService;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getCrowdTargetPrice() {
        return crowdTargetPrice;
    }

    public void setCrowdTargetPrice(double crowdTargetPrice) {
        this.crowdTargetPrice = crowdTargetPrice;
    }

    public int getCrowdTargetNumber() {
        return crowdTargetNumber;
    }

    public void setCrowdTargetNumber(int crowdTargetNumber) {
        this.crowdTargetNumber = crowdTargetNumber;
    }

    public double getCrowdUnitPrice() {
        return crowdUnitPrice;
    }

    public void setCrowdUnitPrice(double crowdUnitPrice) {
        this.crowdUnitPrice = crowdUnitPrice;
    }

    public int getCrowdUnitNumber() {
        return crowdUnitNumber;
    }

    public void setCrowdUnitNumber(int crowdUnitNumber) {
        this.crowdUnitNumber = crowdUnitNumber;
    }

    public double getCrowdSingletonPrice() {
        return crowdSingletonPrice;
    }

    public void setCrowdSingletonPrice(double crowdSingletonPrice) {
        this.crowdSingletonPrice = crowdSingletonPrice;
    }

    public int getCrowdCurrentNumber() {
        return crowdCurrentNumber;
    }

    public void setCrowdCurrentNumber(int crowdCurrentNumber) {
        this.crowdCurrentNumber = crowdCurrentNumber;
    }

    public String getGoodsPriceRemark() {
        return goodsPriceRemark;
    }

    public void setGoodsPriceRemark(String goodsPriceRemark) {
        this.goodsPriceRemark = goodsPriceRemark;
    }

    /**
     * Returns the stored long unchanged; a value that was never set reads as 0.
     */
    public long getCrowdUpdateTime() {
        return crowdUpdateTime;
    }

    public void setCrowdUpdateTime(long crowdUpdateTime) {
        this.crowdUpdateTime = crowdUpdateTime;
    }
}
